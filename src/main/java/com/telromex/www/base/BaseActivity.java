/*
 * Builds every screen in onCreate. It calls onSettingBaseActivity first so subclasses can turn the
 * title bar off, then either inflates getLayout() into base_content under the shared title bar or
 * sets getLayout() directly. It also offers helpers for toasts, starting activities, the
 * empty-list view and the shared loading dialog. It clears mRxManager on destroy, so RxBus
 * listeners added through it end with the page.
 */
package com.telromex.www.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telromex.baselibrary.baserx.RxManager;
import com.telromex.www.R;
import com.telromex.www.view.LoadingDialog;

/**
 * 所有页面的基类：标题栏（返回键 + 标题）放在 getLayout() 的内容上面，子类在 onSettingBaseActivity
 * 里调 setTitleBarEnable(false) 可以不要它（这些页面的布局自带 iv_back）。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set at the start of onCreate; null before that.
     */
    protected Context mContext;
    protected RxManager mRxManager = new RxManager();
    /** 标题栏的返回键和标题；关掉标题栏的页面可以指向自己布局里的同名控件。 */
    protected ImageView ivBack;
    protected TextView titleBar;
    /**
     * True unless the subclass changes it in onSettingBaseActivity; later changes have no effect.
     */
    private boolean titleBarEnable = true;

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hook, so subclasses can already use mContext there.
        mContext = this;
        onSettingBaseActivity();
        if (titleBarEnable) {
            setContentView(R.layout.base_activity);
            // attachToRoot true appends the page layout inside base_content.
            getLayoutInflater().inflate(getLayout(), (ViewGroup) findViewById(R.id.base_content), true);
            ivBack = findViewById(R.id.iv_back);
            titleBar = findViewById(R.id.title_bar);
            // Back clicks go to onClick, which finishes the page.
            ivBack.setOnClickListener(this);
        } else {
            // Here ivBack and titleBar stay null unless the subclass assigns them, and setTitle
            // then does nothing.
            setContentView(getLayout());
        }
    }

    /**
     * 在 onCreate 里、设置内容之前调用，子类在这里做 setTitleBarEnable 之类的设置。
     */
    protected void onSettingBaseActivity() {
    }

    protected void setTitleBarEnable(boolean enable) {
        titleBarEnable = enable;
    }

    public void setTitle(String title) {
        if (titleBar != null) titleBar.setText(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * 列表没有数据时显示“暂无数据”。
     */
    public void setEmptyView(BaseQuickAdapter adapter) {
        // The throwaway FrameLayout only provides layout params; false keeps the view unattached
        // until the adapter takes it.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.base_empty_view, new FrameLayout(this), false));
    }

    public void showLoading() {
        // One LoadingDialog instance is shared, so showLoading and dismissLoading on different
        // pages act on the same dialog.
        LoadingDialog.getInstance().mShow(getSupportFragmentManager());
    }

    public void dismissLoading() {
        LoadingDialog.getInstance().dismiss();
    }

    /**
     * 子类经 super.onClick(view) 调到这里：iv_back（标题栏的或布局自带的）关闭页面。
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super, so no RxBus value reaches a page that is being destroyed.
        mRxManager.clear();
        super.onDestroy();
    }
}
