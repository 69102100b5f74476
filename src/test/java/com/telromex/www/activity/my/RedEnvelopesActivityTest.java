/*
 * Tests the coupon and red packet picker both as opened from PayActivity and on its own. In the
 * first test, picks made in RedEnvelopesActivity reach PayActivity when it resumes and lower the
 * amount to pay; a coupon that still needs shares links to sharing until the backend marks it
 * shared. The second test pages the red packet list and captures the RxBus "hongbao_id" event that
 * a "use" tap sends. Backend rows are changed only while holding the backend's lock.
 */
package com.telromex.www.activity.my;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.activity.pay.PayActivity;
import com.telromex.www.activity.pay.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30: coupons and red packets picked in RedEnvelopesActivity reach PayActivity and lower its amount. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopesActivityTest {

    @Before
    public void setUp() {
        TestBackend.get();
    }

    /** Opens the picker that the PayActivity row starts, and taps "use" on row pos. */
    private static RedEnvelopesActivity pick(PayActivity pay, int row, int pos) {
        pay.findViewById(row).performClick();
        Intent intent = shadowOf(pay).getNextStartedActivity();
        RedEnvelopesActivity picker = Robolectric.buildActivity(RedEnvelopesActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        Shop.row(list, pos, R.id.tv_use).performClick();
        return picker;
    }

    @Test
    public void pickedCouponAndRedPacketLowerTheAmount() {
        TestBackend.login();
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("type", 0).putExtra("goods_id", "1")).setup();
        PayActivity pay = c.get();
        TextView actual = pay.findViewById(R.id.tv_actual_price);
        Await.until(() -> actual.getText().toString().equals("¥99.00"), 30000);

        // the first coupon still waits for shares: its button leads to sharing
        RedEnvelopesActivity picker = pick(pay, R.id.ll_coupon_price, 0);
        assertTrue(TestBackend.texts(picker.getWindow().getDecorView()).containsAll(Arrays.asList("优惠券", "分享3个好友获得20.00元", "立即分享")));
        assertEquals(ShareActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // Row 1 holds a usable coupon; using it closes the picker.
        Shop.row(picker.findViewById(R.id.recyclerview), 1, R.id.tv_use).performClick();
        assertTrue(picker.isFinishing());

        // PayActivity takes up the pick only when it resumes: 99.00 minus the 10.00 coupon gives
        // 89.00.
        c.pause().resume();
        Await.until(() -> actual.getText().toString().equals("¥89.00"), 30000);
        assertTrue(pick(pay, R.id.ll_hongbao_price, 0).isFinishing());
        // The 5.00 red packet then brings 89.00 down to 84.00, as the two discount fields confirm.
        c.pause().resume();
        Await.until(() -> actual.getText().toString().equals("¥84.00"), 30000);
        assertEquals("10.00", ((TextView) pay.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("5.00", ((TextView) pay.findViewById(R.id.tv_hongbao_price)).getText().toString());

        // once shared, the reloaded row of the share coupon is one to use
        pay.findViewById(R.id.ll_coupon_price).performClick();
        RedEnvelopesActivity again = Robolectric.buildActivity(RedEnvelopesActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        RecyclerView rows = again.findViewById(R.id.recyclerview);
        Await.until(() -> TestBackend.texts(rows).contains("立即分享"), 30000);
        Backend b = TestBackend.get();
        // Changes the rows under the backend's lock, the same lock used at the inserts and the id
        // lookup of the next test.
        synchronized (b) {
            // Marks every coupon of every user as shared, so the refreshed list no longer asks for
            // shares.
            for (JsonObject coupon : b.table("coupon_user")) coupon.addProperty("share_status", 1);
        }
        ((RefreshLayout) again.findViewById(R.id.refreshLayout)).autoRefresh();
        Await.until(() -> !TestBackend.texts(rows).contains("分享3个好友获得20.00元"), 30000);
        assertEquals("立即使用", ((TextView) Shop.row(rows, 0, R.id.tv_use)).getText().toString());
    }

    /** Back on the screen after the next page, the list starts again from the first page; "use" on
     *  a first-page red packet after the next page picks that red packet. */
    @Test
    public void firstPageRedPacketAfterLoadingMore() {
        // The ten copies of the first coupon give a list of 11 red packets of type 10: 10 after
        // the first load and 11 after the next page, so a page holds 10 rows.
        Backend b = TestBackend.get();
        JsonObject user = TestBackend.login();
        synchronized (b) {
            for (int i = 0; i < 10; i++) b.insert("coupons", b.table("coupons").get(0).deepCopy());
        }
        List<Object> picked = new ArrayList<>();
        // Collects every id sent on "hongbao_id"; it is disposed before the assertion so later
        // events cannot be counted.
        Disposable d = RxBus.getInstance().toObservable("hongbao_id").subscribe(picked::add);
        ActivityController<RedEnvelopesActivity> c = Robolectric.buildActivity(RedEnvelopesActivity.class, new Intent().putExtra("type", "10")).setup();
        RedEnvelopesActivity a = c.get();
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        Await.until(() -> rows.getAdapter().getItemCount() == 10, 30000);
        a.onLoadMore((RefreshLayout) a.findViewById(R.id.refreshLayout));
        Await.until(() -> rows.getAdapter().getItemCount() == 11, 30000);
        // Resuming loads the first page again, so the list drops back from 11 rows to 10.
        c.pause().resume();
        Await.until(() -> rows.getAdapter().getItemCount() == 10, 30000);
        a.onLoadMore((RefreshLayout) a.findViewById(R.id.refreshLayout));
        Await.until(() -> rows.getAdapter().getItemCount() == 11, 30000);
        // After a second next page, row 0 must still be the first red packet of the first page.
        Shop.row(rows, 0, R.id.tv_use).performClick();
        d.dispose();
        String first;
        synchronized (b) {
            first = b.mine("coupon_user", user).stream().filter(o -> Backend.eq(o, "type", "10")).findFirst().get().get("id").getAsString();
        }
        // Exactly one event, equal to the id of this user's first type 10 row; String.valueOf is
        // needed because the events arrive as Object.
        assertEquals(List.of(first), picked.stream().map(String::valueOf).toList());
        assertTrue(a.isFinishing());
    }
}
