// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk;

import android.app.Activity;

public class WindMillAd {
    private static final WindMillAd sharedAds = new WindMillAd();
    boolean started;
    private boolean adult;

    public static WindMillAd sharedAds() {
        return sharedAds;
    }

    /**
     * This and the other empty setters ignore their argument; the WindMill SDK applies them.
     */
    public void setUserAge(int age) {
    }

    public boolean isAdult() {
        return adult;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus status) {
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus status) {
    }

    public void setDebugEnable(boolean enable) {
    }

    public boolean startWithAppId(Activity activity, String appId, WMAdConfig config) {
        started = true;
        return true;
    }
}
