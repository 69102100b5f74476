/*
 * Edits the user's nickname: the field is prefilled from the stored user info, and a tap on
 * confirm posts the trimmed text to the user edit endpoint. On success the same trimmed text is
 * written into the user info object and saved through AppUtil.setLoginInfo before the screen
 * closes.
 */
package com.telromex.www.activity.my.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.UserInfoBean;
import com.telromex.www.util.AppUtil;

public class ChangeNickNameActivity extends BaseActivity {

    private EditText editNickname;
    private TextView tvConfirm;

    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to come first so that editNickname is bound before setText is called on it
        // below.
        initView();
        userInfo = AppUtil.getUserInfo();
        editNickname.setText(userInfo.getNickname());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_nick_name;
    }

    private void initView() {
        setTitle("修改昵称");

        editNickname = findViewById(R.id.edit_nickname);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit();
            }
        });
    }

    private void edit() {
        // A name made only of spaces is rejected here, and the trimmed value is what gets sent.
        if (TextUtils.isEmpty(editNickname.getText().toString().trim())) {
            showToast("请输入昵称");
            return;
        }
        JsonData data = JsonData.newMap();
        data.put("nickname", editNickname.getText().toString().trim());
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                showToast("修改成功");
                // The field is read again when the reply arrives, trimmed the same way as the sent
                // value, and that text is what gets stored.
                userInfo.setNickname(editNickname.getText().toString().trim());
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
        }.post(mContext, "https://api.app.example/api/v1/user/edit", data);
    }
}
