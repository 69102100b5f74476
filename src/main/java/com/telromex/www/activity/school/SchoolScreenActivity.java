/*
 * Lets the user pick a start and end date in a calendar dialog, then opens the filtered result
 * screen with both dates as text extras. Both date buttons open the same dialog, seeded with the
 * last chosen range. The dialog reports back through onSelectedCalend, which stores the range and
 * the formatted strings. Confirm passes whatever strings are held at that moment.
 */
package com.telromex.www.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.util.CalendarUtil;
import com.telromex.www.view.CalendarDialog;
import com.flyco.roundview.RoundTextView;
import com.haibin.calendarview.Calendar;

public class SchoolScreenActivity extends BaseActivity implements CalendarDialog.OnCalendarSelectedListener {

    private RoundTextView rtvStar, rtvEnd, rtvReset, rtvSure;

    /**
     * Last range reported by the dialog, handed back to it when it reopens; reset does not clear
     * these, so the dialog reopens with the old range.
     */
    private Calendar startCalendar,endCalendar;

    /**
     * Formatted dates sent as extras; they stay null until a date is picked or reset sets them to
     * empty.
     */
    private  String start_time,end_time;
    @Override
    protected int getLayout() {
        return R.layout.activity_school_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setTitle("筛选");

        rtvStar = findViewById(R.id.rtv_star);
        rtvEnd = findViewById(R.id.rtv_end);
        rtvReset = findViewById(R.id.rtv_Reset);
        rtvSure = findViewById(R.id.rtv_sure);

        rtvStar.setOnClickListener(this);
        rtvEnd.setOnClickListener(this);
        rtvReset.setOnClickListener(this);
        rtvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rtv_star:
                CalendarDialog.getInstance(startCalendar,endCalendar).setOnCalendarSelectedListener(this).mShow(getSupportFragmentManager());
                break;
            case R.id.rtv_end:
                CalendarDialog.getInstance(startCalendar,endCalendar).setOnCalendarSelectedListener(this).mShow(getSupportFragmentManager());
                break;
            case R.id.rtv_Reset:
                // Only the labels and strings go back to their initial state here, so confirming
                // right after reset sends empty strings rather than null.
                rtvStar.setText("开始时间");
                rtvEnd.setText("结束时间");
                start_time="";
                end_time="";
                break;
            case R.id.rtv_sure:
                Intent intent=new Intent(mContext,SchoolScreenResultActivity.class);

                intent.putExtra("start_time",start_time);
                intent.putExtra("end_time",end_time);
                startIntent(intent);
                break;
        }
    }

    @Override
    public void onSelectedCalend(Calendar start, Calendar end) {
        // A single picked day becomes a one-day range: start=A, end=null stores A as both bounds.
        if (start == null && end == null) return;
        if (start != null && end != null) {
            startCalendar = start;
            endCalendar = end;
        } else {
            if (start != null) {
                startCalendar = start;
                endCalendar = start;
            }
            if (end != null) {
                startCalendar = end;
                endCalendar = end;
            }

        }
        // Labels are updated start first, then end. With end null, the start text is set and the
        // method returns before end_time changes, so end_time keeps its previous value. With start
        // null, no label changes even though the stored range was updated above.
        if (start==null){
            showToast("请选择开始时间");
            return;
        }
            start_time = CalendarUtil.dateStringFormat(start);
            rtvStar.setText(start_time);


        if (end==null){
            showToast("请选择结束时间");
            return;
        }
            end_time = CalendarUtil.dateStringFormat(end);
            rtvEnd.setText(end_time);


    }
}
