/*
 * Tests adding and editing payout methods on AddWithdrawalTypeActivity, reached from
 * WithdrawalActivity and WithdrawalManagerActivity, and checks what lands in the backend's
 * member_banks table. The helper open waits until the method-type dialog can be shown, which is
 * taken to mean the types have loaded. pick then selects a type by its label on that dialog's
 * wheel. One test adds a bank card from typed fields and a code method from an uploaded image,
 * lists both, and edits the card. The other checks the refusals for missing fields and that no row
 * was stored.
 */
package com.telromex.www.activity.my.withdrawal;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: payout methods added (bank card fields for cate 1, an uploaded payment code otherwise), listed and edited. */
@RunWith(RobolectricTestRunner.class)
public class AddWithdrawalTypeActivityTest {
    /**
     * Both fields are set afresh before each test, so every test starts with its own login and the
     * backend handle.
     */
    private Backend b;
    private JsonObject user;

    @Before
    public void setUp() {
        b = TestBackend.get();
        user = TestBackend.login();
    }

    @Test
    public void addListAndEditMethods() throws Exception {
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        w.findViewById(R.id.text_add).performClick();
        // getNextStartedActivity pops the intent that the add button started, and open builds the
        // add screen from it.
        AddWithdrawalTypeActivity a = open(shadowOf(w).getNextStartedActivity());
        pick(a, "银行卡");
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_card_no)).setText("6222020200112233445");
        ((EditText) a.findViewById(R.id.et_bank)).setText("示例银行");
        a.findViewById(R.id.bt_confirm).performClick();
        Await.until(a::isFinishing, 30000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        w.findViewById(R.id.text_add).performClick();
        a = open(shadowOf(w).getNextStartedActivity());
        pick(a, "支付宝");
        a.findViewById(R.id.tv_upload).performClick();
        TestBackend.pickImage();
        // bank_code is a private field of the screen that holds the value later stored as the
        // row's bank_code, so the test reads it by reflection.
        java.lang.reflect.Field code = AddWithdrawalTypeActivity.class.getDeclaredField("bank_code");
        code.setAccessible(true);
        // The lambda below needs an effectively final reference, and a is reassigned later, so the
        // current screen is copied into shown.
        AddWithdrawalTypeActivity shown = a;
        Await.until(() -> field(code, shown) != null, 30000); // uploaded as soon as it is picked
        a.findViewById(R.id.bt_confirm).performClick();
        Await.until(a::isFinishing, 30000);
        // The row is looked up by the exact value the screen held, which ties the stored row to
        // this upload.
        JsonObject alipay = b.find("member_banks", "bank_code", (String) field(code, a));
        assertEquals("支付宝", alipay.get("name").getAsString());
        assertTrue(alipay.get("bank_code").getAsString().startsWith(b.baseUrl() + "/uploads/"));

        w.findViewById(R.id.text_manager).performClick();
        WithdrawalManagerActivity m = Robolectric.buildActivity(WithdrawalManagerActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        RecyclerView list = m.findViewById(R.id.recyclerview);
        // texts returns the list's visible labels in order, one per row as the next assert shows,
        // so a size of 2 means both methods have loaded.
        Await.until(() -> TestBackend.texts(list).size() == 2, 30000);
        assertEquals("[银行卡, 支付宝]", TestBackend.texts(list).toString());
        // Clicking the first row, the bank card, starts the add screen for that method. Its intent
        // is replayed, so the screen opens filled in with the saved name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = shadowOf(m).getNextStartedActivity();
        a = Robolectric.buildActivity(AddWithdrawalTypeActivity.class, edit).setup().get();
        assertEquals("张三", ((EditText) a.findViewById(R.id.et_name)).getText().toString());
        ((EditText) a.findViewById(R.id.et_bank)).setText("测试银行");
        a.findViewById(R.id.bt_confirm).performClick();
        Await.until(a::isFinishing, 30000);
        // The card is found by its number, which the edit left unchanged, and then its new bank
        // name and owning user are checked.
        JsonObject card = b.find("member_banks", "bank_number", "6222020200112233445");
        assertEquals("测试银行", card.get("bank_name").getAsString());
        assertEquals(user.get("id").getAsString(), card.get("user_id").getAsString());
    }

    @Test
    public void emptyFieldsRefused() {
        // With a null intent, Robolectric builds the screen with a default intent, the plain add
        // case.
        AddWithdrawalTypeActivity a = open(null);
        pick(a, "银行卡");
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        // The name typed earlier stays, but no code image has been picked, so switching type leads
        // to the code refusal.
        pick(a, "微信");
        a.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请选择收款码", ShadowToast.getTextOfLatestToast());
        // Neither refusal may store a row for this user.
        assertEquals(null, b.find("member_banks", "user_id", user.get("id").getAsString()));
    }

    /**
     * Wraps Field.get so that it can be called inside lambdas without a checked exception; an
     * access failure becomes an AssertionError that fails the test.
     */
    private static Object field(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The add screen, once the method types (add_lists) have come. */
    private static AddWithdrawalTypeActivity open(Intent intent) {
        AddWithdrawalTypeActivity a = Robolectric.buildActivity(AddWithdrawalTypeActivity.class, intent).setup().get();
        // Each attempt clicks the type field again until a dialog is showing. That dialog is then
        // dismissed, so pick starts with no dialog open.
        Await.until(() -> {
            a.findViewById(R.id.tv_way).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 30000);
        ShadowDialog.getLatestDialog().dismiss();
        return a;
    }

    /** Picks the named method in the bottom wheel. */
    private static void pick(AddWithdrawalTypeActivity a, String name) {
        a.findViewById(R.id.tv_way).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The wheel dialog is reached by child position: the content's first child holds a header
        // row at index 0 and the NumberPicker at index 1, and the header's child at index 2
        // applies the choice.
        ViewGroup root = (ViewGroup) d.findViewById(android.R.id.content);
        ViewGroup box = (ViewGroup) root.getChildAt(0);
        NumberPicker wheel = (NumberPicker) box.getChildAt(1);
        // The wheel's value is set to the label's position in its displayed values.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(name));
        ((ViewGroup) box.getChildAt(0)).getChildAt(2).performClick();
        // The type field showing the picked label is how the helper knows the choice was applied.
        assertTrue(((TextView) a.findViewById(R.id.tv_way)).getText().toString().equals(name));
    }
}
