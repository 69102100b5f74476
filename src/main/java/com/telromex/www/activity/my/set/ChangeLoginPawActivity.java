/*
 * Lets the signed-in user set a new login password after confirming an SMS code sent to the mobile
 * number in the stored user info. onCreate loads that user info before initView, which fills the
 * phone label from it and routes taps on the code and save buttons through onClick to getCode and
 * save. getCode posts the number with type 2 to the sms endpoint and, on success, starts a
 * 60-second countdown on the code button. save checks the form locally, posts the code and both
 * passwords to the passwordEdit endpoint, and closes the screen once the server accepts.
 */
package com.telromex.www.activity.my.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.UserInfoBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.TimerCount;

/**
 * 修改登录密码
 */
public class ChangeLoginPawActivity extends BaseActivity {

    private ImageView imageView;
    private TextView textPhone;
    private TextView tvGetCode;
    private EditText editCode;
    private EditText editPwd;
    private EditText editPwd2;
    private TextView tvSave;
    /**
     * Read once in onCreate; initView, getCode and save all take the mobile number from it.
     */
    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView calls userInfo.getMobile() to fill the phone
        // label.
        userInfo = AppUtil.getUserInfo();
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_login_paw;
    }

    private void initView() {
        setTitle("修改登录密码");

        imageView = findViewById(R.id.imageView);
        textPhone = findViewById(R.id.text_phone);
        tvGetCode = findViewById(R.id.tv_getCode);
        editCode = findViewById(R.id.edit_code);
        editPwd = findViewById(R.id.edit_pwd);
        editPwd2 = findViewById(R.id.edit_pwd2);
        tvSave = findViewById(R.id.tv_save);

        tvGetCode.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        textPhone.setText(userInfo.getMobile());
    }

    private void getCode() {
        JsonData data = JsonData.newMap();
        data.put("mobile", userInfo.getMobile());
        data.put("type", 2);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                showToast("发送成功，请注意查收！");
                // Hands tvGetCode to a TimerCount of 60000 ms in 1000 ms steps, which is 60 ticks,
                // and starts it only after the server confirms the send.
                new TimerCount(ChangeLoginPawActivity.this.mContext, 60000, 1000, tvGetCode).start();
            }

            @Override
            public void onBaseError(String code, String msg) {
                // Server rejections show the server's msg, not the code. Transport failures in
                // onBaseFail show their own msg.
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.app.example/api/v1/user/sms", data);
    }

    public void save() {
        // The checks run in order and return at the first failure, so only one toast appears;
        // trimming makes a field that holds only spaces count as empty.
        if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(editPwd.getText().toString().trim())) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(editPwd2.getText().toString().trim())) {
            showToast("请再次输入新密码");
            return;
        }
        // The comparison uses the untrimmed text, so "abc" and "abc " differ here even though both
        // passed the trimmed checks above. The untrimmed strings are also what the request sends.
        if (!(editPwd.getText().toString().equals(editPwd2.getText().toString()))) {
            showToast("两次密码输入不一致");
            return;
        }
        JsonData data = JsonData.newMap();
        // Type 2 matches the type this screen sends with its SMS request in getCode.
        data.put("type", 2);
        data.put("mobile", userInfo.getMobile());
        data.put("code", editCode.getText().toString());
        data.put("password", editPwd.getText().toString());
        data.put("password2", editPwd2.getText().toString());
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                showToast("修改成功");
                // The screen closes only on success; on a server error or a failed request it
                // stays open with the entered values kept for another try.
                finish();
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.app.example/api/v1/user/passwordEdit", data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the two views registered in initView reach this switch; any other id does nothing
        // beyond super.onClick.
        switch (view.getId()) {
            case R.id.tv_getCode:
                getCode();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }
}
