/*
 * Runs the order confirmation and checkout screen for either a course (type 0) or a level (type
 * 1), both identified by the goods_id extra. Each onResume shows the loading indicator and reloads
 * the prices. For courses it looks up a coupon and then loads the order confirmation, and it also
 * reloads the user's bank cards. Coupon and red-packet ids arrive over RxBus and go out with the
 * next confirmation and course payment requests. Payment branches on pay_type: WeChat hands the
 * returned data to PayManager and Alipay opens PaymentActivity with the returned value. Bank card
 * payment keeps an order number, asks for a six-character SMS code and then confirms through
 * payBank.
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

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.my.OrderActivity;
import com.telromex.www.activity.my.RedEnvelopesActivity;
import com.telromex.www.activity.my.bankcard.BankCardAddActivity;
import com.telromex.www.adapter.PayBankCardAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BankCardBean;
import com.telromex.www.bean.CatalogueBean;
import com.telromex.www.bean.RedbaoBean;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.PayManager;
import com.telromex.www.view.BaseDialog;
import com.telromex.www.view.MyEditTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity {

    //type ==0表示购买课程  1=表示购买等级
    private int type = 0;
    //支付方式 1 = 表示微信,2=表示支付宝，4=银行卡支付
    private int pay_type = 1;
    //用户选择的银行卡id
    private int bank_id;

    /**
     * Only one of these two blocks is shown, chosen by type in initView.
     */
    private RoundLinearLayout rllClass;
    private RoundLinearLayout rllMaker;

    /**
     * tvTitle, tvK and tvPrice are filled from the order confirmation response in getData.
     */
    private RoundedImageView rivImg;
    private TextView tvTitle;
    private TextView tvK;
    private TextView tvPrice;
    /**
     * ivWxpay and ivAilpay show ic_gou on the selected method and ic_quan otherwise; both switch
     * to ic_quan when a bank card is tapped.
     */
    private ImageView ivWxpay;
    private ImageView ivAilpay;
    private RelativeLayout rlWxpay;
    private RelativeLayout rlAlipay;
    /**
     * Filled by getData for courses and by getMakerDate for levels.
     */
    private TextView tvActualPrice;
    /**
     * Tapping these rows opens the coupon or red-packet picker; their text shows either how many
     * are available or the chosen discount.
     */
    private LinearLayout llCouponPrice;
    private TextView tvCouponPrice;
    private LinearLayout llHongbaoPrice;
    private TextView tvHongbaoPrice;
    private TextView tvPay;
    /**
     * Level price, shown only inside the level block.
     */
    private TextView tvMakerPrice;

    private ImageView iv1;
    private ImageView iv2;
    private RelativeLayout rlBank;
    private ImageView iv3;
    /**
     * llAllBank and llAddBank are never both shown: getBankData shows the first when there are
     * more than two cards and the second otherwise.
     */
    private LinearLayout llAllBank;
    private RecyclerView recyclerview;
    private LinearLayout llAddBank;

    /**
     * Counts from the confirmation response, used only for the labels while no id is chosen.
     */
    private int hongbao_num;
    private int coupon_num;
    /**
     * Highlights the card at its index; it is set to -1 when WeChat or Alipay is chosen.
     */
    PayBankCardAdapter adapter;
    /**
     * hongbao_id and coupon_id start null and are sent in confirmation and course payment
     * requests; getRedBao fills coupon_id only while it is still empty.
     */
    private String goods_id, hongbao_id, coupon_id;
    /**
     * Replaced by a new list on each successful card load; the click handlers read this field, so
     * a position maps into the latest list.
     */
    List<BankCardBean> list = new ArrayList<>();//银行卡列表

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores 1 under AppConstants.WX_TYPE in shared preferences each time this screen is
        // created.
        AppUtil.sharedPreferencesPutInt(AppConstants.WX_TYPE, 1);
        // type defaults to 0, so a missing extra is treated as a course purchase.
        type = getIntent().getIntExtra("type", 0);
        goods_id = getIntent().getStringExtra("goods_id");
        initView();

        // Subscriptions are made once, here; each received Integer is kept as a string and used by
        // the next getData or pay call, and onResume reloads whenever the user comes back to this
        // screen.
        mRxManager.on("hongbao_id", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                hongbao_id = integer + "";
            }
        });
        mRxManager.on("coupon_id", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                coupon_id = integer + "";
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the price requests (getData or getMakerDate) dismiss this indicator; getBankData
        // never touches it.
        showLoading();
        // Courses fetch the coupon list first because getRedBao may set coupon_id, which getData
        // then sends.
        if (type == 0) {
            getRedBao();
        } else {
            getMakerDate();
        }
        // Runs alongside the price request, with its own callbacks.
        getBankData();
    }

    private void initView() {
        setTitle("确认订单");
        rllClass = findViewById(R.id.rll_class);
        rllMaker = findViewById(R.id.rll_maker);
        // A type other than 0 or 1 leaves both blocks at their layout default visibility.
        if (type == 0) {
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

        llCouponPrice.setOnClickListener(this);
        llHongbaoPrice.setOnClickListener(this);
        rlWxpay.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        // Matches the default pay_type of 1, so WeChat starts out selected.
        ivWxpay.setImageResource(R.mipmap.ic_gou);

        tvMakerPrice = findViewById(R.id.tv_maker_price);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        rlBank = findViewById(R.id.rl_bank);
        iv3 = findViewById(R.id.iv3);
        recyclerview = findViewById(R.id.recyclerview);
        llAddBank = findViewById(R.id.ll_add_bank);
        llAllBank = findViewById(R.id.ll_all_bank);
        llAddBank.setOnClickListener(this);
        llAllBank.setOnClickListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PayBankCardAdapter(R.layout.item_pay_bank, list, mContext);
        recyclerview.setAdapter(adapter);
        // Tapping a card only selects it: both method ticks are cleared, pay_type becomes 4 and
        // the card id is kept; payment still waits for tv_pay.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    PayActivity.this.adapter.setIndex(position);
                    PayActivity.this.adapter.notifyDataSetChanged();
                    ivWxpay.setImageResource(R.mipmap.ic_quan);
                    ivAilpay.setImageResource(R.mipmap.ic_quan);
                    pay_type = 4;
                    bank_id = list.get(position).getId();
            }
        });
    }

    /**
     * 获取优惠券的列表数据
     */
    private void getRedBao() {
        JsonData jsonData = JsonData.newMap();
        // "20" is the same value the coupon row passes to the picker in onClick.
        jsonData.put("type", "20");
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // Only the first returned coupon is looked at, and its id is taken only when
                // share_status is 1 and no coupon is chosen yet. Otherwise coupon_id is left
                // unchanged, so a coupon picked on the picker screen stays.
                List<RedbaoBean> redBaos = GsonUtil.ToList(jsonData.optJson("data").optJson("coupon_user").optString("data"), RedbaoBean.class);
                if (redBaos.size() > 0) {
                    //分享的课程优惠券才可以使用
                    if (redBaos.get(0).getShare_status() == 1 && TextUtils.isEmpty(coupon_id))
                        coupon_id = redBaos.get(0).getId() + "";
                }
                // getData is called from all three callbacks, so a failed coupon lookup still
                // loads the order prices, only without an automatic coupon.
                getData();
            }

            @Override
            public void onBaseError(String code, String msg) {
                getData();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                getData();
            }
        }.post(mContext, "https://api.payapp.example/api/v1/coupon/userlist", jsonData);
    }

    /**
     * Loads the course order confirmation for goods_id with the current discount ids, then fills
     * the course block, the amount to pay and the two discount labels.
     */
    private void getData() {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("goods_id", goods_id);
        jsonData.put("hongbao_id", hongbao_id);
        jsonData.put("coupon_id", coupon_id);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // Ends the loading indicator started in onResume.
                dismissLoading();
                tvTitle.setText(jsonData.optJson("data").optString("name"));
                tvK.setText("课程：" + jsonData.optJson("data").optString("num") + "个课程");
                tvPrice.setText("¥" + jsonData.optJson("data").optString("price"));
                tvActualPrice.setText("¥" + jsonData.optJson("data").optString("actual_price"));

                hongbao_num = jsonData.optJson("data").optInt("hongbao_num");
                coupon_num = jsonData.optJson("data").optInt("coupon_num");

                // With no red packet chosen, the label shows the count: hongbao_num 3 gives
                // 有3个红包可用 in yellow, and 0 gives 无可用 in grey. Once one is chosen, it shows
                // hongbao_price from the server.
                if (TextUtils.isEmpty(hongbao_id)) {
                    if (hongbao_num == 0) {
                        tvHongbaoPrice.setText("无可用");
                        tvHongbaoPrice.setTextColor(getResources().getColor(R.color.color_66));
                    } else {
                        tvHongbaoPrice.setText("有" + hongbao_num + "个红包可用");
                        tvHongbaoPrice.setTextColor(getResources().getColor(R.color.color_yesllow));
                    }
                } else {
                    tvHongbaoPrice.setText(jsonData.optJson("data").optString("hongbao_price"));
                    tvHongbaoPrice.setTextColor(getResources().getColor(R.color.color_yesllow));
                }

                // Same rule for coupons: coupon_num 2 with no coupon_id gives 有2张优惠券可用.
                if (TextUtils.isEmpty(coupon_id)) {
                    if (coupon_num == 0) {
                        tvCouponPrice.setText("无可用");
                        tvCouponPrice.setTextColor(getResources().getColor(R.color.color_66));
                    } else {
                        tvCouponPrice.setText("有" + coupon_num + "张优惠券可用");
                        tvCouponPrice.setTextColor(getResources().getColor(R.color.color_yesllow));
                    }
                } else {
                    tvCouponPrice.setText(jsonData.optJson("data").optString("coupon_price"));
                    tvCouponPrice.setTextColor(getResources().getColor(R.color.color_yesllow));
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                dismissLoading();
            }
        }.post(mContext, "https://api.payapp.example/api/v1/order/confirm", jsonData);
    }

    /**
     * 获取银行卡列表
     */
    private void getBankData() {
        // The request body is empty; the card list comes back in data.
        JsonData jsonData = JsonData.newMap();
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // The field is replaced rather than filled, so the adapter is handed the new list.
                list = GsonUtil.ToList(jsonData.optString("data"), BankCardBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // For example, 3 cards show the all-cards entry and hide the add entry; 0 to 2
                // cards show the add entry.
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
                // Card load failures only toast; the loading indicator is left to the price
                // request.
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.payapp.example/api/v1/quick_pay/quick_bank/user_bank_list", jsonData);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // super.onClick runs first, then the view id picks the action; ids not listed here do
        // nothing in this method.
        switch (view.getId()){
            case R.id.ll_add_bank:
                //跳转到绑定银行卡页面
                startIntent(BankCardAddActivity.class);
                break;
            case R.id.ll_all_bank:
                //查看银行卡列表
                BaseDialog.showPayBankDialog(this, list, new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        pay_type = 4;
                        bank_id = list.get(position).getId();
                        showLoading();
                        if (type == 0) {
                            pay();
                        } else {
                            payMaker();
                        }
                    }
                });
                break;
            case R.id.tv_pay:
                //支付
                showLoading();
                if (type == 0) {
                    pay();
                } else {
                    payMaker();
                }
                break;
            case R.id.ll_coupon_price:
                //优惠券
                Intent couponIntent = new Intent(mContext, RedEnvelopesActivity.class);
                // The picker gets "20" for coupons and "10" for red packets.
                couponIntent.putExtra("type", "20");
                startIntent(couponIntent);
                break;
            case R.id.ll_hongbao_price:
                //红包
                Intent hongbaoIntent = new Intent(mContext, RedEnvelopesActivity.class);
                hongbaoIntent.putExtra("type", "10");
                startIntent(hongbaoIntent);
                break;
            case R.id.rl_wxpay:
                //微信支付
                pay_type = 1;
                ivWxpay.setImageResource(R.mipmap.ic_gou);
                ivAilpay.setImageResource(R.mipmap.ic_quan);
                // Clears the card highlight; bank_id keeps its last value, but it is only sent
                // when pay_type is 4.
                adapter.setIndex(-1);
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_alipay:
                //支付宝支付
                pay_type = 2;
                ivWxpay.setImageResource(R.mipmap.ic_quan);
                ivAilpay.setImageResource(R.mipmap.ic_gou);
                adapter.setIndex(-1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 支付课程
     */
    private void pay() {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("method", "APP");
        jsonData.put("goods_id", goods_id);
        jsonData.put("coupon_id", coupon_id);
        jsonData.put("hongbao_id", hongbao_id);
        jsonData.put("pay_type", pay_type);
        // bank_id is added only for card payment, and payment=wechat only for WeChat; Alipay sends
        // neither.
        if (pay_type == 4)
            jsonData.put("bank_id", bank_id);
        if (pay_type == 1)
            jsonData.put("payment", "wechat");
        new BaseNetwork() {

            @Override
            public void onBaseOK(JsonData jsonData) {
                dismissLoading();
                // pay_type is read again when the response arrives, and it decides how the
                // returned data.data is used.
                if (pay_type == 1) {
                    PayManager.goWXPay(mContext, GsonUtil.ToBean(jsonData.optJson("data").optString("data"),WXPayMessage.class));
                } else if (pay_type == 2) {
                    Intent vipIntent = new Intent(mContext, PaymentActivity.class);
                    vipIntent.putExtra(PaymentActivity.URL, jsonData.optJson("data").optString("data"));
                    vipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(vipIntent);
                } else if (pay_type == 4) {
                    // Card payment takes two requests: this one returns min_pay_order_no, kept in
                    // codeNum until payBank sends it together with the SMS code.
                    codeNum = jsonData.optJson("data").optString("min_pay_order_no");
                    showPwdDialog();
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
                dismissLoading();
            }
        }.post(mContext, "https://api.payapp.example/api/v1/order/payment", jsonData);
    }

    /**
     * 获取支付等级的数据
     */
    private void getMakerDate() {
        JsonData jsonData = JsonData.newMap();
        // Only the level id and method are sent; coupons and red packets play no part for levels.
        jsonData.put("method", "APP");
        jsonData.put("id", goods_id);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                dismissLoading();
                // Both price labels show the same actual_price, so no discount line applies to
                // levels.
                tvMakerPrice.setText("¥" + jsonData.optJson("data").optString("actual_price"));
                tvActualPrice.setText("¥" + jsonData.optJson("data").optString("actual_price"));

            }

            @Override
            public void onBaseError(String code, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                dismissLoading();
                showToast(msg);
            }
        }.post(mContext, "https://api.payapp.example/api/v1/level/confirm", jsonData);
    }

    /**
     * 支付等级
     */
    private void payMaker() {
        JsonData jsonData = JsonData.newMap();
        // Same body rules as pay, but without method, coupon_id or hongbao_id.
        jsonData.put("id", goods_id);
        jsonData.put("pay_type", pay_type);
        if (pay_type == 4)
            jsonData.put("bank_id", bank_id);
        if (pay_type == 1)
            jsonData.put("payment", "wechat");
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                dismissLoading();
                // Response handling is the same as in pay: WeChat data, Alipay value, or order
                // number plus SMS dialog.
                if (pay_type == 1) {

                    PayManager.goWXPay(mContext, GsonUtil.ToBean(jsonData.optJson("data").optString("data"),WXPayMessage.class));
                } else if (pay_type == 2) {
                    Intent vipIntent = new Intent(mContext, PaymentActivity.class);
                    vipIntent.putExtra(PaymentActivity.URL, jsonData.optJson("data").optString("data"));
                    vipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(vipIntent);
                } else if (pay_type == 4) {
                    codeNum = jsonData.optJson("data").optString("min_pay_order_no");
                    showPwdDialog();
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
                dismissLoading();
            }
        }.post(mContext, "https://api.payapp.example/api/v1/level/payment", jsonData);
    }

    /**
     * Set by pay or payMaker for card payments and read by payBank; it keeps the value from the
     * most recent card order.
     */
    private String codeNum;

    /**
     * 短信验证码的弹框
     */
    private void showPwdDialog() {
        final Dialog dialog;
        dialog = new Dialog(mContext, R.style.dialog);
        // Reuses the pwd_dialog layout, with its title changed to the SMS code prompt.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pwd_dialog, null);
        final MyEditTest editTest = view.findViewById(R.id.edit_pwd);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        tvTitle.setText("请输入短信验证码");
        Button btConfirm = view.findViewById(R.id.bt_confirm);
        dialog.show();
        dialog.setContentView(view);
        // Touching outside closes the dialog without paying, just like the cancel icon; codeNum
        // stays set.
        dialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参值
        // For a display 1080 pixels wide, the dialog becomes 972 pixels wide.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless the trimmed input is exactly six characters; then the
                // dialog closes, loading shows and the code is sent.
                if (editTest.getText().toString().trim().length() == 6) {
                    if (TextUtils.isEmpty(editTest.getText().toString().trim())) {
                        showToast("请输入短信验证码");
                        return;
                    }
                    dialog.dismiss();
                    showLoading();
                    payBank(editTest.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 确定支付接口
     */
    private void payBank(String code) {
        JsonData jsonData = JsonData.newMap();
        // codeNum ties this SMS code to the order created by pay or payMaker.
        jsonData.put("min_pay_order_no", codeNum);
        jsonData.put("sms_code", code);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                dismissLoading();
                showToast("支付成功");
                // ClassVideoActivity reloads the course on this; its listener takes a CatalogueBean.
                RxBus.getInstance().post(AppConstants.PAY_OK, new CatalogueBean());
                // OrderActivity opens after the event is posted; this screen is not finished here.
                startIntent(OrderActivity.class);
            }

            @Override
            public void onBaseError(String code, String msg) {
                // A failed confirmation only toasts; the dialog is already closed, so another
                // attempt has to start again from the pay button on this screen.
                showToast(msg);
                dismissLoading();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
                dismissLoading();
            }
        }.post(mContext, "https://api.payapp.example/api/v1/quick_pay/quick_bank/confirm_pay", jsonData);
    }
}
