/*
 * Checks that BaseNetwork reports a reply it cannot use through onBaseFail, with a non-empty
 * message and an exception. Each send starts a RecordingServer with a fixed status and body and
 * points the telromex.baseUrl system property at it. It then posts and waits until one of the
 * three callbacks sets which. tearDown clears the property and stops the last server.
 */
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

@RunWith(RobolectricTestRunner.class)
public class BaseNetworkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RecordingServer server;

    /** Keeps which of the three answers came, and what it carried. */
    private static class Answer extends BaseNetwork {
        /**
         * These fields are volatile because the callbacks may run on another thread while the test
         * thread polls which.
         */
        volatile String which;
        volatile String msg;
        volatile Exception e;

        @Override
        public void onBaseOK(JsonData json) {
            which = "ok";
        }

        @Override
        public void onBaseError(String code, String msg) {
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
        if (server != null) server.stop();
    }

    private Answer send(int status, String reply) throws Exception {
        server = new RecordingServer(status, reply);
        // The property is set before posting. The test relies on it redirecting the absolute URL
        // passed to post to this server.
        System.setProperty("telromex.baseUrl", server.baseUrl());
        Answer answer = new Answer();
        answer.post(context, "https://api.app.example/api/v1/user/info", JsonData.newMap().put("id", 3));
        Await.until(() -> answer.which != null, 30000);
        return answer;
    }

    @Test
    public void anUnreadableOrFailedReplyIsAFailureWithAMessage() throws Exception {
        Answer unreadable = send(200, "<html>busy</html>");
        assertEquals("fail", unreadable.which);
        assertFalse(unreadable.msg.isEmpty());
        assertNotNull(unreadable.e);
        // The first server is stopped here because send overwrites the field, and tearDown stops
        // only the server left in it.
        server.stop();

        // A 502 status with an empty body must also end in onBaseFail.
        Answer failed = send(502, "");
        assertEquals("fail", failed.which);
        assertFalse(failed.msg.isEmpty());
        assertNotNull(failed.e);
    }
}
