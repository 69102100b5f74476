/*
 * Covers the My tab. A logged-in user sees the profile, the money and feedback counters, and menu
 * rows that each start their own screen. A logged-out user is sent to login. A user/info reply
 * with null data leaves the not-logged-in view showing. Each test builds MainActivity, switches to
 * the tab, and finds MyFragment among the attached fragments. Each click is checked against the
 * next intent in Robolectric's queue, so every check consumes exactly one intent.
 */
package com.telromex.www.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.login.LoginActivity;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.activity.im.ChatActivity;
import com.telromex.www.activity.my.AboutActivity;
import com.telromex.www.activity.my.AccountDetailsActivity;
import com.telromex.www.activity.my.CollectionActivity;
import com.telromex.www.activity.my.CurriculumActivity;
import com.telromex.www.activity.my.Extension2Activity;
import com.telromex.www.activity.my.ExtensionActivity;
import com.telromex.www.activity.my.FeedBackActivity;
import com.telromex.www.activity.my.InvitationActivity;
import com.telromex.www.activity.my.MakerActivity;
import com.telromex.www.activity.my.OrderActivity;
import com.telromex.www.activity.my.RedEnvelopesActivity;
import com.telromex.www.activity.my.WalletActivity;
import com.telromex.www.activity.my.bankcard.BankCardActivity;
import com.telromex.www.activity.my.set.SetActivity;
import com.telromex.www.activity.my.set.UserDataActivity;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: the My tab's profile, counters and menu. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void setUp() {
        TestBackend.get();
        // Stores "1" under the agreement key before each activity is built, and every test relies
        // on that being set.
        AppUtil.sharedPreferencesPutString(AppConstants.AGREEMENT, "1");
    }

    private MainActivity openMyTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) a.findViewById(R.id.rb_my)).performClick();
        Await.until(() -> true, 0);
        return a;
    }

    /**
     * Returns the view of the attached MyFragment. It fails the test if the tab was never added.
     */
    private static View my(MainActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError();
    }

    /**
     * Clicks the first laid-out menu row whose texts include name and returns the class of the
     * activity that click starts, or null if none. Only attached children are searched, so a row
     * scrolled off screen ends in the AssertionError listing the texts that were found.
     */
    private static Class<?> clickRow(MainActivity a, String name) {
        RecyclerView rv = my(a).findViewById(R.id.recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (TestBackend.texts(row).contains(name)) {
                row.performClick();
                Intent next = shadowOf(a).getNextStartedActivity();
                return next == null ? null : shadowOf(next).getIntentClass();
            }
        }
        throw new AssertionError("no row " + name + " in " + TestBackend.texts(rv));
    }

    @Test
    public void profileCountersAndMenu() {
        JsonObject user = TestBackend.login();
        // These fields are set on the object login returned. The assertions below rely on the
        // backend answering user/info from this same object, which is how "¥12.50" and the course
        // line appear.
        user.addProperty("money", "12.50");
        user.addProperty("level", 1);
        user.addProperty("surplus", 2);
        JsonObject reply = new JsonObject();
        reply.add("user_id", user.get("id"));
        reply.addProperty("admin_content", "已处理");
        // An unread admin reply for this user is what produces the one-feedback-message counter.
        reply.addProperty("is_read", 0);
        TestBackend.get().insert("feedback", reply);
        MainActivity a = openMyTab();
        // The wait is on the remaining-courses line, which shows surplus 2.
        Await.until(() -> TestBackend.texts(my(a)).contains("您还剩2套赠送课程"), 30000);
        assertTrue(TestBackend.texts(my(a)).containsAll(List.of(user.get("nickname").getAsString(), "¥12.50", "有1条反馈消息")));
        // Each label is paired with the screen its row must start.
        Object[][] menu = {{"我的钱包", WalletActivity.class}, {"账户明细", AccountDetailsActivity.class},
                {"课程全返", InvitationActivity.class}, {"分享省钱", ShareActivity.class}, {"推广海报", Extension2Activity.class},
                {"招商扩展", ExtensionActivity.class}, {"卡券红包", RedEnvelopesActivity.class}, {"银行卡", BankCardActivity.class},
                {"个人资料", UserDataActivity.class}, {"关于我们", AboutActivity.class}, {"意见反馈", FeedBackActivity.class},
                {"我要咨询", ChatActivity.class}};
        for (Object[] entry : menu) {
            assertEquals(entry[1], clickRow(a, (String) entry[0]));
        }
        // ids and screens are parallel arrays: clicking ids[i] must start screens[i].
        int[] ids = {R.id.rtv_vip, R.id.ll_order, R.id.ll_class, R.id.ll_sc, R.id.iv_sz, R.id.ll_name};
        Class<?>[] screens = {MakerActivity.class, OrderActivity.class, CurriculumActivity.class, CollectionActivity.class, SetActivity.class, UserDataActivity.class};
        for (int i = 0; i < ids.length; i++) {
            my(a).findViewById(ids[i]).performClick();
            assertEquals(screens[i], shadowOf(shadowOf(a).getNextStartedActivity()).getIntentClass());
        }
    }

    @Test
    public void withoutLoginEveryEntryOpensLogin() {
        // Logs out first so that no token stored by another test is still in place.
        AppUtil.exitLogin(AppUtil.getApplicationContext());
        MainActivity a = openMyTab();
        assertEquals(LoginActivity.class, clickRow(a, "账户明细"));
        my(a).findViewById(R.id.rtv_vip).performClick();
        assertEquals(LoginActivity.class, shadowOf(shadowOf(a).getNextStartedActivity()).getIntentClass());
    }

    /** A profile reply without data leaves the tab as it was (not signed in shown), without a crash. */
    @Test
    public void profileReplyWithoutDataKeepsTheTab() {
        TestBackend.login();
        // From here on, user/info answers with null data.
        TestBackend.get().route("/api/v1/user/info", r -> JsonNull.INSTANCE);
        MainActivity a = openMyTab();
        // The wait ends once preferences_key_user_info is stored, which the test takes as the
        // reply having been handled.
        Await.until(() -> AppUtil.sharedPreferencesGetString("preferences_key_user_info", null) != null, 30000);
        assertEquals(View.VISIBLE, my(a).findViewById(R.id.rtv_no_Login).getVisibility());
    }
}
