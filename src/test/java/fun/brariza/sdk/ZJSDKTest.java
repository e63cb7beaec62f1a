/*
 * Robolectric tests of ZJSDK's start-up and of the static NativeAdManager front it installs.
 * launch starts the manifest's launcher activity as Android would, so each test goes through the
 * real start path. The before and after hooks reset static state that would otherwise carry over
 * from one test to the next.
 */
package fun.brariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import fun.brariza.puzzle.mz.R;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.DummyAdImpl;
import fun.brariza.sdk.ad.impl.csj.ZAdImpl;

import java.lang.reflect.Field;

import org.cocos2dx.javascript.AppApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZJSDKTest {

    /** Launches what the manifest names as the launcher, as Android does. */
    public static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    @Before
    public void newProcess() throws Exception {
        // splashOpened is private static state in ZJSDK; setting it to false makes each test
        // behave like a fresh process in which the splash has not yet been shown.
        Field splashOpened = ZJSDK.class.getDeclaredField("splashOpened");
        splashOpened.setAccessible(true);
        splashOpened.setBoolean(null, false);
        AppLog.started.clear();
    }

    @After
    public void defaults() {
        // Tests change these static settings, so each one is put back after every test.
        AdConstants.RANGERS_APP_LOG_APP_ID = "";
        AdConstants.CSJ_REWARDED_VIDEO_ID = "";
        ZJSDK.setToastEnabled(false);
        ZJSDK.setLogEnabled(false);
    }

    @Test
    public void startInstallsAdBackEndGoesFullscreenAndJumpsToSplashOnce() throws Exception {
        Activity activity = launch();

        ZAdImpl ads = (ZAdImpl) NativeAdManager.instance;
        assertTrue(NativeAdManager.application instanceof AppApplication);
        assertSame(activity, NativeAdManager.activity);
        // The fullscreen set up during create must show in the window's flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, ads.splashes);
        assertTrue(AppLog.started.isEmpty());

        // A second launch keeps the installed back end, and with splashOpened now true it shows no
        // second splash.
        launch();
        assertSame(ads, NativeAdManager.instance);
        assertEquals(1, ads.splashes);
    }

    @Test
    public void juliangReportingStartsOnceWithItsSettings() throws Exception {
        // The two launches below must still start reporting only once, with this id.
        AdConstants.RANGERS_APP_LOG_APP_ID = "1234";
        launch();
        launch();

        assertEquals(1, AppLog.started.size());
        InitConfig config = AppLog.started.get(0);
        assertEquals("1234", config.appId);
        assertEquals(AdConstants.RANGERS_APP_LOG_CHANNEL, config.channel);
        assertEquals(AdConstants.RANGERS_APP_LOG_APP_NAME, config.appName);
    }

    @Test
    public void adCallsReachTheInstalledBackEndUntilItIsRemoved() throws Exception {
        // With a slot id set, the stub's init loads a rewarded video, so it reports ready.
        AdConstants.CSJ_REWARDED_VIDEO_ID = "video";
        launch();
        ZAdImpl ads = (ZAdImpl) NativeAdManager.instance;

        assertTrue(NativeAdManager.rewardVideoReady());
        // The no-delay form sets the slot at once, whereas showInterstitial would wait 1000 ms on
        // the main thread.
        NativeAdManager.showInterstitialNoDelay();
        assertEquals(AdConstants.CSJ_INTERACTION_ID, ads.interstitial);

        // Removing the back end falls back to DummyAdImpl, which reports no video ready.
        NativeAdManager.setInstance(null);
        assertTrue(NativeAdManager.instance instanceof DummyAdImpl);
        assertFalse(NativeAdManager.rewardVideoReady());
    }

    @Test
    public void debugSwitchesDecideWhetherMessagesAreToastedAndLogged() {
        for (int i = 0; i < 4; i++) {
            // i runs over all four switch pairs: bit 0 is the toast switch and bit 1 the log
            // switch, so i = 2 means no toast but a log line.
            boolean toast = (i & 1) != 0, log = (i & 2) != 0;
            String message = "message " + i;
            ZJSDK.setToastEnabled(toast);
            ZJSDK.setLogEnabled(log);
            AdUtils.makeToast(message);
            // Runs whatever was posted to the main looper, which is where the toast is shown.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(toast, ShadowToast.showedToast(message));
            assertEquals(log, ShadowLog.getLogsForTag("ZJSDK").stream()
                    .anyMatch(entry -> entry.type == Log.DEBUG && entry.msg.equals(message)));
        }
    }

    @Test
    public void resourcesAreFoundByName() {
        assertEquals(R.string.app_name, AdUtils.getResByName("string", "app_name"));
        // An unknown name gives 0 instead of throwing.
        assertEquals(0, AdUtils.getResByName("string", "no_such_name"));
    }

    @Test
    public void barsAreHiddenAgainWhenTheyComeBack() throws Exception {
        View decor = launch().getWindow().getDecorView();
        decor.setSystemUiVisibility(0);

        // A low-profile report leaves the flags alone; only the fully visible report below makes
        // the listener hide the bars again, in immersive sticky mode.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        assertEquals(0, decor.getSystemUiVisibility());

        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
    }
}
