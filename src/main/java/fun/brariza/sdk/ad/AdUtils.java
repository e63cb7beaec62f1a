/*
 * Provides helpers that post work to the main looper and debug output gated by the Config flags.
 * It also looks up Android resource ids by reflection.
 */
package fun.brariza.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import fun.brariza.sdk.Config;
import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.NativeUtils;
import fun.brariza.sdk.ZLog;

public class AdUtils {

    public static void runAfterOnMain(Runnable runnable, int delayMillis) {
        // The Handler is bound to the main looper, so this can be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayMillis);
    }

    public static void runOnMain(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * The two flags are independent, so one message can be both toasted and logged.
     */
    public static void makeToast(String debug) {
        if (Config.TOAST_DEBUG) {
            NativeUtils.showToast(debug);
        }
        if (Config.LOG_DEBUG) {
            ZLog.log(debug);
        }
    }

    //获取资源ID
    public static int getResByName(String type, String name){
        int id = 0;
        try {
            // For example, type "id" and name "banner" load the class <package>.R$id and read its
            // static field banner. This needs NativeAdManager.application, and any failure returns
            // 0.
            Class resClass = Class.forName(NativeAdManager.application.getPackageName() + ".R$" + type);
            java.lang.reflect.Field field = resClass.getField(name);
            id = field.getInt(resClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
