/*
 * Exercises the customer-service chat over the WebSocket held by MainActivity's service. setUp
 * logs a new user in through the login screen while a MainActivity is already running. It then
 * waits until that running instance's socket is open and the profile belongs to the user. Tests
 * open ChatActivity for an admin id, send text, a picked image and a tapped question, then compare
 * the adapter rows with the backend's chat_messages table. They also reopen the chat to see the
 * history and pull history while the token is refused. Every controller built is kept in screens
 * so tearDown destroys it.
 */
package com.telromex.www.activity.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.login.LoginActivityTest;
import com.telromex.www.adapter.ChatAdapter;
import com.telromex.www.bean.ChatBean;
import com.telromex.www.im.JWebSocketClientService;
import com.telromex.www.util.AppUtil;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Account;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J39: the chat with customer service over the stand-in's WebSocket, and its history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * A1 is the reply expected after the question Q1 is tapped.
     */
    static final String Q1 = "如何购买课程？";
    static final String A1 = "在课程页点击购买，支付成功后即可学习。";

    /**
     * Every controller built by setUp and chat(...), destroyed together in tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Backend backend;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.get();
        // This MainActivity starts before anyone is logged in, so the later waits check that it
        // picks up the login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(main);
        // Signed in after the start, by the login screen, which starts a second MainActivity; then back.
        user = Account.newUser(backend, "13800000001", "123456", "小聊", "");
        // Paused and stopped as if the login screen had come over it.
        main.pause().stop();
        assertEquals("登录成功", LoginActivityTest.logIn("13800000001", "123456"));
        // The login screen's start of a second MainActivity is taken from the application. That
        // activity is built, checked for an open socket, and then destroyed before the first one
        // comes back.
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, second).setup();
        awaitSocket(user);
        again.pause().stop().destroy();
        main.restart().start().resume();
        // Waiting again confirms that the first MainActivity, once resumed, has its socket open
        // for the same user.
        awaitSocket(user);
    }

    @After
    public void tearDown() {
        // MainActivity's onDestroy closes the socket; the chat screens stop listening.
        for (ActivityController<?> c : screens) c.destroy();
    }

    /** As the program starts: MainActivity of a logged-in user, until its socket is open and the profile loaded. */
    static ActivityController<MainActivity> startMain(JsonObject user) throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        awaitSocket(user);
        return main;
    }

    /**
     * The service's client field is private, so it is read by reflection. The condition holds only
     * when the service exists, its client is open, and the stored profile's int id equals the
     * user's id.
     */
    private static void awaitSocket(JsonObject user) throws Exception {
        Field client = JWebSocketClientService.class.getDeclaredField("client");
        client.setAccessible(true);
        Await.until(() -> {
            try {
                return MainActivity.jWebSClientService != null
                        && ((WebSocketClient) client.get(MainActivity.jWebSClientService)).isOpen()
                        && AppUtil.getUserInfo() != null && AppUtil.getUserInfo().getId() == user.get("id").getAsInt();
            } catch (IllegalAccessException e) {
                // Reflection failures become assertion errors, so the wait fails the test instead
                // of needing a checked exception.
                throw new AssertionError(e);
            }
        }, 30000);
    }

    /**
     * With admin_id 0 the chat goes to the default staff member, whom the list test sees as id 1;
     * passing 2 reaches another one.
     */
    private ChatActivity chat(int adminId) {
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("admin_id", adminId)).setup();
        screens.add(c);
        return c.get();
    }

    /** The shown messages as "itemType/msg_type/content" (content_app for a picture). */
    static List<String> rows(ChatActivity chat) {
        // Example: a sent text reads "0/0/你好"; a picture, msg_type 1, shows content_app, giving
        // "0/1/<url>"; the staff's text answer reads "1/0/<answer>".
        List<String> out = new ArrayList<>();
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        for (ChatBean m : ((ChatAdapter) rv.getAdapter()).getData()) {
            out.add(m.getItemType() + "/" + m.getMsg_type() + "/" + (m.getMsg_type() == 1 ? m.getContent_app() : m.getContent()));
        }
        return out;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly; it returns
     * the first hit or null, so callers can poll with it.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Counts the backend's chat_messages rows for this user by comparing user_id as a string.
     */
    private int kept() {
        int n = 0;
        for (JsonObject m : backend.table("chat_messages")) {
            if (Backend.eq(m, "user_id", user.get("id").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void textPictureAndQuestionReachServiceAndHistory() throws Exception {
        ChatActivity chat = chat(0);
        View screen = chat.getWindow().getDecorView();
        // the staff answers the service message: its name as title, then its question list
        Await.until(() -> find(screen, Q1) != null, 30000);
        // The staff name and the parsed questions are shown as text.
        assertTrue(TestBackend.texts(screen).contains("客服小美"));
        assertTrue(TestBackend.texts(screen).contains("How do I become a maker?"));
        // No shown text contains a quoted "title" key, so the question list is parsed rather than
        // printed as JSON.
        assertTrue(TestBackend.texts(screen).stream().noneMatch(t -> t.contains("\"title\"")));

        EditText ed = chat.findViewById(R.id.ed_msg);
        ed.setText("你好");
        chat.findViewById(R.id.rtv_send).performClick();
        Await.until(() -> TestBackend.texts(screen).contains("你好"), 30000);
        // The input box is cleared once the text is sent.
        assertEquals("", ed.getText().toString());

        chat.findViewById(R.id.iv_jia).performClick();
        chat.findViewById(R.id.iv_xiangce).performClick();
        // Answers the gallery request made after the two taps; the picture then appears as the
        // third row, with its URL under the backend's uploads path.
        TestBackend.pickImage();
        Await.until(() -> rows(chat).size() == 3, 30000);
        String picture = rows(chat).get(2);
        assertTrue(picture, picture.startsWith("0/1/" + backend.baseUrl() + "/uploads/"));
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        // Row 2 must show its image view for the picture.
        assertTrue(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.riv_img).isShown());

        find(screen, Q1).performClick();
        Await.until(() -> rows(chat).size() == 5, 30000);
        // The tap adds the user's question (itemType 0, msg_type 3) and the staff answer (itemType
        // 1, msg_type 0). kept() is 4: text, picture, question and answer.
        assertEquals(Arrays.asList("0/3/" + Q1, "1/0/" + A1), rows(chat).subList(3, 5));
        assertEquals(4, kept());

        // the history, when the chat is opened again (before the new question list)
        ChatActivity again = chat(0);
        Await.until(() -> rows(again).size() == 5, 30000);
        // The four stored messages come first, in sending order; the fifth row is a fresh question
        // list from the staff, itemType 1 with msg_type 3.
        assertEquals(Arrays.asList("0/0/你好", picture, "0/3/" + Q1, "1/0/" + A1), rows(again).subList(0, 4));
        assertTrue(rows(again).get(4).startsWith("1/3/"));
    }

    @Test
    public void emptyTextIsRefused() {
        ChatActivity chat = chat(0);
        // The single row is the opening question list; waiting for it means the screen is ready.
        Await.until(() -> rows(chat).size() == 1, 30000);
        EditText ed = chat.findViewById(R.id.ed_msg);
        ed.setText("   ");
        chat.findViewById(R.id.rtv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The refused text stays in the box, and nothing is stored for the user.
        assertEquals("   ", ed.getText().toString());
        assertEquals(0, kept());
    }

    @Test
    public void serviceMessageSetsTitleAndAvatar() {
        // Admin id 2 selects a different staff member, whose name becomes the title and whose
        // avatar URL the adapter keeps for left-side messages.
        ChatActivity chat = chat(2);
        Await.until(() -> rows(chat).size() == 1, 30000);
        assertTrue(TestBackend.texts(chat.getWindow().getDecorView()).contains("Support Tom"));
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        assertEquals(backend.baseUrl() + "/static/kefu2.png", ((ChatAdapter) rv.getAdapter()).getLiftHearde());
        // the question list is Tom's: a tapped question goes to him
        assertEquals(2, ((ChatAdapter) rv.getAdapter()).getData().get(0).getAdmin_id());
    }

    /** A refused history page ends the pull with a toast; the next pull asks that page again. */
    @Test
    public void refusedHistoryPullEndsAndTheNextPullGetsThatPage() {
        // The first chat_admins row is the staff member chat(0) talks to, so the twenty old
        // messages belong to this conversation.
        JsonObject admin = backend.table("chat_admins").get(0);
        synchronized (backend) {
            for (int i = 1; i <= 20; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("type", "message");
                m.add("user_id", user.get("id"));
                m.add("admin_id", admin.get("id"));
                m.addProperty("itemType", 0);
                m.addProperty("msg_type", 0);
                m.addProperty("content", "旧消息" + i);
                m.addProperty("content_app", "");
                m.addProperty("createtime", "2024-01-01 10:00");
                backend.insert("chat_messages", m);
            }
        }
        ChatActivity chat = chat(0);
        // Eleven rows: the ten newest old messages as the first history page, plus the question
        // list.
        Await.until(() -> rows(chat).size() == 11, 30000);
        RefreshLayout refresh = chat.findViewById(R.id.refreshLayout);
        String token = AppUtil.getToken();
        String id;
        synchronized (backend) {
            // Removing the token makes the next history request refused; the user id it mapped to
            // is kept so it can be restored.
            id = backend.tokens.remove(token);
        }
        // the pull has ended when the layout is back at rest
        refresh.autoRefresh();
        Await.until(() -> refresh.getState() == RefreshState.None, 30000);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        synchronized (backend) {
            backend.tokens.put(token, id);
        }
        refresh.autoRefresh();
        // With the token back, the same page is asked again; its ten older messages go on top, so
        // the first row becomes the oldest message.
        Await.until(() -> rows(chat).size() == 21, 30000);
        assertEquals("0/0/旧消息1", rows(chat).get(0));
    }
}
