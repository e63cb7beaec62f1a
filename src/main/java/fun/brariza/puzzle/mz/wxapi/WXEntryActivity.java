/*
 * Handles the WeChat SDK callback intent that launches this activity. For a login (auth) response
 * it starts a background thread that POSTs the returned code and the game's token to the server's
 * bind endpoint. The response body, or an empty string on failure, is then handed to the
 * JavaScript function NativeWxLoginCallback on the Cocos GL thread. The activity finishes as soon
 * as any response has been handled.
 */
package fun.brariza.puzzle.mz.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppApplication;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // handleIntent reads the WeChat payload from the launching intent and dispatches it to
        // onReq or onResp below.
        AppApplication.api.handleIntent(getIntent(), new IWXAPIEventHandler() {

			@Override
			public void onReq(BaseReq req) {
			}

			@Override
			public void onResp(BaseResp resp) {
				if (resp instanceof SendAuth.Resp) {
					final SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
					Log.d("ZJSDK", "code: " + sendAuthResp.code);

					final String code = sendAuthResp.code;
					// call.execute() blocks, and Android forbids network I/O on the main thread,
					// so the request runs on its own thread.
					new Thread(new Runnable() {

						@Override
						public void run() {
							OkHttpClient client = new OkHttpClient();
							FormBody.Builder formBuilder = new FormBody.Builder();
							// The code and token travel in the query string, and the form body is
							// empty.
							String url = AppActivity.serverUrl + "/api/people_dfw/bind_weixin?code=" + code + "&token=" + AppActivity.token;

							// Log only the endpoint, not the auth code and token in the query
							Log.d("ZJSDK", "wx url: " + url.substring(0, url.indexOf('?')));
							Call call = client.newCall(new Request.Builder()
									.url(url)
									.post(formBuilder.build())
									.build());
							// body stays empty unless the request succeeds, so every path still
							// reaches the callback.
							String body = "";
							try {
								// A cancelled or denied login has no code to bind: the game gets the failure result
								if (sendAuthResp.errCode != BaseResp.ErrCode.ERR_OK) {
									throw new IOException("WeChat login failed: " + sendAuthResp.errCode);
								}
								Response response = call.execute();
								body = response.body().string();
								Log.d("ZJSDK", "POST response: " + body);
							} catch (IOException e) {
								// On a failure the game gets an empty login result
								e.printStackTrace();
							}
							final String responseBody = body;

							AppActivity.that.runOnGLThread(new Runnable() {

								@Override
								public void run() {
									// The response is passed as an escaped JS string literal
									final String js = "if (window['NativeWxLoginCallback'] != null) {\n"
											+ "    window['NativeWxLoginCallback'](" + JSONObject.quote(responseBody) + ");\n}";

									// Evaluation is queued onto the GL thread a second time, so
									// the script runs on a later GL pass than the one that built
									// it.
									AppActivity.that.runOnGLThread(new Runnable() {

										@Override
										public void run() {
											Log.d("ZJSDK", js);
											Cocos2dxJavascriptJavaBridge.evalString(js);
										}
									});
								}
							});

						}
					}).start();
				}
				// Runs for every response, login or not, so this activity closes without showing
				// any UI.
				finish();
			}
        });
	}
}
