package com.telromex.www.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telromex.www.R;

/**
 * The one loading dialog of the app: mShow puts it up, dismiss takes it down. While it is up, a
 * further mShow only changes the message.
 */
public class LoadingDialog extends DialogFragment {

    private static LoadingDialog instance;

    private String message = "加载中...";
    private boolean showing;
    private TextView tvLoading;

    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void mShow(FragmentManager manager) {
        mShow(manager, "加载中...");
    }

    public void mShow(FragmentManager manager, String message) {
        this.message = message;
        if (showing) {
            if (tvLoading != null) {
                tvLoading.setText(message);
            }
            return;
        }
        showing = true;
        show(manager, "LoadingDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_loading, container, false);
        tvLoading = root.findViewById(R.id.tv_loading);
        tvLoading.setText(message);
        getDialog().setCanceledOnTouchOutside(false);
        return root;
    }

    /**
     * Does nothing when the dialog is not up, so every request callback may call it.
     */
    @Override
    public void dismiss() {
        if (showing) {
            showing = false;
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Also reached when Back closes it.
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tvLoading = null;
    }
}
