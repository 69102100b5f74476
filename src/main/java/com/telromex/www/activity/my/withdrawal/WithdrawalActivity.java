/*
 * Shows the withdrawal form and submits a withdrawal. Each onResume posts to the info endpoint,
 * and its reply fills the balance hint, the HTML explanation, the fee percentage, the minimum
 * amount and the payout method rows. While the user types an amount, setTaxData recomputes the fee
 * and the amount received from the loaded fee. A tap on a method row records its bank_id. The
 * confirm button checks the amount, then opens a password dialog whose own confirm posts bank_id,
 * password and amount through withdrawal().
 */
package com.telromex.www.activity.my.withdrawal;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.WithdrawalAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.WithdrawalBean;
import com.telromex.www.view.MyEditTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends BaseActivity {
    private EditText editAmount;

    private ImageView imageAdd;
    private TextView textAdd;
    private ImageView imageManager;
    private TextView textManager;
    private TextView tvAll;
    private RoundLinearLayout taxLayout;
    private TextView tixianMoney;
    private TextView serviceMoney;
    private TextView intoMoney;
    private RecyclerView recyclerview;
    private TextView tvTips;
    private Button btConfirm;

    /**
     * Starts empty, so the adapter shows no rows before the first reply; getData replaces it and
     * hands the same object to the adapter, so row positions in the click handler index this list.
     */
    private List<WithdrawalBean> list = new ArrayList<>();
    private WithdrawalAdapter adapterwalAdapter;
    /**
     * Percentage as text from the server; while it is empty, onTextChanged keeps the fee summary
     * hidden instead of parsing it.
     */
    private String fee = "";
    /**
     * Index of the chosen method row, 0 by default; it survives reloads so getData can re-read
     * bank_id from the same row.
     */
    int payIndex = 0;
    /**
     * Id sent with the withdrawal; it stays 0 until a reply with at least payIndex+1 rows arrives
     * or a row is tapped.
     */
    private int bank_id;
    /**
     * Stays null until the first successful getData, which the confirm check tests for.
     */
    private String min_amount;
    private String money;//可提现金额
    private Dialog dialog;
    private String password;//提现密码

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter must exist before onResume runs getData, whose callback writes
        // into them.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not once in onCreate, refreshes the methods after the add and
        // manage screens return here.
        getData();
    }

    private void initView() {

        setTitle("提现");

        editAmount = findViewById(R.id.edit_amount);
        imageAdd = findViewById(R.id.image_add);
        textAdd = findViewById(R.id.text_add);
        imageManager = findViewById(R.id.image_manager);
        textManager = findViewById(R.id.text_manager);
        tvAll = findViewById(R.id.tv_all);
        taxLayout = findViewById(R.id.tax_layout);
        tixianMoney = findViewById(R.id.tixian_money);
        serviceMoney = findViewById(R.id.service_money);
        intoMoney = findViewById(R.id.into_money);
        recyclerview = findViewById(R.id.recyclerview);
        tvTips = findViewById(R.id.tv_tips);
        btConfirm = findViewById(R.id.bt_confirm);

        // All six clickable views are handled by the onClick switch below.
        imageAdd.setOnClickListener(this);
        textAdd.setOnClickListener(this);
        imageManager.setOnClickListener(this);
        textManager.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        btConfirm.setOnClickListener(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object and later uses setIndex to mark the selected
        // row.
        adapterwalAdapter = new WithdrawalAdapter(R.layout.withdarwal_way_item, list,this);
        recyclerview.setAdapter(adapterwalAdapter);
        adapterwalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All rows are redrawn so that the old row loses its mark and the tapped row gains
                // it.
                payIndex = position;
                bank_id = list.get(position).getBank_id();
                adapterwalAdapter.setIndex(position);
                adapterwalAdapter.notifyDataSetChanged();
            }
        });
        editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, a lone decimal point or a fee not yet loaded hides the fee
                // summary; any other text recomputes it on every keystroke.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString()) || TextUtils.isEmpty(fee)) {
                    taxLayout.setVisibility(View.GONE);
                } else {
                    taxLayout.setVisibility(View.VISIBLE);
                    setTaxData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the summary from the typed amount. Example: fee "5", amount "100" gives fee rate 0.05,
     * service 5.00 and received 95.00. The service rounds up and the received amount down to two
     * decimals, so the two add up to the amount.
     */
    private void setTaxData(String amountText) {
        tixianMoney.setText(amountText);
        // Dividing by 100 always terminates, so divide needs no scale or rounding mode; fee "0.6"
        // gives a rate of 0.006.
        BigDecimal feeRate = new BigDecimal(fee).divide(new BigDecimal(100));
        BigDecimal amount = new BigDecimal(amountText);
        // Example: fee "0.6" and amount "10.05" give a product of 0.0603, so the service shows
        // 0.07 and the amount received, 9.9897, shows 9.98; together they make 10.05.
        serviceMoney.setText(amount.multiply(feeRate).setScale(2, RoundingMode.UP).toString());
        intoMoney.setText(amount.subtract(amount.multiply(feeRate)).setScale(2,RoundingMode.DOWN) .toString());
    }


    /**
     * 获取提现信息
     */
    private void getData() {
        JsonData data = JsonData.newMap();
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                money = jsonData.optJson("data").optString("money");
                // The same balance string is what the all button copies into the field.
                editAmount.setHint("可提现金额："+money);
                // The explanation comes as HTML markup and is rendered into styled text.
                tvTips.setText(Html.fromHtml(jsonData.optJson("data").optString("explain")));
                fee = jsonData.optJson("data").optString("fee");
                // The field is reassigned and the new list goes to the adapter, so the click
                // handler and the adapter keep sharing one list.
                list = GsonUtil.ToList(jsonData.optJson("data").optString("method"), WithdrawalBean.class);
                adapterwalAdapter.setList(list);
                adapterwalAdapter.notifyDataSetChanged();
                // The row the adapter marks (payIndex) stays chosen; with a list too short for
                // it, bank_id keeps whatever value it had before.
                if (list.size() > payIndex) {
                    bank_id = list.get(payIndex).getBank_id();
                }
                // With three or more methods the add link and icon are hidden; nothing in this
                // class shows them again.
                if (list.size() >= 3) {
                    textAdd.setVisibility(View.GONE);
                    imageAdd.setVisibility(View.GONE);
                }
                min_amount = jsonData.optJson("data").optString("min_amount");
            }

            // A server-side error and a transport failure are both reported only by a toast of the
            // message.
            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }


            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.example/api/v1/withdrawal/member_bank/info", data);
    }

    /**
     * 立即提现
     */
    private void withdrawal() {
        JsonData data = JsonData.newMap();
        // bank_id, password and the trimmed amount are the only request fields; password is set by
        // the dialog just before this call.
        data.put("bank_id", bank_id);
        data.put("password2", password);
        data.put("money",editAmount.getText().toString().trim());
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
               // On success the field and balance hint keep their values until the next getData.
               showToast("提现成功");
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }


            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.example/api/v1/withdrawal/withdrawal_records/withdrawal", data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_add:
            case R.id.image_add:
                startIntent(AddWithdrawalTypeActivity.class);
                break;
            case R.id.image_manager:
            case R.id.text_manager:
                startIntent(WithdrawalManagerActivity.class);
                break;
            case R.id.tv_all:
                // Setting the text fires the TextWatcher, which fills the fee summary; before the
                // first reply money is null, the field becomes empty and the summary is hidden.
                editAmount.setText(money);
                break;
            case R.id.bt_confirm:
                String amount = editAmount.getText().toString().trim();
                // A lone point passes the empty check yet is not a number, so it is rejected here
                // too.
                if (TextUtils.isEmpty(amount) || ".".equals(amount)) {
                    showToast("请输入提现金额");
                    return;
                }
                // The minimum is compared as float values parsed from the two strings; until
                // getData has loaded it, the server checks it alone.
                if (min_amount != null && Float.valueOf(amount) < Float.valueOf(min_amount)) {
                    showToast("提现金额不能小于"+min_amount);
                    return;
                }
                showPwdDialog();
                break;
        }
    }

    private void showPwdDialog() {
        // A new dialog is built on each confirm and stored in the field, so the listeners below
        // dismiss the one just shown.
        dialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pwd_dialog, null);
        MyEditTest editTest = view.findViewById(R.id.edit_pwd);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        Button btConfirm = view.findViewById(R.id.bt_confirm);
        // The dialog is shown before its content and width are set, so the window exists when its
        // attributes are changed.
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        /*设置dialog在屏幕中的大小*/
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为屏幕宽度
        lp.width = (int) (defaultDisplay.getWidth() * 0.9);
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗口
        dialog.getWindow().setAttributes(lp);


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly six characters, after trimming, proceed; any other length leaves
                // the dialog open without a message.
                if (editTest.getText().toString().trim().length() == 6) {
                    dialog.dismiss();
                    // The password is kept in the field because withdrawal() reads it from there
                    // rather than from a parameter.
                    password = editTest.getText().toString().trim();
                    withdrawal();
                }
            }
        });

    }
}
