/*
 * Starts a logged-in MainActivity with an open socket and sends one text in the chat opened with
 * admin id 0. It then opens the conversation list and checks it shows the staff name and that
 * text. Tapping the row must start ChatActivity with admin_id 1. Controllers kept in screens are
 * destroyed after the test.
 */
package com.telromex.www.activity.im;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: the conversation list shows the chats the user had, and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.destroy();
    }

    @Test
    public void listShowsTheChatAndOpensIt() throws Exception {
        TestBackend.get();
        // startMain returns only after the socket is open and the profile matches, both of which
        // the chat needs.
        screens.add(ChatActivityTest.startMain(TestBackend.login()));
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("admin_id", 0)).setup();
        screens.add(c);
        ChatActivity chat = c.get();
        // The one row is the opening question list; the sent text makes two.
        Await.until(() -> ChatActivityTest.rows(chat).size() == 1, 30000);
        ((EditText) chat.findViewById(R.id.ed_msg)).setText("你好");
        chat.findViewById(R.id.rtv_send).performClick();
        Await.until(() -> ChatActivityTest.rows(chat).size() == 2, 30000);

        ActivityController<ChatListActivity> l = Robolectric.buildActivity(ChatListActivity.class).setup();
        screens.add(l);
        ChatListActivity list = l.get();
        View screen = list.getWindow().getDecorView();
        Await.until(() -> TestBackend.texts(screen).contains("客服小美"), 30000);
        assertTrue(TestBackend.texts(screen).contains("你好"));

        RecyclerView rv = list.findViewById(R.id.recyclerview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The chat was opened with 0, but the list passes the staff member's actual id, 1. Because
        // getIntExtra defaults to 0 here, a missing extra fails too.
        assertEquals(1, next.getIntExtra("admin_id", 0));
    }
}
