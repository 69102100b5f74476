/*
 * Base for fragments. It keeps the attached context in mContext for toasts and starting
 * activities, and owns an RxManager whose listeners are cancelled in onDestroy.
 */
package com.telromex.www.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telromex.baselibrary.baserx.RxManager;

/**
 * 所有 Fragment 的基类。子类自己在 onCreateView 里加载布局。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Null until onAttach, so the helpers below need an attached fragment.
     */
    protected Context mContext;
    protected RxManager mRxManager = new RxManager();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    /**
     * 子类经 super.onClick(view) 调到这里；这一层没有要处理的控件。
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        // Cleared in onDestroy, not onDestroyView, so hidden tabs and fragments whose views are
        // rebuilt keep listening until the fragment itself is destroyed.
        mRxManager.clear();
        super.onDestroy();
    }
}
