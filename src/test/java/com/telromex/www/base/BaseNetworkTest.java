package com.telromex.www.base;

import android.content.Context;

import com.telromex.baselibrary.network.RecordingServer;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.baselibrary.util.SdkUtil;
import com.telromex.www.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseNetworkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RecordingServer server;

    /** Keeps which of the three answers came, and what it carried. */
    private static class Answer extends BaseNetwork {
        volatile String which;
        volatile JsonData json;
        volatile String code;
        volatile String msg;
        volatile Exception e;

        @Override
        public void onBaseOK(JsonData json) {
            this.json = json;
            which = "ok";
        }

        @Override
        public void onBaseError(String code, String msg) {
            this.code = code;
            this.msg = msg;
            which = "error";
        }

        @Override
        public void onBaseFail(String msg, Exception e) {
            this.msg = msg;
            this.e = e;
            which = "fail";
        }
    }

    @Before
    public void setUp() {
        SdkUtil.init(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("telromex.baseUrl");
        SdkUtil.sharedPreferencesRemoveValue(context, "token");
        if (server != null) server.stop();
    }

    private Answer send(int status, String reply) throws Exception {
        server = new RecordingServer(status, reply);
        System.setProperty("telromex.baseUrl", server.baseUrl());
        Answer answer = new Answer();
        answer.post(context, "https://api.app.example/api/v1/user/info", JsonData.newMap().put("id", 3));
        Await.until(() -> answer.which != null, 10_000);
        return answer;
    }

    @Test
    public void code1GivesTheWholeReplyAndALoggedInRequestCarriesTheToken() throws Exception {
        SdkUtil.sharedPreferencesPutString(context, "token", "tok-1");

        Answer answer = send(200, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"nickname\":\"Ann\"}}");

        assertEquals("ok", answer.which);
        assertEquals("Ann", answer.json.optJson("data").optString("nickname"));
        assertEquals("tok-1", server.headers.getFirst("token"));
    }

    @Test
    public void anotherCodeGivesTheCodeAndTheServersMessage() throws Exception {
        Answer answer = send(200, "{\"code\":0,\"msg\":\"密码错误\",\"data\":[]}");

        assertEquals("error", answer.which);
        assertEquals("0", answer.code);
        assertEquals("密码错误", answer.msg);
        assertNull("not logged in: no token header", server.headers.getFirst("token"));
    }

    @Test
    public void anUnreadableOrFailedReplyIsAFailureWithAMessage() throws Exception {
        Answer unreadable = send(200, "<html>busy</html>");
        assertEquals("fail", unreadable.which);
        assertFalse(unreadable.msg.isEmpty());
        assertNotNull(unreadable.e);
        server.stop();

        Answer failed = send(502, "");
        assertEquals("fail", failed.which);
        assertFalse(failed.msg.isEmpty());
        assertNotNull(failed.e);
    }
}
