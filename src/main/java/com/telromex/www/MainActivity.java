/*
 * Hosts four tab fragments in fl_content and switches them by showing one and hiding the rest. On
 * first launch it shows the privacy dialog until the agreement flag is stored, checks the server
 * version, and opens the chat socket when user info arrives. jWebSClientService is a static slot
 * shared across instances. socket remembers only the connection this instance opened, so onDestroy
 * can close it without clearing another instance's connection.
 */
package com.telromex.www;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.fragment.HomeFragment;
import com.telromex.www.fragment.MyFragment;
import com.telromex.www.fragment.SchoolFragment;
import com.telromex.www.fragment.SpecialFragment;
import com.telromex.www.im.JWebSocketClientService;
import com.telromex.www.util.ApiConstants;
import com.telromex.www.util.AppConstants;
import com.telromex.www.util.AppUtil;
import com.telromex.www.view.BaseDialog;

/**
 * 首页：四个标签页（首页、专题、学院、我的），首次启动的隐私协议，版本检查和聊天连接。
 */
public class MainActivity extends BaseActivity {
    /**
     * Static, so a second MainActivity sees an existing connection and does not open another.
     */
    public static JWebSocketClientService jWebSClientService;
    /**
     * Parallel to tabs: the radio id at index i shows fragments[i].
     */
    private final Fragment[] fragments = {new HomeFragment(), new SpecialFragment(), new SchoolFragment(), new MyFragment()};
    private final int[] tabs = {R.id.rb_home, R.id.rb_special, R.id.rb_school, R.id.rb_my};
    private Dialog privacyDialog;
    /** 这个页面开的聊天连接（销毁时只关它）。 */
    private JWebSocketClientService socket;

    @Override
    protected void onSettingBaseActivity() {
        super.onSettingBaseActivity();
        // Called before the content is set; this page's layout has no shared title bar.
        setTitleBarEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four tabs stay added, so each keeps its data and its RxBus listeners while hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment).hide(fragment);
        }
        // commitNow adds the fragments before rgTab.check fires the listener, so the first show
        // finds them.
        transaction.commitNow();
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                // An id not in tabs hides every fragment.
                if (tabs[i] == checkedId) t.show(fragments[i]); else t.hide(fragments[i]);
            }
            t.commit();
        });
        // check fires the listener, which shows the home tab.
        rgTab.check(R.id.rb_home);

        // An empty agreement value means the user has not yet agreed.
        if (AppUtil.isEmpty(AppUtil.sharedPreferencesGetString(AppConstants.AGREEMENT, ""))) {
            // The first listener dismisses the dialog and closes the page; the second stores "1",
            // so later launches skip the dialog.
            BaseDialog.showPrivacyAgreemnetDialog(this, v -> {
                privacyDialog.dismiss();
                finish();
            }, v -> {
                AppUtil.sharedPreferencesPutString(AppConstants.AGREEMENT, "1");
                privacyDialog.dismiss();
            });
            // BaseDialog.dialog may hold a later dialog (the home tab's notice) by the time of the tap.
            privacyDialog = BaseDialog.dialog;
        }
        checkVersion();
        // 登录的用户资料到了（MyFragment 取完 /user/info 发 get_userinfo），还没有连接就连上聊天
        mRxManager.on(AppConstants.GET_USERINFO, s -> {
            // Later user-info events reuse the open connection.
            if (jWebSClientService == null) {
                socket = jWebSClientService = new JWebSocketClientService();
                socket.connect(ApiConstants.WEBSOCKET_API);
            }
        });
    }

    private void checkVersion() {
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                // If data or version is missing, JsonData gives "".
                String version = json.optJson("data").optString("version");
                if (AppUtil.needUpdate(version)) {
                    showToast("发现新版本 " + version);
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
            }
        }.post(mContext, ApiConstants.VERSION_DOWNLOAD, JsonData.newMap());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.close();
            // The slot is cleared only if it still holds this instance's connection.
            if (jWebSClientService == socket) jWebSClientService = null;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
}
