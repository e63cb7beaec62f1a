/*
 * Static fields set by init and registerActivity hold the Application and the latest Activity, and
 * showToast uses the stored Application as its context.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import fun.brariza.sdk.ad.AdUtils;

/**
 * Keeps the application and the current activity for the SDK.
 */
public class NativeUtils {

    public static Application application = null;
    public static Activity activity = null;

    public static void init(Application application) {
        NativeUtils.application = application;
    }

    public static void registerActivity(Activity activity) {
        NativeUtils.activity = activity;
    }

    /**
     * Posted to the main thread, since AdUtils.makeToast may be called from any thread.
     */
    public static void showToast(final String text) {
        AdUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Needs init to have run first, because application starts out null.
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
