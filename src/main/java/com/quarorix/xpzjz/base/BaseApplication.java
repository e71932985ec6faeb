package com.quarorix.xpzjz.base;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.quarorix.xpzjz.BuildConfig;

/**
 * The channel that the app reports to its server is the build's flavor. Logger prints nothing
 * until an adapter is added, so one is added at start.
 */
public class BaseApplication extends Application {
    public static String CHANNEL = BuildConfig.FLAVOR;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
