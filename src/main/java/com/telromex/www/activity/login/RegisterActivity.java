/*
 * Registers an account from a form of name, phone, SMS code, password entered twice, recommender
 * phone and an agreement checkbox. initView builds the agreement line with two clickable spans
 * that open AgreementActivity with type 0 or 1. register checks the fields in a fixed order and
 * posts them; on success it stores the returned token under AppConstants.TOKEN and closes the
 * screen. getCode requests a registration SMS and starts a 60-second countdown on the get-code
 * view.
 */
package com.telromex.www.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.baselibrary.util.SdkUtil;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.TimerCount;

public class RegisterActivity extends BaseActivity {
    private EditText etPhone,etCode;
    private EditText etPwd, etPwd2,etName;
    private EditText  etRecommend;
    private Button btLogin;
    private TextView tvGetCode;
    private  TextView tv1,tv2;
    private ImageView ivPhone;
    private CheckBox mycheckbox;
    private TextView tvAgreement;

    /**
     * The span positions in initView are derived from this text by searching for the opening
     * bracket, so any edit must keep exactly two bracketed titles with the service agreement
     * first.
     */
    String agreementText = "我已阅读并同意《用户服务协议》和《用户隐私政策》";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    private void initView() {
        tvGetCode = findViewById(R.id.tv_getCode);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        etName = findViewById(R.id.et_name);
        ivPhone = findViewById(R.id.iv_phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etPwd2 = findViewById(R.id.et_pwd2);
        etRecommend = findViewById(R.id.et_recommend);
        btLogin = findViewById(R.id.bt_login);
        mycheckbox = findViewById(R.id.mycheckbox);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvGetCode.setOnClickListener(this);
        btLogin.setOnClickListener(this);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreementText);
        // Worked on the text above: the first "《" is at index 7, and the bracketed title is 8
        // characters long, so the span covers indices 7 to 14 with an exclusive end of 15.
        int start1 = agreementText.indexOf("《");//起始点
        int end1 = start1 + "《用户服务协议》".length();//终结点
        // A flags value of 0 is passed, so the span keeps the default behaviour when text is
        // inserted at its edges.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AgreementActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both spans draw in main_color without an underline, so the links differ from the
                // surrounding text only by color.
                super.updateDrawState(ds);
                //可以设置颜色
                ds.setColor(getResources().getColor(R.color.main_color));
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, start1, end1, 0);
        // lastIndexOf finds the second bracket at index 16; its title is also 8 characters, so
        // end2 is 24, which is the full length of the text and makes the span run to the end.
        int start2 = agreementText.lastIndexOf("《");
        int end2 = start2 +"《用户隐私政策》".length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AgreementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //可以设置颜色
                ds.setColor(getResources().getColor(R.color.main_color));
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, start2, end2, 0);
        //响应点击事件的话必须设置如下
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The builder is applied as spannable text after the movement method is set, which is what
        // makes the two spans respond to taps.
        tvAgreement.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getCode:
                getCode();
                break;
            case R.id.bt_login:

                register();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is toasted. A recommender phone is required,
     * and the agreement checkbox is checked last. Unlike getCode, the phone length is not checked
     * here, and no loading indicator is shown while the request runs.
     */
    public void register() {
        if(etName.getText().toString().trim().equals("")){
            showToast("请输入您的名字");
        }else if(etPhone.getText().toString().trim().equals("")){
            showToast("请输入您的手机号");
        }
        else if(etCode.getText().toString().trim().equals("")){
            showToast("请输入验证码");
        }else if(etPwd.getText().toString().trim().equals("")){
            showToast("请输入登录密码");
        }else if(etPwd2.getText().toString().trim().equals("")){
            showToast("请再次输入登录密码");
        }else if(!etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())){
            showToast("两次密码不一致");
        }else if(etRecommend.getText().toString().trim().equals("")){
            showToast("请输入推荐人手机号");
        }else if(!mycheckbox.isChecked()){
            showToast("请阅读并同意《用户服务协议》和《用户隐私政策》");
        }else{
            // Every field is sent trimmed, including both passwords, which matches how they were
            // compared above.
            JsonData data = JsonData.newMap();
            data.put("nickname", etName.getText().toString().trim());
            data.put("mobile", etPhone.getText().toString().trim());
            data.put("code", etCode.getText().toString().trim());
            data.put("password", etPwd.getText().toString().trim());
            data.put("password2", etPwd2.getText().toString().trim());
            data.put("recommender", etRecommend.getText().toString().trim());
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // The token is stored from the response's data.token before finish returns to
                // whichever screen started registration.
                SdkUtil.sharedPreferencesPutString(AppConstants.TOKEN, data.optJson("data").optString("token"));
                showToast("注册成功");
                finish();

            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception exception) {
                showToast(msg);
            }

        }.post(mContext, "https://api.app.example/api/v1/user/register", data);
    }
    }






    /**
     * These are the same checks as in the other screens' getCode: empty phone first, then a
     * trimmed length other than 11. The SMS type here is the string "1", and the countdown starts
     * only after the server accepts the request.
     */
    private void getCode() {
        if(etPhone.getText().toString().trim().equals("")){
            showToast("请输入您的手机号码");
        }else if(etPhone.getText().toString().trim().length() != 11){
            showToast("请输入正确的手机号码");
        }else {
            JsonData data = JsonData.newMap();
            data.put("mobile", etPhone.getText().toString().trim());
            data.put("type", "1");
            new BaseNetwork() {
                @Override
                public void onBaseOK(JsonData data) {
                    showToast("发送成功，请注意查收！");
                    //开启倒计时
                    new TimerCount(mContext,60000,1000,tvGetCode).start();
                }

                @Override
                public void onBaseError(String code, String msg) {
                    showToast(msg);
                }

                @Override
                public void onBaseFail(String msg, Exception exception) {
                    showToast(msg);
                }

            }.post(mContext, "https://api.app.example/api/v1/user/sms", data);

        }
    }


}
