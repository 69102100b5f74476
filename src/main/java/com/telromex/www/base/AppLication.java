/*
 * Application subclass that records itself in a static field when created. Before any activity
 * starts, it sets the process-wide defaults: the SdkUtil context and the SmartRefreshLayout header
 * and footer factories.
 */
package com.telromex.www.base;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telromex.baselibrary.util.SdkUtil;

/**
 * 应用入口（清单里的 android:name=".base.AppLication"）。getInstance 给没有 Context 的地方用。
 */
public class AppLication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static AppLication instance;

    public static AppLication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the calls below can already use getInstance.
        instance = this;
        // SdkUtil 里不带 Context 的 SharedPreferences 方法（如 AppUtil.getToken）用它
        SdkUtil.init(this);
        // 布局里的 SmartRefreshLayout 都没有头和脚，统一用经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // The factories apply to every SmartRefreshLayout created after this call.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
