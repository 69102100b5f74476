/*
 * Static helpers that build and show the app's dialogs: each inflates a layout, fills its views
 * and sizes the window to a share of the screen width. Most show methods store their dialog in the
 * shared static field, replacing any earlier reference. So dismiss() and the click handlers, which
 * read the field when clicked, act on whichever dialog was stored last. The permission prompt uses
 * its own local dialog instead, so dismiss() does not reach it. Callers get results through the
 * listener interfaces declared here or the platform and library listeners they pass in.
 */
package com.telromex.www.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.www.R;
import com.telromex.www.activity.WebActivity;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.activity.my.bankcard.BankCardAddActivity;
import com.telromex.www.adapter.PayBankCardAdapter;
import com.telromex.www.util.AppConstants;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.listener.OnPermissionDialogOptionCallback;
import com.luck.picture.lib.permissions.PermissionChecker;

import java.util.List;

public class BaseDialog {

    /**
     * Holds the most recently stored dialog from these helpers; it is not reset to null after
     * dismissal, so it may refer to a dialog that is already closed.
     */
    public static Dialog dialog = null;


    /*禁止取消弹出框*/
    private static DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Back key events with repeat count 0, which covers the first press and its release,
            // are consumed by returning true, so a normal back press does not close the dialog;
            // repeated events from holding the key return false and are not consumed here.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Callback with no arguments, run by showChooseDialog and showincitationDialog after their
     * confirm view closes the dialog.
     */
    public interface OnClickListener {
        void onClick();
    }

    /**
     * Closes whichever dialog the shared field last received and does nothing if no show method
     * has run yet; it does not close the permission prompt.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Yes/no dialog: the message shows the given title text, cancel just closes it, and confirm
     * closes it and then calls onClisten, which must be non-null because it is called without a
     * check. Outside taps do not close it.
     */
    public static void showChooseDialog(final Activity context, String title, final OnClickListener onClisten) {
        dialog = new Dialog(context,
                R.style.dialog);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        TextView message = root.findViewById(R.id.tv_message);
        Button cancel = root.findViewById(R.id.bt_cancel);
        Button confirm = root.findViewById(R.id.bt_confirm);

        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        // Width is a fraction of the display width in pixels: on a 1080-pixel-wide display, 1080 *
        // 0.8 = 864.0, cast to 864; height follows the content.
        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        message.setText(title);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static field at click time, so it closes whichever dialog is stored
                // there at that moment.
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so a dialog the callback shows into the
                // shared field is not closed by this handler.
                dialog.dismiss();
                onClisten.onClick();

            }
        });
    }

    /**
     * 视频播放弹框
     */
    public static void showVideoDialog(final Activity context, String url) {
        // The player from dialog_video has its fullscreen button hidden, is set up with the url,
        // an empty string and 0, and is started before the dialog is shown.
        dialog = new Dialog(context,
                R.style.dialog_main);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_video, null);

        MyJzvdStd jzVideoPlayerStandard = root.findViewById(R.id.jz_video);
        jzVideoPlayerStandard.fullscreenButton.setVisibility(View.GONE);
        jzVideoPlayerStandard.setUp(url, "", 0);
        jzVideoPlayerStandard.startVideo();

        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        // Full display width here, pinned to the top of the screen by the gravity set below.
        params.width = d.getWidth(); // 宽度设置为屏幕宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.TOP);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // However the dialog closes, including an outside tap, every Jzvd player is
                // stopped and released, not only this one, so playback does not go on after the
                // dialog is gone.
                Jzvd.releaseAllVideos();
            }
        });
    }

    /**
     * 图片弹框
     */
    public static void showImgDialog(final Activity context, String url) {
        // Image dialog: tapping the picture opens ShareActivity and then closes the dialog; the
        // close icon only closes it.
        dialog = new Dialog(context,
                R.style.dialog_main);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_img, null);
        ImageView imageView = root.findViewById(R.id.iv_img);
        ImageView ivDelect = root.findViewById(R.id.iv_delect);
        GlideUtils.loadImage(context, url, imageView);

        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShareActivity.class));
                dialog.dismiss();
            }
        });

        ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 协议说明弹框
     */
    public static void showConrendDialog(final Activity context, String title, String content) {
        // Title and content are plain text; an outside tap closes the dialog, and no button
        // handler is set here.
        dialog = new Dialog(context,
                R.style.dialog_main);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_contend, null);
        TextView tv_title = root.findViewById(R.id.tv_title);
        TextView tv_content = root.findViewById(R.id.tv_content);

        tv_title.setText(title);
        tv_content.setText(content);

        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }


    /**
     * 规则说明弹框
     */
    public static void showInvitationDialog(final Activity context, String content) {
        dialog = new Dialog(context, R.style.dialog_main);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_invitationcontend, null);
        TextView tv_title = root.findViewById(R.id.tv_title);
        TextView tv_content = root.findViewById(R.id.tv_content);
        // Lets long content scroll within the text view.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The title is fixed here; only the content comes from the caller.
        tv_title.setText("规则说明");
        tv_content.setText(content);

        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * 客服图像弹框
     */
    public static void showKufuImgDialog(final Activity context, String url) {
        // Same as showImgDialog but with the dialog_kefu layout and no action on the image itself;
        // only the close icon is wired.
        dialog = new Dialog(context,
                R.style.dialog_main);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_kefu, null);
        ImageView imageView = root.findViewById(R.id.iv_img);
        ImageView ivDelect = root.findViewById(R.id.iv_delect);
        GlideUtils.loadImage(context, url, imageView);

        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Reports the zero-based position of the tapped label in showSelectDialog.
     */
    public interface OnitemClickListener {
        void onItemClick(int index);
    }

    public static void showSelectDialog(Activity activity, String title, final OnitemClickListener listener, String... labels) {
        // Clearing the field first means a new dialog is built on every call.
        dialog = null;
        synchronized (activity) {
            if (dialog == null) {
                dialog = new Dialog(activity, R.style.dialog);
            }
        }

        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_select_item, null);
        TextView cancel = root.findViewById(R.id.cancel);
        TextView titleTv = root.findViewById(R.id.title);
        LinearLayout parent = root.findViewById(R.id.parent_layout);
        titleTv.setText(title);

        // One row per label; the index given to the listener is the label's position in labels. With
        // no labels, only the title and cancel remain.
        for (int i = 0; i < labels.length; i++) {
            TextView child = new TextView(activity);
            child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            child.setGravity(Gravity.CENTER);
            // The vertical padding of 26 is in raw pixels, while the text size of 14 is in sp.
            child.setPadding(0, 26, 0, 26);
            child.setTextSize(14);
            child.setTextColor(activity.getResources().getColor(R.color.color_33));
            child.setText(labels[i]);
            final int finalI = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null, and the dialog still closes; when given, it runs
                    // before dismissal.
                    if (listener != null) {
                        listener.onItemClick(finalI);
                    }
                    dialog.dismiss();
                }
            });

            parent.addView(child);
        }

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    // Uses cancel(), which also notifies any cancel listener, whereas the item
                    // rows use dismiss().
                    dialog.cancel();
                }
            }
        });

        // Unlike the other methods, content and listeners are set before show().
        if (!dialog.isShowing()) {
            dialog.show();
        }

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        // Width comes from the resources' display metrics rather than the Display: 1080 pixels *
        // 0.8 gives 864.
        params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 权限被拦截后提醒弹框
     */
    public static void onPermissionsIntercept(final Context context, String permissionArray, final OnPermissionDialogOptionCallback callback) {
        // Uses a local dialog, not the shared field, so dismiss() and the other show methods leave
        // it alone. Back presses and outside taps close it without calling the callback.
        PictureCustomDialog dialog = new PictureCustomDialog(context,
                R.layout.picture_wind_base_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Button cancelBtn = dialog.findViewById(R.id.btn_cancel);
        Button commitBtn = dialog.findViewById(R.id.btn_commit);
        commitBtn.setText(context.getString(R.string.picture_go_setting));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(context.getString(R.string.picture_prompt));
        tvContent.setText(permissionArray);

        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        commitBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onSetting();
            }
            // Opens the app's system settings page after onSetting, whether or not a callback was
            // given.
            PermissionChecker.launchAppDetailsSettings(context);
        });
        dialog.show();
    }

    /**
     * 选择授权银行卡弹框
     */
    public static void showPayBankDialog(final Activity context, List mData, OnItemClickListener listener) {
        // Bank card picker: the caller's item listener goes straight to the adapter, and nothing
        // here closes the dialog on an item tap, so closing on selection is up to that listener,
        // for example through dismiss().
        dialog = new Dialog(context,
                R.style.dialog_main);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pay_bank, null);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // mData is a raw List handed as is to the adapter, so its element type is not checked
        // here.
        PayBankCardAdapter adapter = new PayBankCardAdapter(R.layout.item_pay_bank_dialog, mData, context);
        adapter.setType(1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);

        ImageView imageView = root.findViewById(R.id.iv_delect);
        LinearLayout llAddBank = root.findViewById(R.id.ll_add_bank);


        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        llAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts BankCardAddActivity without dismissing, so the picker stays open beneath
                // it.
                context.startActivity(new Intent(context, BankCardAddActivity.class));
            }
        });

    }

    /**
     * Content dialog with one action view: tapping it closes the dialog and then calls onClisten,
     * which is called without a null check. Outside taps close the dialog without calling the
     * callback.
     */
    public static void showincitationDialog(final Activity activity, String content, OnClickListener onClisten) {
        dialog = new Dialog(activity, R.style.dialog_main);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_invination, null);
        TextView contendTv = root.findViewById(R.id.tv_content);
        RoundTextView childTv = root.findViewById(R.id.rtv_yqkt);
        contendTv.setText(content);
        dialog.show();
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的80%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        childTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClisten.onClick();
            }

        });
    }

    /**
     * 访问隐私协议弹框
     */
    public static void showPrivacyAgreemnetDialog(final Activity context, View.OnClickListener cancelListen,View.OnClickListener confirmListen) {
        // Unlike the other show methods, a dialog already held in the field is reused with its
        // content replaced, and it keeps the settings applied below; one made on another activity,
        // which may have finished since, is replaced by a new one on this activity.
        synchronized (context) {
            if (dialog == null || dialog.getOwnerActivity() != context) {
                dialog = new Dialog(context, R.style.dialog);
            }
        }

        View root = LayoutInflater.from(context).inflate(R.layout.layout_privacy_agreement_dialog, null);
        TextView message = root.findViewById(R.id.tv_message);
        // This scrolling method is replaced at the end by LinkMovementMethod, which also scrolls
        // and makes the spans tappable.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A transparent highlight hides the colored box otherwise drawn behind a tapped span.
        message.setHighlightColor(context.getResources().getColor(android.R.color.transparent));

        Button cancel = root.findViewById(R.id.bt_cancel);
        Button confirm = root.findViewById(R.id.bt_confirm);

        dialog.show();
        dialog.setContentView(root);
        // With outside taps ignored and back consumed by keylistener, no user gesture closes this
        // dialog except through the caller's two listeners, which must dismiss it themselves, for
        // example with dismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keylistener);
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); // 创建界面或更改界面后不要忘记这句

        // On a 1080-pixel-wide display this gives 972 pixels.
        params.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的90%
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);


        cancel.setOnClickListener(cancelListen);

        confirm.setOnClickListener(confirmListen);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(AppConstants.PRIVACY_AGREEMENT);
        // Span offsets count characters in PRIVACY_AGREEMENT: 46 to 55 covers the first bracketed
        // title, and 56 to 64 the second. Any edit before or inside them must move these numbers.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each span opens WebActivity with a title and a url extra; this one carries the
                // privacy agreement.
                Intent toweb = new Intent(context, WebActivity.class);
                toweb.putExtra("title", "用户隐私协议");
                toweb.putExtra("url", "http://h5.app.example/#/pages/login/agreement?type=2");
                context.startActivity(toweb);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link color and underline, which the next two lines
                // then override.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main_color));//设置点击文字的颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 46, 55, 0);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent toweb = new Intent(context, WebActivity.class);
                toweb.putExtra("title", "用户服务协议");
                toweb.putExtra("url", "http://h5.app.example/#/pages/login/agreement?type=1");
                context.startActivity(toweb);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main_color));//设置点击文字的颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 56, 64, 0);
        // Set after the spans; without a link movement method, ClickableSpan.onClick is not called
        // on taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans on the stored text.
        message.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
