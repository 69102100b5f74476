/*
 * Tests adding, listing and removing a bank card through the card screens against the test
 * backend. The add form is filled by fill(), which picks the bank and card type from wheel
 * dialogs. The SMS code is read from the backend's sent codes, and the result is checked both by
 * toasts and in the bank_cards table. The first test stops the list activity while the add screen
 * runs and restarts it afterwards, so the list reloads with the new card.
 */
package com.telromex.www.activity.my.bankcard;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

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
import static org.robolectric.Shadows.shadowOf;

/** J34: a bank card bound after the SMS step (card_bin looks the bank up by the card number), listed and unbound. */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {
    /**
     * Entered in the form and used as the prefix of the key under which the backend keeps the
     * quick_pay SMS code.
     */
    private static final String PHONE = "13912345678";
    private Backend b;
    private JsonObject user;

    @Before
    public void setUp() {
        b = TestBackend.get();
        user = TestBackend.login();
    }

    @Test
    public void bindListAndUnbind() {
        ActivityController<BankCardActivity> c = Robolectric.buildActivity(BankCardActivity.class).setup();
        BankCardActivity cards = c.get();
        // A new user starts with no card, so the empty-state view must show before anything is
        // added.
        Await.until(() -> cards.findViewById(R.id.rl_no_card).isShown(), 30000);
        cards.findViewById(R.id.tv_add).performClick();
        assertEquals(BankCardAddActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        // Stopping here and restarting later means the list reloads on return, as it would after
        // the add screen finished.
        c.pause().stop();

        BankCardAddActivity a = fill("6222020200112233445");
        a.findViewById(R.id.tv_getCode).performClick();
        Await.until(() -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()), 30000);
        ((EditText) a.findViewById(R.id.ed_sms_code)).setText(b.smsCodes.get(PHONE + "|quick_pay"));
        a.findViewById(R.id.btn_add).performClick();
        Await.until(a::isFinishing, 30000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        c.restart().start().resume();
        RecyclerView list = cards.findViewById(R.id.recyclerview);
        // One card gives three texts: bank name, card type and the masked number ending in the
        // card number's last four digits.
        Await.until(() -> TestBackend.texts(list).size() == 3, 30000);
        assertEquals("[示例银行, 储蓄卡, **** **** **** 3445]", TestBackend.texts(list).toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        Await.until(() -> cards.findViewById(R.id.rl_no_card).isShown(), 30000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Unbinding removes the user's row from bank_cards, not only the list entry.
        assertEquals(null, b.find("bank_cards", "user_id", user.get("id").getAsString()));
    }

    @Test
    public void unknownCardAndEmptyFieldRefused() {
        BankCardAddActivity a = fill("1234567890123456");
        a.findViewById(R.id.tv_getCode).performClick();
        Await.until(() -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()), 30000);
        ((EditText) a.findViewById(R.id.ed_sms_code)).setText(b.smsCodes.get(PHONE + "|quick_pay"));
        a.findViewById(R.id.btn_add).performClick();
        // The backend refuses this card number after the SMS step.
        Await.until(() -> "暂不支持该银行卡".equals(ShadowToast.getTextOfLatestToast()), 30000);
        ((EditText) a.findViewById(R.id.ed_id_card)).setText("");
        a.findViewById(R.id.btn_add).performClick();
        // An empty id card field is refused by the form itself, so the toast is checked at once
        // without waiting for the backend.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, b.find("bank_cards", "user_id", user.get("id").getAsString()));
    }

    /** The add-card form filled in, bank and card type picked in the bottom wheels. */
    private static BankCardAddActivity fill(String cardNo) {
        BankCardAddActivity a = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        // The bank list loads asynchronously, so the test clicks again on every poll until a
        // dialog is showing.
        Await.until(() -> { // the banks (bank_lists) have come
            a.findViewById(R.id.tv_bank_name).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 30000);
        pickFirst();
        a.findViewById(R.id.tv_type_name).performClick();
        pickFirst();
        ((EditText) a.findViewById(R.id.ed_bank_card_owner)).setText("张三");
        ((EditText) a.findViewById(R.id.ed_id_card)).setText("110101199001011234");
        ((EditText) a.findViewById(R.id.ed_bank_card_no)).setText(cardNo);
        ((EditText) a.findViewById(R.id.ed_phone)).setText(PHONE);
        return a;
    }

    /**
     * Finds the wheel dialog by position: the first child of the content view is a box whose child
     * 1 is the NumberPicker, set here to its first value, and the click goes to the third child of
     * the box's first child group. Any change to that layout order breaks this lookup.
     */
    private static void pickFirst() {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) box.getChildAt(1)).setValue(0);
        ((ViewGroup) box.getChildAt(0)).getChildAt(2).performClick();
    }
}
