/*
 * Runs a countdown on a TextView used as a button. While ticking it keeps the view unclickable and
 * gray and shows the whole seconds left. On finish it restores clickability, the main color and
 * the original label. Nothing runs until start() is called on it.
 */
package com.telromex.www.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telromex.www.R;

/**
 * 注册获取验证码按钮计时
 */

public class TimerCount extends CountDownTimer {

    private TextView bnt;
    Context mContext;

    public TimerCount(Context mContext,long millisInFuture, long countDownInterval, TextView bnt) {
        super(millisInFuture, countDownInterval);
        this.bnt = bnt;
        this.mContext = mContext;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        bnt.setClickable(false);
        bnt.setTextColor(mContext.getResources().getColor(R.color.color_66));
        // Integer division truncates the seconds: 59,800 ms left shows 59s.
        bnt.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        bnt.setClickable(true);
        bnt.setTextColor(mContext.getResources().getColor(R.color.main_color));
        bnt.setText("获取验证码");

    }

}
