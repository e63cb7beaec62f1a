// Stand-in for the Cocos engine's JavaScript bridge, which no registry serves: there is no script
// engine, so each script is logged and kept in order, where a run can read what the game was handed.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
        scripts.add(script);
    }
}
