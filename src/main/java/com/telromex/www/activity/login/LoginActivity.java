/*
 * Signs a user in with a phone number and either a password or an SMS code; the verify_login view
 * switches between the two through isCode. initView prefills phone and password from shared
 * preferences. login validates the fields for the current mode, posts to one of two endpoints, and
 * on success stores the returned token under AppConstants.TOKEN through SdkUtil before opening
 * MainActivity. getCode requests a login SMS and starts a 60-second countdown on the get-code
 * view.
 */
package com.telromex.www.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.baselibrary.util.SdkUtil;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.TimerCount;
import com.telromex.www.view.LoadingDialog;

public class LoginActivity extends BaseActivity {


    private TextView createAccount;

    private ImageView back;

    private EditText etPhone;

    private EditText etPwd;

    private TextView forgetPassword;

    private EditText etCode;

    private TextView tvGetCode;

    private TextView verifyLogin;

    private CheckBox rememberPassword;

    private Button btLogin;
    private LinearLayout llCode, llPaw;

    /**
     * Starts false, so the screen opens in password mode. The toggle below only flips
     * visibilities, so the layout's initial state must already show the password row and hide the
     * code row.
     */
    private boolean isCode = false;//true验证码登陆 false密码登陆

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onSettingBaseActivity() {
        super.onSettingBaseActivity();
        // The base title bar is turned off here; the back view in this layout closes the screen in
        // onClick instead.
        setTitleBarEnable(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    private void initView() {
        createAccount = findViewById(R.id.create_account);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        forgetPassword = findViewById(R.id.forget_password);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_getCode);
        verifyLogin = findViewById(R.id.verify_login);
        rememberPassword = findViewById(R.id.remember_password);
        btLogin = findViewById(R.id.bt_login);
        forgetPassword.setOnClickListener(this);
        createAccount.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        verifyLogin.setOnClickListener(this);
        llCode = findViewById(R.id.ll_code);
        llPaw = findViewById(R.id.ll_paw);
        tvGetCode = findViewById(R.id.tv_getCode);
        tvGetCode.setOnClickListener(this);

        // Both fields fall back to an empty string when nothing is stored. The remember box is
        // checked only when a non-empty password was read back, so a saved phone on its own leaves
        // it unchecked.
        etPhone.setText(AppUtil.sharedPreferencesGetString("LoginPhone", ""));
        etPwd.setText(AppUtil.sharedPreferencesGetString("LoginPaw", ""));

        if (etPwd.getText().length() > 0) {
            rememberPassword.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create_account:
                startIntent(RegisterActivity.class);
                break;
            case R.id.forget_password:
                startIntent(ForgetPawActivity.class);
                break;
            case R.id.verify_login:
                // The branch reads the old mode and isCode flips afterwards. Entering code mode
                // hides the remember box and the password row and shows the code row, and the
                // label always names the mode the next tap switches to.
                if (isCode) {
                    rememberPassword.setVisibility(View.VISIBLE);
                    verifyLogin.setText("验证码登陆");
                    llCode.setVisibility(View.GONE);
                    llPaw.setVisibility(View.VISIBLE);
                } else {
                    rememberPassword.setVisibility(View.GONE);
                    verifyLogin.setText("密码登陆");
                    llCode.setVisibility(View.VISIBLE);
                    llPaw.setVisibility(View.GONE);
                }
                isCode = !isCode;
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_getCode:
                getCode();
                break;

        }
    }

    /**
     * A phone number is required in both modes, but its length is not checked here as it is in
     * getCode. Only the field for the current mode is validated and sent, as either "code" or
     * "password".
     */
    private void login() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            showToast("请输入电话号码");
            return;
        }
        JsonData data = JsonData.newMap();
        data.put("mobile", etPhone.getText().toString().trim());
        if (isCode) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }
            data.put("code", etCode.getText().toString().trim());
        } else {
            if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                showToast("请输入密码");
                return;
            }
            data.put("password", etPwd.getText().toString().trim());
            // Preferences are written before the request is sent, whatever its outcome. Unchecking
            // the box clears only the stored password and keeps the last saved phone.
            if (rememberPassword.isChecked()) {
                AppUtil.sharedPreferencesPutString("LoginPhone", etPhone.getText().toString().trim());
                AppUtil.sharedPreferencesPutString("LoginPaw", etPwd.getText().toString().trim());
            }else {
                AppUtil.sharedPreferencesPutString("LoginPaw", "");//密码清空
            }
        }

        // The same LoadingDialog instance shown here is dismissed in each of the three callbacks.
        LoadingDialog.getInstance().mShow(getSupportFragmentManager(),"登录中...");
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                LoadingDialog.getInstance().dismiss();
                // The token is read from the "token" field of the response's "data" object and
                // saved before MainActivity is started. The toast shows the server's "msg" field
                // rather than fixed text.
                SdkUtil.sharedPreferencesPutString(AppConstants.TOKEN, data.optJson("data").optString("token"));
                showToast(data.optString("msg"));
                startIntent(MainActivity.class);

            }

            @Override
            public void onBaseError(String code, String msg) {
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception exception) {
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }

        }.post(mContext, isCode?"https://api.app.example/api/v1/user/codelogin":"https://api.app.example/api/v1/user/login", data);
    }

    /**
     * These are the same checks as on the reset screen: empty phone first, then a trimmed length
     * other than 11. The SMS type here is the string "2".
     */
    private void getCode() {
        if (etPhone.getText().toString().trim().equals("")) {
            showToast("请输入您的手机号码");
        } else if (etPhone.getText().toString().trim().length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            JsonData data = JsonData.newMap();
            data.put("mobile", etPhone.getText().toString().trim());
            data.put("type", "2");
            new BaseNetwork() {
                @Override
                public void onBaseOK(JsonData data) {
                    showToast("发送成功，请注意查收！");
                    //开启倒计时
                    new TimerCount(mContext, 60000, 1000, tvGetCode).start();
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
