/*
 * At process start, sets up ZJSDK's application part, then builds and registers the WeChat API
 * that AppActivity.wxLogin sends through.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fun.brariza.sdk.ZJSDK;

public class AppApplication extends Application {

    public static String WX_APP_ID = "";
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before ZJSDK.onCreate, which the activity calls.
        ZJSDK.appInit(this);

        // The third argument turns on the WeChat SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }
}
