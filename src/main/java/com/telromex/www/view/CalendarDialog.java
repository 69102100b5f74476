/*
 * Lets the user pick a date range in a bottom sheet and hands it to a listener. getInstance seeds
 * start and end, and the caller sets the listener and calls mShow. onCreateView binds the views
 * and starts the DatePicker. From then on, start, end and pickingEnd are shared by the wheel
 * callback, the clicks and showRange: scrolling rewrites whichever end is active, tapping a label
 * switches the active end, and confirm settles the range and reports it.
 */
package com.telromex.www.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.haibin.calendarview.Calendar;
import com.telromex.www.R;
import com.telromex.www.util.CalendarUtil;

/**
 * 选择日期范围的弹框。点“开始时间”或“结束时间”，再在下面滚动选出它的日期；确定时正在选的那一端取滚轮上
 * 的日期，另一端没选过就是 null。两端都有而开始晚于结束时，交换后交给 listener。
 */
public class CalendarDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the range after confirm; either argument may be null if that end was never picked,
     * and when both are set, start is not after end.
     */
    public interface OnCalendarSelectedListener {
        void onSelectedCalend(Calendar start, Calendar end);
    }

    /**
     * Null until picked; they are rewritten live as the wheel scrolls, not only on confirm.
     */
    private Calendar start;
    private Calendar end;
    /**
     * true while the end date is being picked.
     */
    private boolean pickingEnd;
    /**
     * May stay null, in which case confirm only dismisses.
     */
    private OnCalendarSelectedListener listener;

    private TextView tvStart;
    private TextView tvEnd;
    private DatePicker datePicker;

    /**
     * A new dialog that opens on the given range; either may be null.
     */
    public static CalendarDialog getInstance(Calendar start, Calendar end) {
        // The caller's Calendar objects are held, not copied, but they are never mutated: every
        // later change assigns a new Calendar to the field.
        CalendarDialog dialog = new CalendarDialog();
        dialog.start = start;
        dialog.end = end;
        return dialog;
    }

    public CalendarDialog setOnCalendarSelectedListener(OnCalendarSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void mShow(FragmentManager manager) {
        // Shows the dialog under the tag "CalendarDialog".
        show(manager, "CalendarDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has no effect once the dialog exists, so it must run here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_calendar, container, false);
        tvStart = root.findViewById(R.id.tv_start);
        tvEnd = root.findViewById(R.id.tv_end);
        datePicker = root.findViewById(R.id.date_picker);
        tvStart.setOnClickListener(this);
        tvEnd.setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // 滚轮停在开始日期上，没有就停在今天
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = today.get(java.util.Calendar.YEAR);
        int month = today.get(java.util.Calendar.MONTH);
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);
        if (start != null) {
            year = start.getYear();
            // Converts Calendar's 1-based month to DatePicker's 0-based one; March, 3, becomes 2.
            month = start.getMonth() - 1;
            day = start.getDay();
        }
        // The listener fires only when the user changes the date, so merely opening on today
        // leaves start null.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only the end being picked is rewritten; the other keeps its value.
                if (pickingEnd) {
                    end = calendar(year, monthOfYear, dayOfMonth);
                } else {
                    start = calendar(year, monthOfYear, dayOfMonth);
                }
                showRange();
            }
        });
        // Fills both labels once, before any scroll.
        showRange();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴底，宽度铺满
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start || id == R.id.tv_end) {
            // pickingEnd is set first, so any date-change callback from updateDate writes to the
            // end now chosen.
            pickingEnd = id == R.id.tv_end;
            // 切到已选过的一端时，滚轮跳到它的日期
            Calendar picked = pickingEnd ? end : start;
            // Switching to an end never picked leaves the wheel where it was; confirming without a
            // scroll then gives that end the other end's date.
            if (picked != null) {
                datePicker.updateDate(picked.getYear(), picked.getMonth() - 1, picked.getDay());
            }
            showRange();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Needed when the wheel was never scrolled: if start is null and the wheel shows
            // today, confirm sets start to today.
            Calendar shown = calendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (pickingEnd) {
                end = shown;
            } else {
                start = shown;
            }
            // If start is the 10th and end the 1st of the same month, they trade places so the
            // listener gets the 1st then the 10th.
            if (start != null && end != null && start.compareTo(end) > 0) {
                Calendar earlier = end;
                end = start;
                start = earlier;
            }
            // Dismissed before the listener runs, so the listener sees the final, ordered values.
            dismiss();
            if (listener != null) {
                listener.onSelectedCalend(start, end);
            }
        }
    }

    private void showRange() {
        // A null end shows its placeholder text instead of a date.
        tvStart.setText(start == null ? "开始时间" : CalendarUtil.dateStringFormat(start));
        tvEnd.setText(end == null ? "结束时间" : CalendarUtil.dateStringFormat(end));
        // 正在选的一端用主题蓝
        tvStart.setTextColor(pickingEnd ? Color.parseColor("#333333") : Color.parseColor("#3964E6"));
        tvEnd.setTextColor(pickingEnd ? Color.parseColor("#3964E6") : Color.parseColor("#333333"));
    }

    /**
     * monthOfYear counts from 0 as DatePicker does; Calendar's month counts from 1.
     */
    private static Calendar calendar(int year, int monthOfYear, int dayOfMonth) {
        // Only year, month and day are set, so January, 0 from DatePicker, is stored as month 1.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(monthOfYear + 1);
        calendar.setDay(dayOfMonth);
        return calendar;
    }
}
