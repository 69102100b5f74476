/*
 * Drives the maker level page against the test backend and checks both outcomes of a purchase
 * attempt. A non-maker user (level 0) sees the price and benefit labels, and the buy button starts
 * PayActivity with type 1 and goods_id "1". After the stored login info changes to level 1, the
 * other buy control only shows a toast and starts no activity.
 */
package com.telromex.www.activity.my;

import android.content.Intent;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.pay.PayActivity;
import com.telromex.www.bean.UserInfoBean;
import com.telromex.www.util.AppUtil;
import com.telromex.baselibrary.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J28: the maker level page; buying goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class MakerActivityTest {

    @Before
    public void setUp() {
        TestBackend.get();
        TestBackend.login();
        // Level 0 in the stored login info is the state in which the buy click goes on to payment;
        // the test later switches it to 1 to reach the refusal branch.
        AppUtil.setLoginInfo(GsonUtil.ToBean("{\"level\":0}", UserInfoBean.class));
    }

    @Test
    public void levelPageThenPay() {
        MakerActivity a = Robolectric.buildActivity(MakerActivity.class).setup().get();
        // The labels come from the backend asynchronously, so the test polls the whole window's
        // texts for up to 30000 ms instead of asserting at once.
        Await.until(() -> TestBackend.texts(a.getWindow().getDecorView()).containsAll(List.of("398.00", "课程全返", "推广收益", "专属客服")), 30000);
        a.findViewById(R.id.Rtv_kt).performClick();
        // getNextStartedActivity removes the intent it returns, so the assertNull at the end sees
        // only activities started after this point.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class, shadowOf(pay).getIntentClass());
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals("1", pay.getStringExtra("goods_id"));
        // a maker is not sent to pay again
        AppUtil.setLoginInfo(GsonUtil.ToBean("{\"level\":1}", UserInfoBean.class));
        // The activity is already built, so the level must be read at click time for the refusal
        // to appear.
        a.findViewById(R.id.ll_kt).performClick();
        assertEquals("您已经是创客,无需重复购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
