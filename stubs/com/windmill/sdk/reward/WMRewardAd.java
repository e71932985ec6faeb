// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WMAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMRewardAd extends WMAd<WMRewardAdListener> {

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoadSuccess(String placementId) {
        listener.onVideoAdLoadSuccess(placementId);
    }

    @Override
    protected void onLoadError(WindMillError error, String placementId) {
        listener.onVideoAdLoadError(error, placementId);
    }

    @Override
    protected void onPlayStart(AdInfo adInfo) {
        listener.onVideoAdPlayStart(adInfo);
    }

    /**
     * This stub never calls onVideoRewarded; the WindMill SDK reports a reward after a watched
     * video.
     */
    @Override
    protected void onPlayEnd(AdInfo adInfo) {
        listener.onVideoAdPlayEnd(adInfo);
    }

    @Override
    protected void onClosed(AdInfo adInfo) {
        listener.onVideoAdClosed(adInfo);
    }
}
