/*
 * Mutable static ad-network ids, analytics keys and settings. They are empty strings until some
 * code assigns them, and ZJSDK reads them when it starts.
 */
package fun.brariza.sdk.ad;

public class AdConstants {
    
    public static String CSJ_REWARDED_VIDEO_CALLBACK_ID = "";
    public static String CSJ_APP_ID = "";
    public static String CSJ_SPLASH_ID = "";
    public static String CSJ_REWARDED_VIDEO_ID = "";
    public static String CSJ_BANNER_600_150_ID = "";
    public static String CSJ_BANNER_600_90_ID = "";
    public static String CSJ_INTERACTION_ID = "";
    
    /**
     * Passed with CHANNEL to UMConfigure.init in ZJSDK.onCreate.
     */
    public static String UMENG_APP_KEY = "";
    public static String CHANNEL = "channel";

    public static String VIVO_APP_ID = "";
    public static String VIVO_MEDIA_ID = "";
    public static String VIVO_SPLASH_POS_ID = "";
    public static String VIVO_REWARDED_POS_ID = "";
    public static String VIVO_BANNER_POS_ID = "";
    public static String VIVO_INSERT_POS_ID = "";
    public static String VIVO_NATIVE_INSERT_POS_ID = "";
    public static String VIVO_NATIVE_BANNER_POS_ID = "";
    public static int VIVO_SPLASH_TIMEOUT = 5000;

    public static String MEIZU_APP_KEY = "";
    public static String MEIZU_REWARED_VIDEO_AD_ID = "";

    /**
     * While it is empty, ZJSDK.onCreate skips AppLog initialisation.
     */
    public static String RANGERS_APP_LOG_APP_ID = "";
    public static String RANGERS_APP_LOG_CHANNEL = "channel";
    public static String RANGERS_APP_LOG_APP_NAME = "";

    public static boolean REWARDED_VIDEO_NEEDS_SERVER_VERIFY = true;
}
