/*
 * Gets the running Application by reflection on the platform's ActivityThread, and keeps the two
 * agreement URLs and the consent flag in preferences through SPUtils.
 */
package com.quarorix.xpzjz.utils;

import android.app.Application;

/**
 * The running application, and the values that the splash keeps across launches.
 */
public class AppGlobals {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked, so callers never need to handle a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static String getUserProUrl() {
        return (String) SPUtils.get("user_pro_url", "");
    }

    public static void setUserProUrl(String url) {
        SPUtils.put("user_pro_url", url);
    }

    public static String getPrivacyProUrl() {
        return (String) SPUtils.get("privacy_pro_url", "");
    }

    public static void setPrivacyProUrl(String url) {
        SPUtils.put("privacy_pro_url", url);
    }

    public static boolean getUserAuth() {
        // Only the exact string true counts; a missing key gives the empty default and so false.
        return "true".equals(SPUtils.get("user_auth", ""));
    }

    public static void setUserAuth(String auth) {
        SPUtils.put("user_auth", auth);
    }
}
