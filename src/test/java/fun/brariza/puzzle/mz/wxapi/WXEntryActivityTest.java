/*
 * Robolectric tests of how WeChat answers are handled. A MockWebServer stands in for the game
 * server, and deliver sends a response the way WeChat would, then builds WXEntryActivity from the
 * recorded intent. awaitScript collects what the stub JavaScript bridge was handed. Successful and
 * failed binds must both reach the game's NativeWxLoginCallback, while responses other than a
 * login close without any request.
 */
package fun.brariza.puzzle.mz.wxapi;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import fun.brariza.sdk.ZJSDKTest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // server.url("") ends in a slash, and dropping it matches the form of the default
        // serverUrl, so the request path begins with one slash as asserted below.
        AppActivity.serverUrl = server.url("").toString().replaceAll("/$", "");
        ZJSDKTest.launch();
        // scripts is a static list, so entries left by earlier tests are cleared.
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // serverUrl is static, so the default is put back for later tests.
        AppActivity.serverUrl = "https://server.example";
    }

    /** Plays WeChat's app: sends the response to the app's WXEntryActivity as WeChat does. */
    private WXEntryActivity deliver(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // This only starts an activity, which Robolectric records instead of running; the test
        // takes the recorded intent and builds the activity from it.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void loginBindsTheCodeToThePlayerAndHandsTheAnswerToTheGame() throws Exception {
        // The body holds double quotes, escaped quotes and an apostrophe. In the expected script,
        // each double quote gains a backslash and each existing backslash is doubled, while the
        // apostrophe stays as it is.
        server.enqueue(new MockResponse().setBody("{\"name\":\"it's \\\"me\\\"\"}"));
        AppActivity.wxLogin("player-token");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";

        // The activity finishes at once, and the bind request is waited for separately below.
        assertTrue(deliver(resp).isFinishing());
        RecordedRequest request = server.takeRequest(5, SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/people_dfw/bind_weixin?code=auth-code&token=player-token", request.getPath());

        assertEquals("if (window['NativeWxLoginCallback'] != null) {\n"
                + "    window['NativeWxLoginCallback'](\"{\\\"name\\\":\\\"it's \\\\\\\"me\\\\\\\"\\\"}\");\n}",
                awaitScript());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedBindStillAnswersTheGame() throws Exception {
        // With the server stopped, the bind request cannot connect, which counts as a failed bind.
        server.shutdown();
        AppActivity.wxLogin("player-token");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";

        deliver(resp);
        assertEquals("if (window['NativeWxLoginCallback'] != null) {\n"
                + "    window['NativeWxLoginCallback'](\"\");\n}", awaitScript());
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper each
     * round so work posted there runs. It gives null if no script arrived.
     */
    private static String awaitScript() throws InterruptedException {
        for (int i = 0; i < 500 && Cocos2dxJavascriptJavaBridge.scripts.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Cocos2dxJavascriptJavaBridge.scripts.isEmpty() ? null : Cocos2dxJavascriptJavaBridge.scripts.get(0);
    }

    @Test
    public void otherResponsesCloseWithoutARequest() throws Exception {
        assertTrue(deliver(new SendMessageToWX.Resp()).isFinishing());
        assertNull(server.takeRequest(1, SECONDS));
    }
}
