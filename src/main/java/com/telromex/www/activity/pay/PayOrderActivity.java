/*
 * Shows an order's summary and lets the user pay it by one of three routes: pay_type 1 hands
 * server-issued parameters to PayManager, 2 opens the returned URL in PaymentActivity, and 4
 * charges a saved bank card after an SMS code. Each resume reloads the order details for goods_id
 * and the card list, so cards added in BankCardAddActivity appear on return. The two method icons,
 * the card adapter's selected index and pay_type are shared state that the click handlers keep in
 * step. A card payment takes two requests in order: pay() stores min_pay_order_no in codeNum, then
 * payBank() confirms it with the code typed in the dialog.
 */
package com.telromex.www.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.my.OrderActivity;
import com.telromex.www.activity.my.bankcard.BankCardAddActivity;
import com.telromex.www.adapter.PayBankCardAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BankCardBean;
import com.telromex.www.util.PayManager;
import com.telromex.www.view.BaseDialog;
import com.telromex.www.view.MyEditTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认支付
 */
public class PayOrderActivity extends BaseActivity {
    private RoundLinearLayout rllClass, rllMaker;
    private RoundedImageView rivImg;
    private TextView tvTitle, tvK, tvPrice, tvCouponPrice, tvHongbaoPrice, tvActualPrice, tvPay, tvMakerPrice;
    private RelativeLayout rlWxpay, rlAlipay;
    private ImageView ivWxpay, ivAilpay;
    private LinearLayout llCouponPrice, llHongbaoPrice, llAddBank, llAllBank;
    RecyclerView recyclerview;
    PayBankCardAdapter adapter;
    private String coupon_id;
    private String hongbao_id;

    /**
     * type picks the layout (0 or 2 the course card, 1 the other card) and comes from the intent.
     * pay_type starts at 1 to match the icon checked in initView. bank_id is sent only when
     * pay_type is 4.
     */
    private int type = 0, bank_id, pay_type = 1;
    /**
     * goods_id is sent as order_id to both the details and pay requests. codeNum holds the pending
     * card order number between pay() and payBank().
     */
    private String goods_id, codeNum;


    @Override
    protected int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent, which selects the course layout.
        type = getIntent().getIntExtra("type", 0);
        goods_id = getIntent().getStringExtra("goods_id");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, not only on create, so the card list refreshes after the
        // user returns from adding a card.
        getData();
        getBankData();
    }

    private void initView() {
        setTitle("确认订单");
        rllClass = findViewById(R.id.rll_class);
        rllMaker = findViewById(R.id.rll_maker);
        // Any type other than 0, 1 or 2 leaves both cards at the visibility set in the layout.
        if (type == 0 || type == 2) {
            rllClass.setVisibility(View.VISIBLE);
            rllMaker.setVisibility(View.GONE);
        } else if (type == 1) {
            rllClass.setVisibility(View.GONE);
            rllMaker.setVisibility(View.VISIBLE);
        }
        rivImg = findViewById(R.id.riv_img);
        tvTitle = findViewById(R.id.tv_title);
        tvK = findViewById(R.id.tv_k);
        tvPrice = findViewById(R.id.tv_price);
        tvCouponPrice = findViewById(R.id.tv_coupon_price);
        tvHongbaoPrice = findViewById(R.id.tv_hongbao_price);
        rlWxpay = findViewById(R.id.rl_wxpay);
        ivWxpay = findViewById(R.id.iv_wxpay);
        rlAlipay = findViewById(R.id.rl_alipay);
        ivAilpay = findViewById(R.id.iv_ailpay);
        tvActualPrice = findViewById(R.id.tv_actual_price);
        llCouponPrice = findViewById(R.id.ll_coupon_price);
        llHongbaoPrice = findViewById(R.id.ll_hongbao_price);
        tvPay = findViewById(R.id.tv_pay);

        rlWxpay.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        // Marks the first method as chosen, which matches pay_type's initial value of 1.
        ivWxpay.setImageResource(R.mipmap.ic_gou);


        tvMakerPrice = findViewById(R.id.tv_maker_price);
        recyclerview = findViewById(R.id.recyclerview);
        llAddBank = findViewById(R.id.ll_add_bank);
        llAllBank = findViewById(R.id.ll_all_bank);
        llAddBank.setOnClickListener(this);
        llAllBank.setOnClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // list is still the empty initial list here. getBankData later passes the server's cards
        // in through setList.
        adapter = new PayBankCardAdapter(R.layout.item_pay_bank, list, mContext);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Selecting a card clears both method icons and switches to card payment. The
                // charge itself waits for the pay button.
                PayOrderActivity.this.adapter.setIndex(position);
                PayOrderActivity.this.adapter.notifyDataSetChanged();
                ivWxpay.setImageResource(R.mipmap.ic_quan);
                ivAilpay.setImageResource(R.mipmap.ic_quan);
                pay_type = 4;
                // position indexes the list field, which getBankData has replaced with the parsed
                // cards.
                bank_id = list.get(position).getId();

            }
        });
    }

    private void getData() {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("order_id", goods_id);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                // Order details arrive under data. The course layout shows the name, course count,
                // original price and discounts, while other types show only the final price, in
                // two places.
                if (type == 0 || type == 2) {
                    tvTitle.setText(json.optJson("data").optString("name"));
                    tvK.setText("课程：" + json.optJson("data").optString("num") + "个课程");
                    tvPrice.setText("¥" + json.optJson("data").optString("price"));
                    tvActualPrice.setText("¥" + json.optJson("data").optString("actual_price"));

                    String couponPrice = json.optJson("data").optString("coupon_price");
                    String hongbaoPrice = json.optJson("data").optString("hongbao_price");

                    // A discount row is revealed only when its value is not the string "0". For
                    // example, a coupon_price of "5" shows the row as "-5".
                    if (!couponPrice.equals("0")) {
                        llCouponPrice.setVisibility(View.VISIBLE);
                        tvCouponPrice.setText("-" + couponPrice);
                    }
                    if (!hongbaoPrice.equals("0")) {
                        llHongbaoPrice.setVisibility(View.VISIBLE);
                        tvHongbaoPrice.setText("-" + hongbaoPrice);
                    }

                } else {
                    tvMakerPrice.setText("¥" + json.optJson("data").optString("actual_price"));
                    tvActualPrice.setText("¥" + json.optJson("data").optString("actual_price"));
                }


            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String error, Exception e) {
                showToast(error);
            }
        }.post(mContext, "https://api.shop.example/api/v1/order/details", jsonData);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Choosing a direct method sets the card adapter's index to -1, which clears its highlight
        // so only one choice appears selected.
        switch (view.getId()) {
            case R.id.rl_wxpay:
                pay_type = 1;
                ivWxpay.setImageResource(R.mipmap.ic_gou);
                ivAilpay.setImageResource(R.mipmap.ic_quan);
                adapter.setIndex(-1);
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_alipay:
                pay_type = 2;
                ivWxpay.setImageResource(R.mipmap.ic_quan);
                ivAilpay.setImageResource(R.mipmap.ic_gou);
                adapter.setIndex(-1);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_pay:
                pay();
                break;
            case R.id.ll_all_bank:
                // A pick in the full-list dialog pays at once, unlike the inline list, which only
                // selects. Loading is shown here before pay() runs.
                BaseDialog.showPayBankDialog(this, list, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        pay_type = 4;
                        bank_id = list.get(position).getId();
                        showLoading();
                        pay();
                    }
                });
                break;
            case R.id.ll_add_bank:
                startIntent(BankCardAddActivity.class);
                break;

        }
    }

    /**
     * Builds the request from the current pay_type. "payment" is added only for 1 and bank_id only
     * for 4, so pay_type 2 sends just method, order_id and pay_type.
     */
    private void pay() {

        JsonData jsonData = JsonData.newMap();
        jsonData.put("method", "APP");
        jsonData.put("order_id", goods_id);
        jsonData.put("pay_type", pay_type);
        if (pay_type == 1) {
            jsonData.put("payment", "wechat");
        }
        if (pay_type == 4) {
            jsonData.put("bank_id", bank_id);
        }
        // The method is kept as sent, so a switch while the request is in flight does not change
        // how the response is read.
        final int payType = pay_type;
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                dismissLoading();
                // The nested data string is parsed into a WXPayMessage and handed to PayManager.
                if (payType == 1) {
                    WXPayMessage wxPayMessage = GsonUtil.ToBean(json.optJson("data").
                            optString("data"), WXPayMessage.class);
                    PayManager.goWXPay(mContext, wxPayMessage);
                }

                if (payType == 2) {
                    Intent intent = new Intent(mContext, PaymentActivity.class);
                    String url = json.optJson("data").optString("data");
                    intent.putExtra(PaymentActivity.URL, url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                if (payType == 4) {
                    // The server's order number is kept for payBank, and then the SMS code dialog
                    // opens. The charge is not complete until that confirm call succeeds.
                    codeNum = json.optJson("data").optString("min_pay_order_no");
                    showPwdDialog();
                }

            }

            @Override
            public void onBaseError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onBaseFail(String error, Exception e) {
                dismissLoading();
                showToast(error);
            }
        }.post(mContext, "https://api.shop.example/api/v1/order/pay", jsonData);
    }

    /**
     * 获取当前银行
     */
    List<BankCardBean> list = new ArrayList<>();

    private void getBankData() {
        JsonData jsonData = JsonData.newMap();
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                // Replaces the list field with the parsed cards. Later clicks read their positions
                // from this new list.
                list = GsonUtil.ToList(json.optString("data"), BankCardBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // More than two cards shows the see-all entry instead of the add entry. For
                // example, 3 cards show see-all, while 2 cards show add.
                if (list.size() > 2) {
                    llAllBank.setVisibility(View.VISIBLE);
                    llAddBank.setVisibility(View.GONE);
                } else {
                    llAllBank.setVisibility(View.GONE);
                    llAddBank.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String error, Exception e) {
                showToast(error);
            }
        }.post(mContext, "https://api.shop.example/api/v1/quick_pay/quick_bank/user_bank_list", jsonData);
    }

    /**
     * Confirms the card charge created by pay(), so codeNum must already hold that response's
     * min_pay_order_no. On success it opens the order list. On either failure it shows the
     * message, hides loading and leaves the user on this screen.
     */
    private void payBank(String code) {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("min_pay_order_no", codeNum);
        jsonData.put("sms_code", code);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                dismissLoading();
                showToast("支付成功");
                startIntent(OrderActivity.class);

            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onBaseFail(String error, Exception e) {
                showToast(error);
                dismissLoading();
            }
        }.post(mContext, "https://api.shop.example/api/v1/quick_pay/quick_bank/confirm_pay", jsonData);
    }

    private void showPwdDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pwd_dialog, null);
        final MyEditTest editPwd = view.findViewById(R.id.edit_pwd);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("请输入短信验证码");
        Button btConfirm = view.findViewById(R.id.bt_confirm);
        // The dialog is shown before its content and size are set. Its width becomes 90% of the
        // display's width, so a 1080 px display gives 972 px.
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.9);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm acts only when the trimmed input is exactly six characters long. Any
                // other length ignores the tap.
                if (editPwd.getText().toString().trim().length() == 6) {
                    if (TextUtils.isEmpty(editPwd.getText().toString().trim())) {
                        showToast("输入6位验证码");
                        return;
                    }

                    dialog.dismiss();
                    showLoading();
                    // Loading stays visible until one of payBank's callbacks dismisses it.
                    payBank(editPwd.getText().toString().trim());
                }

            }
        });
    }


}
