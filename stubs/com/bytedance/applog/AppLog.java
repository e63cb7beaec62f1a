// Stand-in for the RangersAppLog reporting SDK, which no registry serves: it reaches no network and
// keeps each config it was started with, where a run can read it.
package com.bytedance.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLog {

    public static final List<InitConfig> started = new ArrayList<>();

    public static void init(Context context, InitConfig config) {
        started.add(config);
    }
}
