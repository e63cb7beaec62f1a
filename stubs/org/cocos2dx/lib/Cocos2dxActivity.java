// Stand-in for the Cocos engine's activity, which no registry serves: it has no GL view, and the
// "GL thread" is the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
