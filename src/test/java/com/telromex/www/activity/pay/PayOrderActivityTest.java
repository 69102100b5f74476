/*
 * Tests PayOrderActivity on an unpaid course order created through the API with a 10.00 coupon. A
 * bank-card payment that the backend refuses comes first, then a second attempt after the order
 * has been moved to status 3. The order is set up with Shop.api calls rather than through
 * PayActivity, and the screen is opened with the order's id as goods_id.
 */
package com.telromex.www.activity.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: paying an unpaid order from the order list in PayOrderActivity. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    @Test
    public void showsTheOrderAndTheBankRefusesTheCardUnpaid() throws Exception {
        Backend b = TestBackend.get();
        JsonObject user = TestBackend.login();
        Shop.card(user);
        // The coupon list call comes before the coupon_user scan below, which keeps the last row
        // of this user worth 10.00.
        Shop.api("/api/v1/coupon/userlist", "{\"type\":\"20\"}");
        JsonObject coupon = null;
        for (JsonObject c : b.table("coupon_user")) {
            if (Backend.eq(c, "user_id", user.get("id").getAsString()) && Backend.eq(c, "coupon_price", "10.00")) coupon = c;
        }
        // The order for goods 1 is created with pay_type 2 and that coupon, so it should come to
        // 99.00 minus 10.00, which is 89.00, as the screen later shows.
        Shop.api("/api/v1/order/payment", "{\"goods_id\":\"1\",\"pay_type\":2,\"coupon_id\":\"" + coupon.get("id") + "\"}");
        JsonObject order = PayActivityTest.order(b, user);

        PayOrderActivity a = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent().putExtra("goods_id", "" + order.get("id")).putExtra("type", 0)).setup().get();
        TextView actual = a.findViewById(R.id.tv_actual_price);
        Await.until(() -> actual.getText().length() > 1, 30000);
        // The screen lists the title, price, coupon deduction and net, and the card as its bank
        // name with the last four digits. No red packet was used, so that row is hidden.
        assertTrue(TestBackend.texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("入门课程", "¥99.00", "-10.00", "¥89.00", "示例银行(6789)")));
        assertEquals(View.GONE, a.findViewById(R.id.ll_hongbao_price).getVisibility());

        PayActivityTest.payByCard(b, user, a.findViewById(R.id.recyclerview), a.findViewById(R.id.tv_pay));
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null, 30000);
        assertEquals("银行卡扣款失败，支付未完成", ShadowToast.getTextOfLatestToast());
        // setPaid was never turned on, so the charge is refused and the order stays unpaid at
        // status 0.
        assertEquals(0, order.get("status").getAsInt());

        // cancelled meanwhile (from the order list): paying again is refused, and the screen says so
        synchronized (b) {
            // Status 3 is written straight onto the order record while holding the backend's lock,
            // so the next pay attempt is refused.
            order.addProperty("status", 3);
        }
        a.findViewById(R.id.tv_pay).performClick();
        Await.until(() -> "该订单不能支付".equals(ShadowToast.getTextOfLatestToast()), 30000);
    }
}
