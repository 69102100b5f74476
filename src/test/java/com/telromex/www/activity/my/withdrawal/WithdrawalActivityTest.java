/*
 * Tests WithdrawalActivity for a backend user given a balance of 100.00, a pay password and one
 * payment-code method, with the screen opened and its method list loaded before each test. The
 * tests cover a successful withdrawal with its fee and the refusals for missing, too small and too
 * large amounts. They also cover an amount typed while the backend's lock is held, and a chosen
 * method that must survive list reloads. confirm enters the pay password in the dialog that the
 * confirm button opens, and addMethod puts further methods straight into member_banks.
 */
package com.telromex.www.activity.my.withdrawal;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: a withdrawal checked by the stand-in against the balance and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {
    private Backend b;
    private JsonObject user;
    private ActivityController<WithdrawalActivity> controller;
    private WithdrawalActivity a;

    @Before
    public void setUp() {
        b = TestBackend.get();
        user = TestBackend.login();
        // setup: a balance, a pay password (set by ChangePayPawActivity) and an Alipay payout method
        user.addProperty("money", "100.00");
        // These values go onto the user record that the backend reads, so no API call is needed to
        // set them.
        user.addProperty("pay_password", "123456");
        JsonObject m = new JsonObject();
        m.add("user_id", user.get("id"));
        // This row's bank_id is 2. chosenMethodKeptWhenTheListReloads later adds ids 3 and 1 and
        // expects its record to carry 3.
        m.addProperty("bank_id", 2);
        m.addProperty("name", "支付宝");
        m.addProperty("cate", 2);
        m.addProperty("bank_name", "支付宝");
        m.addProperty("bank_code", b.baseUrl() + "/static/code.png");
        b.insert("member_banks", m);
        controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        a = controller.get();
        // Waits until the list holds exactly this one method, so every test begins with the
        // methods loaded.
        Await.until(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1, 30000);
    }

    @Test
    public void withdrawLowersBalanceAndKeepsRecord() {
        EditText amount = a.findViewById(R.id.edit_amount);
        assertEquals("可提现金额：100.00", amount.getHint().toString());
        assertTrue(TestBackend.texts(a.getWindow().getDecorView()).contains("提现到支付宝"));
        amount.setText("50");
        // Fee and net follow from 50: 2.50 is 5% of 50, and 47.50 is 50 minus 2.50.
        assertEquals("2.50", ((TextView) a.findViewById(R.id.service_money)).getText().toString());
        assertEquals("47.50", ((TextView) a.findViewById(R.id.into_money)).getText().toString());
        confirm("123456");
        Await.until(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // The balance drops by the gross amount, 100.00 minus 50 giving 50.00, while the record
        // keeps the 2.50 fee separately.
        assertEquals("50.00", user.get("money").getAsString());
        JsonObject rec = b.find("withdrawal_records", "user_id", user.get("id").getAsString());
        assertEquals("50.00", rec.get("money").getAsString());
        assertEquals("2.50", rec.get("charge").getAsString());
    }

    @Test
    public void refusals() {
        EditText amount = a.findViewById(R.id.edit_amount);
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("5");
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("提现金额不能小于10", ShadowToast.getTextOfLatestToast());
        // A lone dot counts as no amount and gets the same toast as an empty field.
        amount.setText(".");
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 500 passes the screen's checks but exceeds the 100.00 balance. The refusal must leave
        // the balance unchanged and store no record.
        amount.setText("500");
        confirm("123456");
        Await.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 30000);
        assertEquals("100.00", user.get("money").getAsString());
        assertEquals(null, b.find("withdrawal_records", "user_id", user.get("id").getAsString()));
    }

    @Test
    public void amountTypedBeforeTheInfoComes() {
        // While this block holds the lock, the screen has neither the fee nor the minimum, so the
        // fee row stays hidden and the confirm button still opens the password dialog.
        synchronized (b) { // the stand-in answers nothing meanwhile, so fee and minimum are not known yet
            WithdrawalActivity early = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
            ((EditText) early.findViewById(R.id.edit_amount)).setText("50");
            assertEquals(View.GONE, early.findViewById(R.id.tax_layout).getVisibility());
            early.findViewById(R.id.bt_confirm).performClick();
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edit_pwd).isShown());
        }
    }

    @Test
    public void chosenMethodKeptWhenTheListReloads() {
        // A second method with id 3 appears after the pause/resume reload, and the row at position
        // 1 is then chosen.
        addMethod(3, "微信");
        controller.pause().resume();
        RecyclerView rows = a.findViewById(R.id.recyclerview);
        Await.until(() -> TestBackend.texts(rows).contains("提现到微信"), 30000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // a bank card added on the add screen; back here the list reloads
        addMethod(1, "银行卡");
        // A third method reloads the list again, and the withdrawal must still go to the chosen id
        // 3, whatever row the reload now puts at each position.
        controller.pause().resume();
        Await.until(() -> TestBackend.texts(rows).contains("提现到银行卡"), 30000);
        ((EditText) a.findViewById(R.id.edit_amount)).setText("50");
        confirm("123456");
        Await.until(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // The record is read while holding the backend's lock, like the other direct reads of its
        // tables in these tests.
        synchronized (b) {
            assertEquals("3", b.find("withdrawal_records", "user_id", user.get("id").getAsString()).get("bank_id").getAsString());
        }
    }

    /**
     * Rows added this way carry only the user, the id and the bank name, which is enough for the
     * list to show them as a method.
     */
    private void addMethod(int bankId, String name) {
        JsonObject m = new JsonObject();
        m.add("user_id", user.get("id"));
        m.addProperty("bank_id", bankId);
        m.addProperty("bank_name", name);
        b.insert("member_banks", m);
    }

    /** 确认提现, then the pay password in the six-digit dialog. */
    private void confirm(String password) {
        // The screen's confirm button and the dialog's confirm button share the id bt_confirm, so
        // each is looked up in its own window.
        a.findViewById(R.id.bt_confirm).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_pwd)).setText(password);
        d.findViewById(R.id.bt_confirm).performClick();
    }
}
