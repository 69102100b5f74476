/*
 * Tests HttpUtil against a local RecordingServer. serve starts a server with a fixed status and
 * reply and points the telromex.baseUrl system property at it, so HttpUtil.applyBaseUrl sends the
 * app's real URLs there. Each request test then calls Await.until, which runs the main looper,
 * until the Recorder sets done. It then checks what the server recorded and what the callback got.
 * tearDown clears the property and stops the server, so the next test uses its own.
 */
package com.telromex.baselibrary.network;

import android.content.Context;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.Await;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RecordingServer server;

    /** What the callback got, and on which looper. */
    private static class Recorder extends OKHttpStringCallback {
        /**
         * The fields are volatile because the test thread polls them while the callback writes
         * them. done is written last, so result or error is already stored by the time the wait
         * ends.
         */
        volatile String result;
        volatile Exception error;
        volatile boolean done;
        volatile boolean onMainThread;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSucceed(String result, Call call, Response response) {
            this.result = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // The parent's onError still runs, so OKHttpStringCallback's own failure handling is
            // exercised as well.
            super.onError(call, response, e);
            error = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }
    }

    private Recorder serve(int status, String reply) throws Exception {
        server = new RecordingServer(status, reply);
        // The property is set before the request is built, so that request is redirected to this
        // server.
        System.setProperty("telromex.baseUrl", server.baseUrl());
        return new Recorder(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("telromex.baseUrl");
        if (server != null) server.stop();
    }

    @Test
    public void baseUrlReplacesSchemeHostAndPortOnly() {
        String url = "https://api.app.example/api/v1/index/search?kw=a&p=2";
        // With the property unset, the URL comes back unchanged.
        assertEquals(url, HttpUtil.applyBaseUrl(url));

        System.setProperty("telromex.baseUrl", "http://127.0.0.1:8123");
        assertEquals("http://127.0.0.1:8123/api/v1/index/search?kw=a&p=2", HttpUtil.applyBaseUrl(url));
        // The scheme follows the base URL's security: an http base turns wss into ws, and the
        // https base below turns ws into wss. The original port 9501 is replaced by the base URL's
        // port.
        assertEquals("ws://127.0.0.1:8123/chat", HttpUtil.applyBaseUrl("wss://im.app.example:9501/chat"));

        System.setProperty("telromex.baseUrl", "https://127.0.0.1:8443");
        assertEquals("wss://127.0.0.1:8443/", HttpUtil.applyBaseUrl("ws://im.app.example/"));
    }

    @Test
    public void postSendsParamsAsAJsonBodyWithTheHeaders() throws Exception {
        Recorder callback = serve(200, "{\"code\":1}");
        JsonData params = JsonData.newMap().put("phone", "138").put("page", 2);

        HttpUtil.getInstance(context).post(this, "https://api.app.example/api/v1/user/login?from=app",
                Map.of("token", "abc"), params, callback);
        // The callback is delivered on the main looper, which Await.until runs between polls;
        // 30000 ms is the longest it waits.
        Await.until(() -> callback.done, 30000);

        assertEquals("POST", server.method);
        // The query string of the app URL survives the host swap.
        assertEquals("/api/v1/user/login?from=app", server.uri);
        assertEquals("abc", server.headers.getFirst("token"));
        // startsWith allows a charset parameter after the media type.
        assertTrue(server.headers.getFirst("Content-Type").startsWith("application/json"));
        JSONObject body = new JSONObject(server.body);
        assertEquals("138", body.getString("phone"));
        assertEquals(2, body.getInt("page"));
        assertEquals("{\"code\":1}", callback.result);
        assertTrue(callback.onMainThread);
    }

    @Test
    public void uploadSendsEachFileAsAPartNamedFile() throws Exception {
        Recorder callback = serve(200, "{\"code\":1}");
        File file = File.createTempFile("avatar", ".png");
        Files.writeString(file.toPath(), "PNGDATA");
        List<File> files = Collections.singletonList(file);

        HttpUtil.getInstance(context).uploadFiles(this, "https://api.app.example/api/v1/upload",
                new HttpParams(), files, callback);
        Await.until(() -> callback.done, 30000);

        assertEquals("/api/v1/upload", server.uri);
        assertTrue(server.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        // Each file part is named file and carries the temp file's generated name, which starts
        // with avatar and ends with .png.
        assertTrue(server.body.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(server.body.contains("PNGDATA"));
        assertEquals("{\"code\":1}", callback.result);
    }

    @Test
    public void aNon2xxReplyIsAnError() throws Exception {
        // A 500 status with a body that is not JSON must reach onError, not onSucceed.
        Recorder callback = serve(500, "oops");

        HttpUtil.getInstance(context).post(this, "https://api.app.example/api/v1/user/info",
                null, JsonData.newMap(), callback);
        Await.until(() -> callback.done, 30000);

        // result stays null because onSucceed never ran. onMainThread shows that failures are also
        // delivered on the main thread.
        assertNull(callback.result);
        assertTrue(callback.error != null);
        assertTrue(callback.onMainThread);
    }
}
