/*
 * Sends each message to the Android debug log under the tag ZJSDK.
 */
package fun.brariza.sdk;

import android.util.Log;

public class ZLog {

    public static void log(String message) {
        Log.d("ZJSDK", message);
    }
}
