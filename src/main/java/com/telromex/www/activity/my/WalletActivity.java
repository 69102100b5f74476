/*
 * Shows the wallet balance, total income and a paged list of withdrawal records, optionally
 * limited to a date range picked in CalendarDialog. Each getData call sends the current range and
 * page and writes balance and income into their TextViews. It then merges the records into the
 * adapter and updates the date label through setViewData. The activity is its own click listener
 * for the back, withdraw and date views, and its own CalendarDialog listener; picking a new range
 * resets to page 1 and reloads. Data loads once in onCreate, then only on refresh, load-more or a
 * new range.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.my.withdrawal.WithdrawalActivity;
import com.telromex.www.adapter.WalletRecordAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.WalletBean;
import com.telromex.www.util.CalendarUtil;
import com.telromex.www.view.CalendarDialog;
import com.haibin.calendarview.Calendar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseRefreshActivity implements CalendarDialog.OnCalendarSelectedListener {
    private RecyclerView recyclerview;
    private List<WalletBean> list = new ArrayList<>();
    private WalletRecordAdapter recordAdapterl;
    private RelativeLayout llBack;
    private TextView rtvTx;
    private TextView tvWallwt;
    private TextView tvAllWallet;
    private TextView tvChoicTime;
    /**
     * Bounds of the date range; both null means no filter, and onSelectedCalend only ever sets the
     * two together.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private String start_time,end_time;

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData(true);
    }

    @Override
    protected void onSettingBaseActivity() {
        super.onSettingBaseActivity();
        // The default title bar is hidden; the layout's ll_back view handles going back in
        // onClick.
        setTitleBarEnable(false);
    }

    private void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recordAdapterl = new WalletRecordAdapter(R.layout.item_my_wallet, list, this);
        recyclerview.setAdapter(recordAdapterl);

        llBack = findViewById(R.id.ll_back);
        rtvTx = findViewById(R.id.rtv_tx);
        tvWallwt = findViewById(R.id.tv_wallwt);
        tvAllWallet = findViewById(R.id.tv_all_wallet);
        tvChoicTime = findViewById(R.id.tv_choic_time);

        llBack.setOnClickListener(this);
        rtvTx.setOnClickListener(this);
        tvChoicTime.setOnClickListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData(false);
    }

    private void getData(boolean refersh) {
        JsonData jsonData = JsonData.newMap();
        // Each bound is sent only when it is set, formatted by CalendarUtil.dateStringFormat; with
        // no range, neither key is sent.
        if (startCalendar != null) {
            jsonData.put("start_time", CalendarUtil.dateStringFormat(startCalendar));
        }
        if (endCalendar != null) {
            jsonData.put("end_time", CalendarUtil.dateStringFormat(endCalendar));
        }
        // The page is sent under "current_page", not under "page" as the order and coupon lists
        // do.
        jsonData.put("current_page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // Balance and income are shown as the server's raw strings and are rewritten on
                // every page load, load-more included.
                tvWallwt.setText(data.optJson("data").optString("balance"));
                tvAllWallet.setText(data.optJson("data").optString("income"));
                // Records are the JSON string at data → lists → data, parsed into WalletBean
                // items.
                list = GsonUtil.ToList(data.optJson("data").optJson("lists").optString("data"), WalletBean.class);
                setRefreshData(refersh, recordAdapterl, list);
                setViewData();
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                refreshRefresh.finishRefresh(false);
                refreshRefresh.finishLoadMore(false);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
                refreshRefresh.finishRefresh(false);
                refreshRefresh.finishLoadMore(false);
            }
        }.post(mContext, "https://api.app.example/api/v1/withdrawal/withdrawal_records/lists", jsonData);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_tx:
                startIntent(WithdrawalActivity.class);
                break;
            case R.id.tv_choic_time:
            case R.id.rtv_star:
                // The current bounds, which may be null, are handed to the dialog, and this
                // activity receives the selection in onSelectedCalend.
                CalendarDialog.getInstance(startCalendar, endCalendar).setOnCalendarSelectedListener(this).mShow(getSupportFragmentManager());
                break;
        }
    }
    public void setViewData() {
        // The label shows the range as "start 至 end" only when both ends are set; otherwise it
        // shows the "choose date" prompt.
        if (startCalendar == null || endCalendar == null) {
            tvChoicTime.setText("选择日期");
        } else {
            tvChoicTime.setText(CalendarUtil.dateStringFormat(startCalendar) + " 至 " + CalendarUtil.dateStringFormat(endCalendar));
        }
    }
    @Override
    public void onSelectedCalend(Calendar start, Calendar end) {
        // A selection with no dates leaves the current range and list unchanged.
        if (start == null && end == null) {
            return;
        }
        // A single date becomes a one-day range on both ends; for example, start set to the 5th
        // with end null gives the 5th to the 5th.
        if (start == null || end == null) {
            if (start != null) {
                startCalendar = start;
                endCalendar = start;
            }
            if (end != null) {
                startCalendar = end;
                endCalendar = end;
            }
        } else {
            startCalendar = start;
            endCalendar = end;
        }
        // A new range starts again from page 1, so the first page of records for that range is
        // requested.
        mPage = 1;
        getData(true);
    }
}
