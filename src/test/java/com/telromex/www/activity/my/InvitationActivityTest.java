/*
 * Tests the invited-friends screen for a member user with two invited friends. It covers opening
 * the course for a friend with a gift course, search, the rules dialog, a row after loading more,
 * and the refusal when no gift course is left. setUp makes the logged-in user level 1 with an end
 * time and registers friends with the user's mobile as referrer. open taps 邀请开通 on the row holding
 * the name, checks the dialog's text, and confirms.
 */
package com.telromex.www.activity.my;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Account;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J27: invited friends, opening the course for one with a gift course, the rules and the end time. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {
    private Backend b;
    private JsonObject user;

    @Before
    public void setUp() {
        b = TestBackend.get();
        user = TestBackend.login();
        // Level and end time are set on the user row the backend serves, and the end time appears
        // on the screen.
        user.addProperty("level", 1);
        user.addProperty("lose_time", "2099-12-31 23:59:59");
        String mobile = user.get("mobile").getAsString();
        // Both friends keep the user's number after its first three digits, get new prefixes, and
        // name the user's mobile as referrer.
        Account.newUser(b, "137" + mobile.substring(3), "123456", "好友甲", mobile);
        Account.newUser(b, "136" + mobile.substring(3), "123456", "好友乙", mobile);
    }

    private static List<String> texts(InvitationActivity a) {
        return TestBackend.texts(a.getWindow().getDecorView());
    }

    /** Taps 邀请开通 on the row of name and confirms in the dialog. */
    private static void open(InvitationActivity a, String name) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Every visible row holding the name gets its button tapped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestBackend.texts(rv.getChildAt(i)).contains(name)) {
                rv.getChildAt(i).findViewById(R.id.rtv_kt).performClick();
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog names the friend before the user confirms.
        assertEquals("确定邀请" + name + "开通追息课程吗？", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        d.findViewById(R.id.rtv_yqkt).performClick();
    }

    @Test
    public void openWithGiftCourse() {
        user.addProperty("surplus", 1);
        InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Await.until(() -> texts(a).containsAll(List.of("好友甲", "好友乙", "2099-12-31 23:59:59")), 30000);
        open(a, "好友甲");
        Await.until(() -> texts(a).contains("已开通"), 30000);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        // The server spent the single gift course on this user's row.
        assertEquals(0, user.get("surplus").getAsInt());
        // search
        ((EditText) a.findViewById(R.id.ed_content)).setText("乙");
        a.findViewById(R.id.iv_seach).performClick();
        Await.until(() -> !texts(a).contains("好友甲"), 30000);
        assertTrue(texts(a).contains("好友乙"));
        // the rules
        a.findViewById(R.id.tv_gz).performClick();
        assertTrue(TestBackend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("规则说明"));
    }

    @Test
    public void firstPageRowAfterLoadingMore() {
        String mobile = user.get("mobile").getAsString();
        for (int i = 0; i < 10; i++) {
            // Ten more friends, with prefixes 150 to 159, make twelve.
            Account.newUser(b, "15" + i + mobile.substring(3), "123456", "好友" + i, mobile);
        }
        InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Await.until(() -> texts(a).contains("好友甲"), 30000);
        // Calls the load-more handler directly, then waits for all twelve rows.
        a.onLoadMore((RefreshLayout) a.findViewById(R.id.refreshLayout));
        Await.until(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 12, 30000);
        // A first-page row must still open after the list has grown.
        open(a, "好友甲");
    }

    @Test
    public void refusedOpenShowsMessage() {
        // With no gift course left the server refuses, and the screen shows its message.
        user.addProperty("surplus", 0);
        InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        Await.until(() -> texts(a).contains("好友甲"), 30000);
        open(a, "好友甲");
        Await.until(() -> "您的赠送课程已用完".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // No row changed to 已开通.
        assertTrue(texts(a).stream().noneMatch("已开通"::equals));
    }
}
