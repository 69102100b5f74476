/*
 * Lists account income and expense records page by page, filtered by an optional date range and an
 * optional record type. getType loads the type choices into a three-column grid, while getData
 * sends the current page, the date bounds and the selected type's id, then hands the returned rows
 * to the base class's setRefreshData. A date range arrives from CalendarDialog through
 * onSelectedCalend, and a type pick comes from the grid's click listener; both set the page to 1
 * and reload with a refresh. Pull-to-refresh calls getData with true and load-more calls it with
 * false. The type panel is shown and hidden by setTypeVisibility, whose flag flips on every call.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.AccountAdapter;
import com.telromex.www.adapter.AccountTypeAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.AccountBean;
import com.telromex.www.bean.TypeBean;
import com.telromex.www.util.CalendarUtil;
import com.telromex.www.view.CalendarDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */

public class AccountDetailsActivity extends BaseRefreshActivity implements CalendarDialog.OnCalendarSelectedListener {


    private ImageView ivBack;
    private TextView titleBar;
    private RecyclerView recyclerview, recyclerviewType;
    private TextView tvTime, tvSx, tvIncome, tvExpenses;
    /**
     * Reassigned to each parsed page in onBaseOK, so after a load it holds the latest page's rows.
     */
    private List<AccountBean> list = new ArrayList<>();
    /**
     * Must stay the same list the type adapter shows, because the adapter's selected position is
     * used as an index into it when the status filter is built.
     */
    private List<TypeBean> listType = new ArrayList<>();
    private AccountAdapter adapter;
    private AccountTypeAdapter adapterType;
    private LinearLayout llType;
    /**
     * Holds the visibility to apply on the next setTypeVisibility call, not the panel's current
     * state; starting false means the first call hides the panel.
     */
    private boolean showType = false;
    /**
     * Date filter bounds; both stay null until a date is picked, and onSelectedCalend always sets
     * them together, so getData sends either both or neither.
     */
    private Calendar startCalendar, endCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        titleBar.setText("账户明细");

        // The type list and the first page are requested together, with no ordering between their
        // replies.
        getType();
        getData(true);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        titleBar = findViewById(R.id.title_bar);

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AccountAdapter(R.layout.item_my_account, list, AccountDetailsActivity.this);
        recyclerview.setAdapter(adapter);
        recyclerviewType = findViewById(R.id.recyclerview_type);
        recyclerviewType.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapterType = new AccountTypeAdapter(R.layout.item_account_type_layout, listType, mContext);
        adapterType.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped type as selected; getData reads this position back to pick the
                // status id, after which the panel is toggled and the list reloads from page 1
                // with that filter.
                adapterType.setBackTextPosition(position);
                adapterType.notifyDataSetChanged();
                setTypeVisibility();
                mPage = 1;
                getData(true);
            }
        });
        recyclerviewType.setAdapter(adapterType);
        tvTime = findViewById(R.id.tv_time);
        tvSx = findViewById(R.id.tv_sx);
        tvIncome = findViewById(R.id.tv_income);
        tvExpenses = findViewById(R.id.tv_expenses);
        llType = findViewById(R.id.ll_type);

        // The activity itself handles these clicks in onClick below, which also passes each click
        // to the base class.
        tvTime.setOnClickListener(this);
        tvSx.setOnClickListener(this);

        llType.setOnClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData(false);
    }

    //获取数据
    private void getData(boolean refresh) {
        JsonData params = JsonData.newMap();
        // mPage belongs to the base refresh activity; the date and status keys are added only when
        // a filter is set, so an unfiltered request carries just the page number.
        params.put("current_page", mPage);
        //选择日期
        if (startCalendar != null) {
            params.put("start_time", CalendarUtil.dateStringFormat(startCalendar));
        }
        if (endCalendar != null) {
            params.put("end_time", CalendarUtil.dateStringFormat(endCalendar));
        }
        // Position -1 sends no status; otherwise the position indexes listType, e.g. position 2
        // sends the id of the third type.
        if (adapterType.getBackTextPosition() != -1) {
            params.put("status", listType.get(adapterType.getBackTextPosition()).getId());
        }
        BaseNetwork network = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {//请求成功
                // The income and expense totals come in the same reply as the rows and are redrawn
                // on every page, load-more pages included.
                tvIncome.setText("收益：" + json.optJson("data").optString("income"));
                tvExpenses.setText("支出：" + json.optJson("data").optString("expenses"));
                // Rows sit under data.lists.data and are parsed from that JSON string into
                // AccountBean objects.
                list = GsonUtil.ToList(json.optJson("data").optJson("lists").optString("data"), AccountBean.class);

                setRefreshData(refresh, adapter, list);
                // Runs after each successful load, so the date label shows the filter held when
                // the reply arrives.
                setViewData();
            }

            @Override
            public void onBaseError(String code, String msg) {//请求失败
                showToast(msg);
                // Both indicators are closed because this one handler serves both refresh and
                // load-more requests.
                refreshRefresh.finishRefresh(false);
                refreshRefresh.finishLoadMore(false);
            }

            @Override
            public void onBaseFail(String code, Exception e) {//请求错误
                showToast(code);
                refreshRefresh.finishRefresh(false);
                refreshRefresh.finishLoadMore(false);
            }
        };
        network.post(mContext, "https://api.app.example/api/v1/account_records/lists", params);
    }


    private void getType() {
        JsonData params = JsonData.newMap();
        BaseNetwork network = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {//请求成功
                // The same new list is handed to the adapter, which keeps listType and the
                // adapter's data aligned for the index lookup in getData.
                listType = GsonUtil.ToList(json.optString("data"), TypeBean.class);
                adapterType.setList(listType);
                adapterType.notifyDataSetChanged();
                // With the flag false from the start, this first call hides the panel and sets the
                // flag, so the next tap on the filter label shows it.
                setTypeVisibility();
            }

            @Override
            public void onBaseError(String code, String msg) {//请求失败
                showToast(msg);
            }

            @Override
            public void onBaseFail(String code, Exception e) {//请求错误
                showToast(code);
            }
        };
        network.post(mContext, "https://api.app.example/api/v1/account_records/get_account_type", params);
    }

    /**
     * Shows "start 至 end" when both bounds exist and the prompt text otherwise; because the bounds
     * are set together, the prompt only appears before any date is picked.
     */
    public void setViewData() {
        if (startCalendar != null && endCalendar != null) {
            tvTime.setText(CalendarUtil.dateStringFormat(startCalendar) + " 至 " + CalendarUtil.dateStringFormat(endCalendar));
        } else {
            tvTime.setText("选择日期");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_time:
                // The dialog opens with the current bounds and reports the choice back through
                // onSelectedCalend.
                CalendarDialog.getInstance(startCalendar, endCalendar)
                        .setOnCalendarSelectedListener(this)
                        .mShow(getSupportFragmentManager());
                break;
            // The filter label and the panel itself both toggle the panel.
            case R.id.tv_sx:
            case R.id.ll_type:
                setTypeVisibility();
                break;
        }
    }

    private void setTypeVisibility() {
        if (showType) {
            llType.setVisibility(View.VISIBLE);
        } else {
            llType.setVisibility(View.GONE);
        }
        showType = !showType;
    }


    @Override
    public void onSelectedCalend(Calendar startCalendar, Calendar endCalendar) {
        // A reply with neither date leaves both the filter and the list as they were.
        if (startCalendar == null && endCalendar == null) {
            return;
        }
        //都选择
        if (startCalendar != null && endCalendar != null) {
            this.startCalendar = startCalendar;
            this.endCalendar = endCalendar;
            //只选择了一个
        } else {
            //选择了开始时间
            if (startCalendar != null) {
                // A single date becomes a one-day range: choosing only day D sends D as both
                // start_time and end_time. Both dates being set was handled above, so at most one
                // of these two branches runs.
                this.startCalendar = startCalendar;
                this.endCalendar = startCalendar;
            }
            //选择了结束时间
            if (endCalendar != null) {
                this.startCalendar = endCalendar;
                this.endCalendar = endCalendar;
            }
        }
        // The filter changed, so the list reloads as a refresh, from the first page.
        mPage = 1;
        getData(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_details;
    }

}
