/*
 * A settings menu that opens the phone, login password and trade password screens, shows the
 * privacy agreement in WebActivity, and handles logout. All five clickable views register this
 * activity as their listener in initView and are dispatched by id in onClick. Logout goes through
 * a confirmation dialog, and only its callback calls AppUtil.exitLogin and then opens
 * LoginActivity.
 */
package com.telromex.www.activity.my.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.telromex.www.R;
import com.telromex.www.activity.WebActivity;
import com.telromex.www.activity.login.LoginActivity;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.util.AppUtil;
import com.telromex.www.view.BaseDialog;
import com.flyco.roundview.RoundTextView;

public class SetActivity extends BaseActivity {

    private RelativeLayout rlChangePhone;
    private RelativeLayout rlChangePwd;
    private RelativeLayout rlChangePay;
    private RoundTextView rtvBack;
    private RelativeLayout rlYsxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    private void initView() {
        setTitle("设置");

        rlChangePhone = findViewById(R.id.rl_change_phone);
        rlChangePwd = findViewById(R.id.rl_change_pwd);
        rlChangePay = findViewById(R.id.rl_change_pay);
        rlChangePhone.setOnClickListener(this);
        rlChangePwd.setOnClickListener(this);
        rlChangePay.setOnClickListener(this);
        rtvBack = findViewById(R.id.rtv_back);
        rtvBack.setOnClickListener(this);
        rlYsxy = findViewById(R.id.rl_ysxy);
        rlYsxy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the privacy branch assigns and uses intent; the other branches go through
        // startIntent.
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_change_phone:
                startIntent(ChangePhoneActivity.class);
                break;
            case R.id.rl_change_pwd:
                startIntent(ChangeLoginPawActivity.class);
                break;
            case R.id.rl_change_pay:
                startIntent(ChangePayPawActivity.class);
                break;
            case R.id.rtv_back:
                // Nothing happens unless the dialog's confirm callback fires. exitLogin runs
                // before LoginActivity is started, so its work is done by the time the login
                // screen opens.
                BaseDialog.showChooseDialog(SetActivity.this, "是否确认退出登录", new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        AppUtil.exitLogin(mContext);
                        startIntent(LoginActivity.class);
                    }
                });
                break;
            case R.id.rl_ysxy:
                //隐私协议
                intent = new Intent(mContext, WebActivity.class);
                // Passes the page title and the agreement address to WebActivity as the title and
                // url extras.
                intent.putExtra("title", "用户隐私协议");
                intent.putExtra("url", "http://web.app.example/#/pages/login/agreement?type=2");
                startActivity(intent);
                break;
        }
    }
}
