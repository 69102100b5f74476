/*
 * Changes the account's mobile number: the user types the new number, requests an SMS code to it,
 * and confirms with the login password. getCode requires the trimmed number to be non-empty and
 * exactly 11 characters long, posts it with type 3 to the sms endpoint, and starts a 60-second
 * countdown on success. save checks that the number, code and password are present, then posts
 * them with type 3 to the passwordEdit endpoint. On success it writes the new number into the
 * stored user info and closes the screen.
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
import com.flyco.roundview.RoundTextView;

public class ChangePhoneActivity extends BaseActivity {

    private ImageView imageView;
    private EditText editPhone;
    private TextView tvGetCode;
    private EditText editCode;
    private EditText editPwd;
    private RoundTextView rtvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    private void initView() {
        setTitle("修改手机号");

        imageView = findViewById(R.id.imageView);
        editPhone = findViewById(R.id.edit_phone);
        tvGetCode = findViewById(R.id.tv_getCode);
        editCode = findViewById(R.id.edit_code);
        editPwd = findViewById(R.id.edit_pwd);
        rtvSave = findViewById(R.id.rtv_save);

        tvGetCode.setOnClickListener(this);
        rtvSave.setOnClickListener(this);
    }

    private void getCode() {
        // The empty check comes first so an empty field gets its own message rather than the
        // length message. The length test counts characters only, so any 11-character entry passes
        // and a 10-character one is stopped.
        if (editPhone.getText().toString().trim().equals("")) {
            showToast("请输入您的手机号码");
            return;
        }
        if (editPhone.getText().toString().trim().length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        JsonData data = JsonData.newMap();
        data.put("mobile", editPhone.getText().toString().trim());
        data.put("type", 3);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                showToast("发送成功，请注意查收！");
                // 60000 ms in 1000 ms steps gives 60 ticks on tvGetCode after the send succeeds.
                new TimerCount(ChangePhoneActivity.this.mContext, 60000, 1000, tvGetCode).start();
            }

            @Override
            public void onBaseError(String code, String msg) {
                // Server rejections show the server's msg, not the code. Failures show theirs.
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.app.example/api/v1/user/sms", data);
    }

    public void save() {
        // save checks only that the number is non-empty; the 11-character rule is applied only in
        // getCode.
        if (editPhone.getText().toString().trim().equals("")) {
            showToast("请输入您的手机号码");
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(editPwd.getText().toString().trim())) {
            showToast("请输入登录密码");
            return;
        }
        JsonData data = JsonData.newMap();
        data.put("type", 3);
        data.put("mobile", editPhone.getText().toString().trim());
        // The code and password are sent untrimmed, while the mobile number is sent trimmed.
        data.put("code", editCode.getText().toString());
        data.put("password", editPwd.getText().toString());
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                showToast("修改成功");
                // This activity keeps no user info of its own, so it fetches the stored copy when
                // the reply arrives, sets the trimmed number read from the field at that moment,
                // and saves it back.
                UserInfoBean userInfo = AppUtil.getUserInfo();
                userInfo.setMobile(editPhone.getText().toString().trim());
                AppUtil.setLoginInfo(userInfo);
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
        // The save view here is rtv_save, not tv_save as on the password screens; any other id
        // does nothing beyond super.onClick.
        switch (view.getId()) {
            case R.id.tv_getCode:
                getCode();
                break;
            case R.id.rtv_save:
                save();
                break;
        }
    }
}
