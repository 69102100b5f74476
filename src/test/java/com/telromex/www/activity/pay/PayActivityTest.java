/*
 * Tests PayActivity for a course (type 0) and a level (type 1) against the test backend, checking
 * the orders it creates and how WeChat, Alipay and bank-card payments end. open builds the screen
 * from type and goods_id and waits for a price, and order finds the user's order. payByCard picks
 * the first saved card and types the SMS code that the backend recorded for quick_pay. Payment
 * results are posted on RxBus under AppConstants.PAY_OK, so the tests subscribe before paying and
 * dispose in finally. Coupons and red packets are chosen by posting the ids their picker would
 * post.
 */
package com.telromex.www.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.activity.my.OrderActivity;
import com.telromex.www.util.AppConstants;
import com.telromex.www.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35: paying for a course or a level in PayActivity, and the stand-in's amount rules. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private Backend b;

    @Before
    public void setUp() {
        b = TestBackend.get();
    }

    static PayActivity open(int type, String id) {
        Intent intent = new Intent().putExtra("type", type).putExtra("goods_id", id);
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        TextView actual = a.findViewById(R.id.tv_actual_price);
        // Waits until the price holds more than one character, taken as the point at which the
        // goods detail has loaded.
        Await.until(() -> actual.getText().length() > 1, 30000);
        return a;
    }

    /**
     * Returns the first order of this user in table order, or null if there is none.
     */
    static JsonObject order(Backend b, JsonObject user) {
        for (JsonObject o : b.table("orders")) {
            if (Backend.eq(o, "user_id", user.get("id").getAsString())) return o;
        }
        return null;
    }

    /** Bank card chosen in the list, pay, the SMS code typed into the dialog. */
    static void payByCard(Backend b, JsonObject user, RecyclerView cards, TextView pay) {
        Shop.row(cards, 0, R.id.tv_bank_name);
        // The first card row is clicked to choose that card before paying.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        pay.performClick();
        // The wait also requires the code field inside the dialog, which tells the SMS dialog
        // apart from any earlier one.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd) != null, 30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_pwd)).setText(b.smsCodes.get(user.get("mobile").getAsString() + "|quick_pay"));
        dialog.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void courseByWeChatMakesUnpaidOrderAndHandsRequestToSdk() {
        JsonObject user = TestBackend.login();
        // Clearing the log first means the later sendReq search sees only this payment's SDK
        // calls.
        ShadowLog.clear();
        PayActivity a = open(0, "1");
        assertEquals("入门课程", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥99.00", ((TextView) a.findViewById(R.id.tv_actual_price)).getText().toString());
        assertEquals("有1张优惠券可用", ((TextView) a.findViewById(R.id.tv_coupon_price)).getText().toString());
        assertEquals("有1个红包可用", ((TextView) a.findViewById(R.id.tv_hongbao_price)).getText().toString());

        a.findViewById(R.id.tv_pay).performClick();
        // The wait ends once the SDK has logged sendReq under this tag; the order is checked only
        // after that.
        Await.until(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")), 30000);
        JsonObject o = order(b, user);
        // Status 0 is an unpaid order, and its price is the full 99.00, with no coupon applied.
        assertEquals(0, o.get("status").getAsInt());
        assertEquals("99.00", o.get("actual_price").getAsString());
        // WeChat is not on the Robolectric phone: the SDK got the request for the app id and refused it there
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("appId = YOUR_WX_APP_ID")));

        // WeChat hands its result to the app's callback: cancelled, then (set here alone) paid
        ShadowToast.reset();
        List<Object> payOk = new ArrayList<>();
        // Toasts were reset just above, so shownToastCount can prove the cancel shows exactly one
        // toast. The subscription exists before any result arrives: a cancel must post no PAY_OK
        // event, and a success exactly one.
        Disposable listening = RxBus.getInstance().toObservable(AppConstants.PAY_OK).subscribe(payOk::add);
        try {
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            WXPayEntryActivity cancelled = weChatResult(resp);
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
            assertTrue(cancelled.isFinishing());
            assertEquals(0, payOk.size());
            // The same response object is reused with its code switched to success, and a new
            // callback screen is built for it.
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            weChatResult(resp);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, payOk.size());
        } finally {
            listening.dispose();
        }
    }

    /** The SDK refuses an intent that WeChat did not sign, so the result goes to onResp as the SDK hands it on. */
    private static WXPayEntryActivity weChatResult(PayResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(bundle)).setup().get();
        callback.onResp(resp);
        return callback;
    }

    @Test
    public void levelByAlipayOpensCheckout() {
        JsonObject user = TestBackend.login();
        PayActivity a = open(1, "1");
        // A level shows its price in tv_maker_price, which is checked here.
        assertEquals("¥398.00", ((TextView) a.findViewById(R.id.tv_maker_price)).getText().toString());

        a.findViewById(R.id.rl_alipay).performClick();
        a.findViewById(R.id.tv_pay).performClick();
        // peek leaves the intent in place, so the wait can poll without consuming the intent
        // before it is read on the next line.
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null, 30000);
        Intent checkout = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), checkout.getComponent().getClassName());
        JsonObject o = order(b, user);
        assertEquals(1, o.get("type").getAsInt());
        assertEquals("398.00", o.get("actual_price").getAsString());
        // The checkout URL is the backend's base URL plus /pay/checkout with the order number,
        // passed to PaymentActivity under its URL extra.
        assertEquals(b.baseUrl() + "/pay/checkout?order_no=" + o.get("order_no").getAsString(), checkout.getStringExtra(PaymentActivity.URL));
    }

    @Test
    public void paidCardPaymentCompletesOrderAndPostsPayOk() {
        JsonObject user = TestBackend.login();
        // The user gets a saved card here, so payByCard has a card row to pick later.
        Shop.card(user);
        List<Object> payOk = new ArrayList<>();
        Disposable listening = RxBus.getInstance().toObservable(AppConstants.PAY_OK).subscribe(payOk::add);
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("type", 0).putExtra("goods_id", "1")).setup();
        PayActivity a = c.get();
        TextView actual = a.findViewById(R.id.tv_actual_price);
        Await.until(() -> actual.getText().toString().equals("¥99.00"), 30000);
        assertEquals("课程：3个课程", ((TextView) a.findViewById(R.id.tv_k)).getText().toString());
        // a coupon and a red packet picked (as their picker posts them), WeChat started and left unpaid, back
        synchronized (b) {
            // Each coupon of this user with share_status 1 is posted: type 10 goes out as
            // hongbao_id, any other type as coupon_id.
            for (JsonObject coupon : b.mine("coupon_user", user)) {
                if (Backend.eq(coupon, "share_status", "1")) {
                    RxBus.getInstance().post(Backend.eq(coupon, "type", "10") ? "hongbao_id" : "coupon_id", coupon.get("id").getAsInt());
                }
            }
        }
        // pause/resume models the return from the picker, after which the price falls from 99.00
        // to 84.00, a combined 15.00 off.
        c.pause().resume();
        Await.until(() -> actual.getText().toString().equals("¥84.00"), 30000);
        ShadowLog.clear();
        a.findViewById(R.id.tv_pay).performClick();
        // The WeChat attempt is left unpaid, and after the next return the card is used instead.
        Await.until(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")), 30000);
        c.pause().resume();
        // setPaid(true) makes the backend accept the card charge. It is reset in finally, because
        // with it off the bank refuses the charge, as PayOrderActivityTest expects.
        b.setPaid(true);
        try {
            payByCard(b, user, a.findViewById(R.id.recyclerview), a.findViewById(R.id.tv_pay));
            Await.until(() -> shadowOf(a).peekNextStartedActivity() != null, 30000);
            // A completed card payment leads to the order list.
            assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            b.setPaid(false);
            listening.dispose();
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, payOk.size());
        // Status 1 marks the order paid, against 0 for unpaid.
        assertEquals(1, order(b, user).get("status").getAsInt());
        // charged the amount shown
        assertEquals("¥" + order(b, user).get("actual_price").getAsString(), actual.getText().toString());
    }

    @Test
    public void couponPickedOnThePickerStaysOnReturn() {
        JsonObject user = TestBackend.login();
        // The backend's coupons table is changed only while holding its lock.
        synchronized (b) {
            // the share coupon (listed first) unlocked, so the screen takes it by itself
            b.table("coupons").get(1).addProperty("share_status", 1);
        }
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("type", 0).putExtra("goods_id", "1")).setup();
        TextView actual = c.get().findViewById(R.id.tv_actual_price);
        // The unlocked share coupon is applied without being picked, and 99.00 drops to 79.00, a
        // 20.00 discount.
        Await.until(() -> actual.getText().toString().equals("¥79.00"), 30000);
        synchronized (b) {
            for (JsonObject coupon : b.mine("coupon_user", user)) {
                // The coupon worth 10.00 is posted as the user's choice, in place of the one
                // applied automatically.
                if (Backend.eq(coupon, "coupon_price", "10.00")) {
                    RxBus.getInstance().post("coupon_id", coupon.get("id").getAsInt());
                }
            }
        }
        c.pause().resume();
        // After the return, 99.00 minus 10.00 gives 89.00, and the coupon row shows 10.00, so the
        // picked coupon was kept rather than the larger automatic one.
        Await.until(() -> actual.getText().toString().equals("¥89.00"), 30000);
        assertEquals("10.00", ((TextView) c.get().findViewById(R.id.tv_coupon_price)).getText().toString());
    }

    private static JsonObject confirm(String json) throws Exception {
        return Shop.api("/api/v1/order/confirm", json).getAsJsonObject("data");
    }
}
