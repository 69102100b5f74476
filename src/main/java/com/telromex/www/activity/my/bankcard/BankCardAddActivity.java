/*
 * Binds a new bank card in three steps: the user enters cardholder details, picks a bank and a
 * card type from server-supplied lists, requests an SMS code and then submits. onCreate loads the
 * bank list once into list and bankNameList. Choosing a bank fills bankTypeList and bank_id;
 * choosing a type sets bank_type. getNet(0) validates the form and requests the code, which stores
 * order_id. getNet(1) runs the same validation, adds the code and order_id, binds the card and
 * closes the screen on success.
 */
package com.telromex.www.activity.my.bankcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BankNameTypeBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.TimerCount;
import com.telromex.www.view.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡
 */
public class BankCardAddActivity extends BaseActivity {

    private EditText edBankCardOwner;//姓名
    private EditText edIdCard;//身份证号码
    private TextView tvBankName;//银行名称
    private EditText edBankCardNo;//银行卡号
    private TextView tvTypeName;//银行卡类型
    private EditText edPhone;//银行预留手机号
    private TextView tvGetCode;//获取验证码
    private EditText edSmsCode;//验证码
    private Button btnAdd;//确认添加

    /**
     * Indexed in parallel with bankNameList, because the names are appended in the same order, so
     * a wheel position selects the matching bank here.
     */
    private List<BankNameTypeBean> list = new ArrayList<>();

    List<String> bankNameList = new ArrayList<>();//银行名称
    List<String> bankTypeList = new ArrayList<>();//银行卡类型名称

    private int bank_id; //银行id
    /**
     * Kept so the type picker can read the type code from this bank's types.
     */
    private int bank_id_postion;//所选银行在列表中的位置

    /**
     * Null until a type is picked and reset to "" when the bank changes, so validation forces a
     * new type choice.
     */
    private String bank_type; //银行卡类型

    /**
     * Stays 0 until a code request succeeds; it is sent with the bind request.
     */
    private int order_id;//验证码返回的订单ID


    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加银行卡");

        initView();
        // The bank picker shows nothing until this request returns.
        getBankNameType();
    }

    private void initView() {
        edBankCardOwner = findViewById(R.id.ed_bank_card_owner);
        edIdCard = findViewById(R.id.ed_id_card);
        tvBankName = findViewById(R.id.tv_bank_name);
        edBankCardNo = findViewById(R.id.ed_bank_card_no);
        tvTypeName = findViewById(R.id.tv_type_name);
        edPhone = findViewById(R.id.ed_phone);
        tvGetCode = findViewById(R.id.tv_getCode);
        edSmsCode = findViewById(R.id.ed_sms_code);
        btnAdd = findViewById(R.id.btn_add);

        btnAdd.setOnClickListener(this);
        tvBankName.setOnClickListener(this);
        tvTypeName.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }


    /**
     * 得到银行卡名称等数据
     */
    private void getBankNameType() {
        final JsonData data = JsonData.newMap();
        data.put("category", "1");
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData s) {
                list = GsonUtil.ToList(s.optString("data"), BankNameTypeBean.class);

                // Names are appended without clearing; this request is made only from onCreate.
                for (int i = 0; i < list.size(); i++) {
                    bankNameList.add(list.get(i).getBank_name());
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String s, Exception e) {
                showToast(s);
            }
        }.post(mContext, "https://api.bankcard.example/api/v1/quick_pay/quick_bank/bank_lists", data);
    }

    /**
     * @param type 0 是得到code  1 是提交所有
     */
    private void getNet(int type) {
        // Checks run in this order and the first empty field shows its toast and stops both the
        // code request and the bind.
        if (TextUtils.isEmpty(edBankCardOwner.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edIdCard.getText().toString())) {
            showToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(tvBankName.getText().toString())) {
            showToast("请选择银行");
            return;
        }
        // The stored type code is checked rather than the type text, so a type cleared by a bank
        // change counts as missing.
        if (TextUtils.isEmpty(bank_type)) {
            showToast("请选择类型");
            return;
        }
        if (edPhone.getText().toString().trim().equals("")) {
            showToast("请输入您的手机号码");
            return;
        } else if (!(edPhone.getText().toString().trim().length() == 11)) {
            showToast("请输入正确的手机号码");
            return;
        }

        // The same fields go to both requests; the text is sent untrimmed.
        final JsonData data = JsonData.newMap();
        data.put("bank_card_owner", edBankCardOwner.getText().toString());
        data.put("id_card", edIdCard.getText().toString());
        data.put("phone", edPhone.getText().toString());
        data.put("bank_id", bank_id);
        data.put("bank_card_no", edBankCardNo.getText().toString());
        data.put("type", bank_type);

        // Type 0 shows the loading indicator, and every getCode callback dismisses it.
        if (type == 0) {
            showLoading();
            getCode(data);
        } else {
            // The SMS code is required only for the bind step.
            if (TextUtils.isEmpty(edSmsCode.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
            data.put("sms_code", edSmsCode.getText().toString());
            // Comes from the last successful code request, or 0 if none succeeded.
            data.put("order_id", order_id);

            addBankCard(data);
        }
    }


    /**
     * 获取验证码
     *
     * @param data
     */
    private void getCode(JsonData data) {

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData s) {
                dismissLoading();
                // The order id is read from the "data" object of the response.
                order_id = s.optJson("data").optInt("order_id");
                showToast("发送成功，请注意查收！");
                // The timer is given 60000 ms, a 1000 ms step and the code button.
                TimerCount timerCount = new TimerCount(mContext, 60000, 1000, tvGetCode);
                timerCount.start();//启动计时器
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onBaseFail(String s, Exception e) {
                dismissLoading();
                showToast(s);
            }
        }.post(mContext, "https://api.bankcard.example/api/v1/quick_pay/quick_bank/quick_pay_sms", data);
    }

    /**
     * 绑定银行卡
     */
    private void addBankCard(JsonData data) {
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData s) {
                showToast("添加成功");
                // Closing returns to the card list, whose onResume reloads the cards.
                finish();
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String s, Exception e) {
                showToast(s);
            }
        }.post(mContext, "https://api.bankcard.example/api/v1/quick_pay/quick_bank/card_bin", data);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getCode://获取验证码
                getNet(0);
                break;
            case R.id.btn_add://添加银行卡
                getNet(1);
                break;
            case R.id.tv_bank_name://银行卡
                AppUtil.hideSoftInput(this);
                MyUtil.alertBottomWheelOption(mContext, bankNameList, new MyUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {

                        // A new bank resets the type list, the type code and its text so a type
                        // from the previous bank cannot be submitted.
                        bankTypeList.clear();
                        // Type names are copied in the bank's own type order, which the type
                        // picker relies on.
                        for (int i = 0; i < list.get(postion).getTypes().size(); i++) {
                            bankTypeList.add(list.get(postion).getTypes().get(i).getName());
                        }
                        bank_id = list.get(postion).getId();
                        bank_type = "";
                        bank_id_postion = postion;
                        tvBankName.setText(bankNameList.get(postion).toString());
                        tvTypeName.setText("");
                    }
                });
                break;
            case R.id.tv_type_name://类型
                AppUtil.hideSoftInput(this);
                // bankTypeList is filled only by a bank choice, so the type picker is blocked
                // until a bank is shown.
                if (TextUtils.isEmpty(tvBankName.getText().toString())) {
                    showToast("请选择所属银行");
                    return;
                }
                MyUtil.alertBottomWheelOption(mContext, bankTypeList, new MyUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tvTypeName.setText(bankTypeList.get(postion).toString());
                        // The picked position indexes both bankTypeList and this bank's types, and
                        // the code stored here is what gets submitted, not the display name.
                        bank_type = list.get(bank_id_postion).getTypes().get(postion).getType();
                    }
                });
                break;
        }
    }
}
