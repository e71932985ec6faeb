// Stand-in for the WindMill ad SDK, which no registry serves: no ads, only the SDK's callbacks.
package com.windmill.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public abstract class WMAd<L> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private boolean ready;
    protected L listener;

    protected WMAd(WMAdRequest request) {
        placementId = request.placementId;
    }

    /** Answers on the main thread: loaded for a placement once the SDK was started, else an error. */
    public void loadAd() {
        // Makes no ad request, unlike the WindMill SDK; the answer comes on the next main-loop
        // turn.
        answer(() -> {
            if (TextUtils.isEmpty(placementId)) {
                onLoadError(new WindMillError("no placement id"), placementId);
            } else if (!WindMillAd.sharedAds().started) {
                onLoadError(new WindMillError("WindMillAd.startWithAppId was not called"), placementId);
            } else {
                ready = true;
                onLoadSuccess(placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        AdInfo adInfo = new AdInfo(placementId);
        // Shows nothing: the callbacks fire at once, where the WindMill SDK plays an ad first.
        answer(() -> {
            onPlayStart(adInfo);
            onPlayEnd(adInfo);
            onClosed(adInfo);
        });
    }

    public void destroy() {
        listener = null;
    }

    private void answer(Runnable callbacks) {
        handler.post(() -> {
            if (listener != null) {
                callbacks.run();
            }
        });
    }

    protected abstract void onLoadSuccess(String placementId);

    protected abstract void onLoadError(WindMillError error, String placementId);

    protected abstract void onPlayStart(AdInfo adInfo);

    protected abstract void onPlayEnd(AdInfo adInfo);

    protected abstract void onClosed(AdInfo adInfo);
}
