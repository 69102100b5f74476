/*
 * Resets a password through an SMS code. The get-code view requests a code for the entered phone
 * number, and the save view posts phone, code and new password. Both actions reach onClick, which
 * dispatches on the clicked view id; initView must register this activity as their listener first.
 * A successful code request starts a 60-second countdown on the get-code view, and a successful
 * save shows a toast and closes the screen.
 */
package com.telromex.www.activity.login;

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
import com.telromex.www.util.TimerCount;
import com.flyco.roundview.RoundTextView;

public class ForgetPawActivity extends BaseActivity {
    private ImageView imageView;
    private EditText editPhone, editCode;
    private EditText editPwd,editPwd2;
    private TextView tvGetCode;
    private RoundTextView rtvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_paw;
    }

    private void initView(){
        setTitle("忘记密码");
        imageView = findViewById(R.id.imageView);
        editPhone = findViewById(R.id.edit_phone);
        tvGetCode = findViewById(R.id.tv_getCode);
        editCode = findViewById(R.id.edit_code);
        editPwd = findViewById(R.id.edit_pwd);
        editPwd2 = findViewById(R.id.edit_pwd2);
        rtvSave = findViewById(R.id.rtv_save);
        tvGetCode.setOnClickListener(this);
        rtvSave.setOnClickListener(this);

    }
    /**
     * Checks run in order and only the first failure is toasted. An empty phone comes first, then
     * a trimmed length other than 11, so "1380013800" (10 characters) is rejected before any
     * request. Only the length is checked, not whether the characters are digits.
     */
    private void getCode() {
        if (editPhone.getText().toString().trim().equals("")) {
            showToast("请输入您的手机号码");
        } else if(editPhone.getText().toString().trim().length() != 11){
            showToast("请输入正确的手机号码");
        }else {
            JsonData data = JsonData.newMap();
            data.put("mobile", editPhone.getText().toString().trim());
            // The type is sent here as the integer 3, while the login and register screens send
            // theirs as the strings "2" and "1".
            data.put("type", 3);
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
    /**
     * Validation order is empty phone, empty code, empty password, then a mismatch with the second
     * entry, and only the first failure shows a toast. An empty second entry under a filled first
     * one fails the mismatch check. Unlike getCode, the phone length is not checked here.
     */
    public void save() {
        if (editPhone.getText().toString().trim().equals("")) {
            showToast("请输入您的手机号码");
        } else if(TextUtils.isEmpty(editCode.getText().toString().trim())){
            showToast("请输入验证码");
        }else if(TextUtils.isEmpty(editPwd.getText().toString().trim())){
            showToast("请输入登录密码");
        }else if(!editPwd.getText().toString().trim().equals(editPwd2.getText().toString().trim())){
            showToast("两次输入密码不一致");
        }else {
            // Every one of the three callbacks calls dismissLoading, so the indicator closes on
            // success, error or failure alike.
            showLoading();
            JsonData data = JsonData.newMap();
            data.put("mobile", editPhone.getText().toString().trim());
            // Code and password are sent untrimmed even though the checks used trimmed text. A
            // password of only spaces is therefore rejected as empty, while a padded one is sent
            // with its spaces.
            data.put("code", editCode.getText().toString());
            data.put("password", editPwd.getText().toString());
            data.put("password2", editPwd.getText().toString());
            new BaseNetwork() {
                @Override
                public void onBaseOK(JsonData data) {
                    dismissLoading();
                 showToast("设置成功");
                    finish();
                }

                @Override
                public void onBaseError(String code, String msg) {
                    dismissLoading();
                    showToast(msg);
                }

                @Override
                public void onBaseFail(String msg, Exception exception) {
                    dismissLoading();
                    showToast(msg);
                }

            }.post(mContext, "https://api.app.example/api/v1/user/editpassword", data);

        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rtv_save:
                save();
                break;
            case R.id.tv_getCode:
                getCode();
                break;
        }
    }
}
