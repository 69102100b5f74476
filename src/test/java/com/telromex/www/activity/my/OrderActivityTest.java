/*
 * Exercises the order list and order comments through the UI against the test backend, checking
 * the backend's tables after each step. The first test creates two unpaid orders, cancels one and
 * then deletes it, each time through a confirmation dialog. The other tests pay a course by bank
 * card, then post a comment with an image, or rebind a list row to check that the comment button
 * hides. Several calls depend on order: the card payment must be confirmed before the list is
 * opened, and confirm() must follow the click that opened the dialog.
 */
package com.telromex.www.activity.my;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.pay.Shop;
import com.telromex.www.adapter.OrderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;


import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: the order list (cancel, delete) and commenting a paid order with an image. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    /**
     * Backend from setUp, read directly to check the orders and comments tables after UI actions.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = TestBackend.get();
    }

    /**
     * Re-reads every text in the activity's window on each call, so it can be polled inside
     * Await.until.
     */
    private static List<String> texts(OrderActivity a) {
        return TestBackend.texts(a.getWindow().getDecorView());
    }

    /**
     * Cancel and delete both ask first in a dialog; this clicks confirm on the most recently shown
     * dialog.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void cancelThenDeleteAnUnpaidOrder() throws Exception {
        JsonObject user = TestBackend.login();
        // A course order and a level order, both made with pay_type 2, which the list shows as the
        // two unpaid labels counted below.
        Shop.api("/api/v1/order/payment", "{\"goods_id\":\"1\",\"pay_type\":2}");
        Shop.api("/api/v1/level/payment", "{\"id\":\"1\",\"pay_type\":2}");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        Await.until(() -> texts(a).contains("课程：3个课程"), 30000);
        assertTrue(texts(a).containsAll(List.of("创客", "¥398.00", "入门课程", "¥99.00", "未付款")));
        assertEquals(2, Collections.frequency(texts(a), "未付款"));
        // Neither unpaid order offers the comment action.
        assertFalse(texts(a).contains("去评价"));

        // Row 0 is the level order: the cancel is checked against this user's order of type 1.
        Shop.row(list, 0, R.id.rtv_cancel).performClick();
        confirm();
        Await.until(() -> texts(a).contains("已取消"), 30000);
        JsonObject level = b.table("orders").stream().filter(o -> Backend.eq(o, "user_id", user.get("id").getAsString()) && Backend.eq(o, "type", "1")).findFirst().get();
        // Status 3 is the value the backend holds after the cancel.
        assertEquals(3, level.get("status").getAsInt());

        Shop.row(list, 0, R.id.rtv_delect).performClick();
        confirm();
        Await.until(() -> !texts(a).contains("创客"), 30000);
        // The row read before the delete is gone from the table, not just hidden in the list.
        assertFalse(b.table("orders").contains(level));
        // Only the course order stays unpaid.
        assertEquals(1, Collections.frequency(texts(a), "未付款"));
    }

    /** The course bought by card, the bank set to paid for the confirmation alone. */
    private void payCourseByCard(JsonObject user) throws Exception {
        // Pays goods 1 with pay_type 4 using the user's card id; the response carries the
        // min_pay_order_no that the confirm call needs.
        JsonObject pay = Shop.api("/api/v1/order/payment", "{\"goods_id\":\"1\",\"pay_type\":4,\"bank_id\":" + Shop.card(user).get("id") + "}");
        // The bank is set to paid only around the confirm call, and the finally block clears it
        // even if the call throws, so later payments in the same test are not paid.
        b.setPaid(true);
        try {
            Shop.api("/api/v1/quick_pay/quick_bank/confirm_pay", "{\"min_pay_order_no\":" + pay.getAsJsonObject("data").get("min_pay_order_no")
                    + ",\"sms_code\":\"" + b.smsCodes.get(user.get("mobile").getAsString() + "|quick_pay") + "\"}");
        } finally {
            b.setPaid(false);
        }
    }

    @Test
    public void commentWithImageIsKeptAndRefreshesTheList() throws Exception {
        JsonObject user = TestBackend.login();
        // The order must be paid before the list loads, so that it shows as completed.
        payCourseByCard(user);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Await.until(() -> texts(a).contains("已完成"), 30000);
        View comment = Shop.row(a.findViewById(R.id.recyclerview), 0, R.id.rtv_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        comment.performClick();
        // The comment screen is built from the intent that the comment click started, so it gets
        // the order it was opened for.
        OrderCommentActivity c = Robolectric.buildActivity(OrderCommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();

        // The image cell of the comment grid; the picked image must end up as the single image
        // asserted below.
        Shop.row(c.findViewById(R.id.recyclerview), 0, R.id.fiv).performClick();
        TestBackend.pickImage();
        ((EditText) c.findViewById(R.id.ed_content)).setText("讲得很清楚");
        c.findViewById(R.id.bon_fb).performClick();
        Await.until(c::isFinishing, 30000);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The newest comment is the last row of the table.
        JsonObject kept = b.table("comments").get(b.table("comments").size() - 1);
        assertEquals("讲得很清楚", kept.get("content").getAsString());
        assertEquals(1, kept.getAsJsonArray("images").size());
        // The stored image URL lies under the backend's /uploads/ path, so the picked image was
        // uploaded rather than kept as a local path.
        assertTrue(kept.getAsJsonArray("images").get(0).getAsString().startsWith(b.baseUrl() + "/uploads/"));
        // Finishing the comment screen refreshes the list, and the commented order loses its
        // button.
        Await.until(() -> Shop.row(a.findViewById(R.id.recyclerview), 0, R.id.rtv_comment).getVisibility() == View.GONE, 30000);
    }

    /** OrderAdapter: the row that showed a completed order's comment button, bound again to an unpaid order, hides it. */
    @Test
    public void orderAdapterRowReusedForAnUnpaidOrderHidesComment() throws Exception {
        JsonObject user = TestBackend.login();
        payCourseByCard(user);
        Shop.api("/api/v1/level/payment", "{\"id\":\"1\",\"pay_type\":2}");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        Await.until(() -> texts(a).containsAll(List.of("已完成", "未付款")), 30000);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        // Finds the adapter position of the completed order (status 1); the unpaid order is at the
        // other position. Example: if item 0 has status 1, done is 0 and the unpaid order is at 1.
        int done = adapter.getData().get(0).getStatus() == 1 ? 0 : 1;
        View comment = Shop.row(list, done, R.id.rtv_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());

        BaseViewHolder holder = (BaseViewHolder) list.findViewHolderForAdapterPosition(done);
        // Rebinds the completed order's holder with the unpaid order's data, as a recycled row
        // would be; comment still refers to the same view, so its visibility must be reset by the
        // bind.
        adapter.onBindViewHolder(holder, 1 - done);
        assertEquals("未付款", ((TextView) holder.getView(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, comment.getVisibility());
    }
}
