/*
 * Main game activity: it goes fullscreen before the engine builds its view, then sets up ZJSDK and
 * passes pause and resume on to it after the engine's own handling. wxLogin starts a WeChat login,
 * and the answer arrives in a separate activity.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import fun.brariza.sdk.ZJSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    public static AppActivity that;
    public static String token;
    /** The game server that WXEntryActivity binds the WeChat login on. */
    public static String serverUrl = "https://server.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before any content view is set, which the engine does in super.onCreate.
        ZJSDK.setFullscreen(this);
        super.onCreate(savedInstanceState);
        that = this;
        ZJSDK.init(this);
        ZJSDK.onCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZJSDK.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZJSDK.onResume(this);
    }

    /**
     * Called by the game's script with the player's token: keeps it for the bind request and asks
     * WeChat for a login, which WeChat answers through WXEntryActivity.
     */
    public static void wxLogin(String token) {
        // The token is stored before the request goes out because the answer arrives later in
        // another activity; a second call before that answer replaces it.
        AppActivity.token = token;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        AppApplication.api.sendReq(req);
    }
}
