/*
 * Lifecycle entry points that wire the ad backend, Umeng analytics and ByteDance AppLog into the
 * host activity. appInit must run first: it creates the ZAdImpl backend, installs it in
 * NativeAdManager and stores the Application that onCreate later passes to UMConfigure. init
 * registers the activity, and onCreate configures Umeng, jumps to the splash ad once per process
 * and starts AppLog when an app id is set. onPause and onResume forward to MobclickAgent, and
 * setFullscreen makes the window immersive.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.ZAdInterface;
import fun.brariza.sdk.ad.impl.csj.ZAdImpl;

public class ZJSDK {

    private static ZAdInterface instance;
    /**
     * It is static, so a recreated activity calling onCreate again does not show the splash a
     * second time.
     */
    private static boolean splashOpened = false;

    public static void appInit(Application application) {
        NativeUtils.init(application);

        instance = new ZAdImpl();
        NativeAdManager.setInstance(instance);
        NativeAdManager.appInit(application);
    }
    
    public static void init(Activity activity) {
        NativeUtils.registerActivity(activity);
        NativeAdManager.init(activity);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * requestFeature must run before the activity sets its content view, so this has to be called
     * early in onCreate.
     */
    public static void setFullscreen(Activity activity) {        
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // From Android P, SHORT_EDGES lets content draw into the display cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setFullScreenWithSystemUi(window, true);    
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // This runs after the O_MR1 branch and replaces its visibility flags with a set that
            // adds LAYOUT_STABLE. The listener installed there stays in place.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public static void onCreate(Activity activity) {
        AdUtils.makeToast("NativeAdManager.application == null?" + (NativeAdManager.application == null));     
        AdUtils.makeToast("AdConstants.UMENG_APP_KEY" + AdConstants.UMENG_APP_KEY);
        AdUtils.makeToast("AdConstants.CHANNEL" + AdConstants.CHANNEL);

        // Config.LOG_DEBUG is read at this point, so setLogEnabled only affects Umeng logging if
        // it is called before onCreate.
        UMConfigure.setLogEnabled(Config.LOG_DEBUG);        
        UMConfigure.init(NativeAdManager.application,
                AdConstants.UMENG_APP_KEY,
                AdConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true);
        MobclickAgent.onEvent(NativeAdManager.application, "ZJ", "onCreate");

        if (!splashOpened) {
            splashOpened = true;
            NativeAdManager.instance.jumpToSplash();
            // A null or empty id skips AppLog entirely; with the default "" nothing is
            // initialised.
            if (AdConstants.RANGERS_APP_LOG_APP_ID != null && !AdConstants.RANGERS_APP_LOG_APP_ID.isEmpty()) {
                AdUtils.makeToast("初始化巨量引擎数据上报");          
                initJuliangLog(activity);
            }
        }
    }

    public static void onPause(Activity activity) {
        AdUtils.makeToast("ZJ onPause, activity == null? " + (activity == null));
        MobclickAgent.onPause(activity);
    }

    public static void onResume(Activity activity) {
        AdUtils.makeToast("ZJ onResume, activity == null? " + (activity == null));
        MobclickAgent.onResume(activity);
    }

    public static void setLogEnabled(boolean enabled) {
        Config.LOG_DEBUG = enabled;
    }

    public static void setToastEnabled(boolean enabled) {
        Config.TOAST_DEBUG = enabled;
    }

    // Hides the status and navigation bars; when keepHidden is true, hides them again
    // whenever the system UI becomes visible.
    public static void setFullScreenWithSystemUi(final Window window, boolean keepHidden){
        // Below JELLY_BEAN no flag applies, so 0 is set and any earlier flags are cleared.
        int systemUi=0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            systemUi = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            systemUi|= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(systemUi);
        if (keepHidden) {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        // Passing false reapplies the flags without registering another listener,
                        // so exactly one listener stays installed.
                        setFullScreenWithSystemUi(window, false);
                    }
                }
            });
        }
    }

    public static void initJuliangLog(Activity activity) {
        // The channel defaults to "channel" unless it is reassigned.
        InitConfig config = new InitConfig(AdConstants.RANGERS_APP_LOG_APP_ID, AdConstants.RANGERS_APP_LOG_CHANNEL);
        config.setAppName(AdConstants.RANGERS_APP_LOG_APP_NAME);
        AppLog.init(activity, config);
    }
}
