/*
 * Returns the device's model name as the platform reports it.
 */
package com.quarorix.xpzjz.utils;

import android.os.Build;

public class AppRunData {

    public static String getPhoneMode() {
        return Build.MODEL;
    }
}
