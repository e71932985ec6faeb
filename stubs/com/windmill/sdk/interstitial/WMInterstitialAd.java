// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WMAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMInterstitialAd extends WMAd<WMInterstitialAdListener> {

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoadSuccess(String placementId) {
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindMillError error, String placementId) {
        listener.onInterstitialAdLoadError(error, placementId);
    }

    @Override
    protected void onPlayStart(AdInfo adInfo) {
        listener.onInterstitialAdPlayStart(adInfo);
    }

    @Override
    protected void onPlayEnd(AdInfo adInfo) {
        listener.onInterstitialAdPlayEnd(adInfo);
    }

    @Override
    protected void onClosed(AdInfo adInfo) {
        listener.onInterstitialAdClosed(adInfo);
    }
}
