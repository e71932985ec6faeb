package com.quarorix.xpzjz.sigmob;

/**
 * The ad SDK's ids. The fields are static but not final, like Constant's.
 */
public class Constants {

    public static String app_id = "YOUR_SIGMOB_APP_ID";
    public static String user_id = "YOUR_SIGMOB_USER_ID";

    //激励视频
    public static String reward_placement_id = "YOUR_REWARD_PLACEMENT_ID";

    //插屏
    public static String newInterstitial_placement_id = "YOUR_INTERSTITIAL_PLACEMENT_ID";
}
