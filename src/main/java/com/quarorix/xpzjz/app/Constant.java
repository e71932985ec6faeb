/*
 * Holds app-wide static settings: an app id, an ad name, ad slot ids and a long value. The fields
 * are public and non-final, so any code can reassign them.
 */
package com.quarorix.xpzjz.app;

public class Constant {

    public static String APP_ID = "36";

    /**
     * 穿山甲广告id
     */
    public static String csjad_name ="小朋证件照";//小朋证件照
    public static String csjad= "YOUR_CSJ_APP_ID";
    public static long loadAddaytime = 1000L;

    //开屏广告
    public static String kaiping = "YOUR_SPLASH_SLOT_ID"; // 穿山甲

    //开屏广告(兜底)
    public static String kaiping_doudi = "YOUR_SPLASH_FALLBACK_SLOT_ID";//穿山甲ID

    //插全屏
    public static String tt_chaquanping = "YOUR_INTERSTITIAL_SLOT_ID";
}
