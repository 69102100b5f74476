/*
 * Drives the feedback screen end to end: picking a type and an image, sending, sending again
 * without the image, then opening the message list, where the staff reply appears and is marked
 * read. Field checks and a refused upload are tested separately. fill types the three fields and
 * taps commit, and mine reads this user's feedback rows back from the backend.
 */
package com.telromex.www.activity.my;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: feedback with its type, text and images; then the list with the reply, marked read. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private Backend b;
    private JsonObject user;

    @Before
    public void setUp() {
        b = TestBackend.get();
        user = TestBackend.login();
    }

    private List<JsonObject> mine() {
        // Filters the whole table by user id and keeps the table's order, so index 0 is the first
        // feedback sent.
        return b.table("feedback").stream().filter(f -> Backend.eq(f, "user_id", user.get("id").getAsString())).toList();
    }

    private static void fill(FeedBackActivity a, String content, String name, String phone) {
        ((EditText) a.findViewById(R.id.back_content)).setText(content);
        ((EditText) a.findViewById(R.id.text_name)).setText(name);
        ((EditText) a.findViewById(R.id.text_phone)).setText(phone);
        a.findViewById(R.id.commit_button).performClick();
    }

    @Test
    public void sendThenReadReply() throws Exception {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.back_type_recycler);
        Await.until(() -> types.getChildCount() == 3, 30000);
        // Picks the second type, which the backend stores as type "2".
        types.getChildAt(1).findViewById(R.id.type_text).performClick();
        // an image from the picker
        RecyclerView images = a.findViewById(R.id.back_image_recycler);
        // The first image cell opens the picker, and TestBackend.pickImage answers it with an
        // image.
        images.getChildAt(0).findViewById(R.id.fiv).performClick();
        TestBackend.pickImage();
        fill(a, "视频打不开", "张三", "13912345678");
        Await.until(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 30000);
        JsonObject f = mine().get(0);
        assertEquals("2", f.get("type").getAsString());
        assertEquals("视频打不开", f.get("content").getAsString());
        assertEquals("13912345678", f.get("mobile").getAsString());
        // The image was uploaded first, and its uploads path was sent with the feedback.
        assertTrue(f.get("image").getAsString().contains("/uploads/"));
        // the image deleted, a second feedback from the same screen carries none
        images.getChildAt(0).findViewById(R.id.iv_del).performClick();
        // The second send shows the same toast text, so the old toast is cleared to make the wait
        // see the new one.
        ShadowToast.reset();
        fill(a, "还是打不开", "张三", "13912345678");
        Await.until(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 30000);
        assertEquals("", mine().get(1).get("image").getAsString());

        // the staff replies; the list shows it and marks it read
        f.addProperty("admin_content", "已修复，请重试");
        f.addProperty("admin_time", "2024-06-01 10:00:00");
        a.findViewById(R.id.msg_layout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        FeedBackMsgActivity msg = Robolectric.buildActivity(FeedBackMsgActivity.class, next).setup().get();
        Await.until(() -> TestBackend.texts(msg.getWindow().getDecorView()).containsAll(
                List.of("问题：视频打不开", "已修复，请重试", "2024-06-01 10:00:00")), 30000);
        // The list marks the reply read on the server, which shows on that same row object.
        Await.until(() -> Backend.eq(f, "is_read", "1"), 30000);
    }

    @Test
    public void missingFields() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Await.until(() -> ((RecyclerView) a.findViewById(R.id.back_type_recycler)).getChildCount() == 3, 30000);
        fill(a, "", "张三", "13912345678");
        // Each missing field is refused at once, checked in the order content, name, phone.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        fill(a, "建议", "", "13912345678");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        fill(a, "建议", "张三", "");
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        Await.until(() -> true, 0);
        // None of the refused sends reached the backend.
        assertTrue(mine().isEmpty());
    }

    /** An upload the server refuses ends the loading with a message, and nothing is sent. */
    @Test
    public void refusedUpload() throws Exception {
        synchronized (b) {
            // The upload route now throws an ApiError, so the image upload that comes before
            // sending fails.
            b.route("/api/v1/upload", r -> {
                throw new Backend.ApiError("文件过大");
            });
        }
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Await.until(() -> ((RecyclerView) a.findViewById(R.id.back_type_recycler)).getChildCount() == 3, 30000);
        ((RecyclerView) a.findViewById(R.id.back_image_recycler)).getChildAt(0).findViewById(R.id.fiv).performClick();
        TestBackend.pickImage();
        fill(a, "视频打不开", "张三", "13912345678");
        // The screen shows its own message rather than the server's text.
        Await.until(() -> "上传错误".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // The loading dialog is gone after the failure.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        assertTrue(mine().isEmpty());
        // the picker ignores an opening within 800 ms of the last one: the next test's must count
        Thread.sleep(800);
    }
}
