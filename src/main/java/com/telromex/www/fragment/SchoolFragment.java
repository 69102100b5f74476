/*
 * Shows a bar chart of per-category counts from a statistics request, a two-column grid of the
 * same categories, and a paged list of users filtered by the chosen category's level, plus a
 * header filled from stored user info. onViewCreated wires the views, styles the chart, then
 * getData fetches categories; on success it refills the grid and chart and only then calls
 * getUserList. Tapping a category stores its level in the shared `level` field, resets mPage to 1
 * and reloads users. Pull-to-refresh repeats the full chain, while load-more pages only the user
 * list.
 */
package com.telromex.www.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.school.SchoolScreenActivity;
import com.telromex.www.activity.school.SchoolScreenResultActivity;
import com.telromex.www.activity.school.SchoolSearchActivity;
import com.telromex.www.adapter.MakerDataAdapter;
import com.telromex.www.adapter.MakerUsetAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshFragment;
import com.telromex.www.bean.MakerDataBean;
import com.telromex.www.bean.MakerUserBean;
import com.telromex.www.bean.UserInfoBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.PermissionChecker;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseRefreshFragment {
    private RecyclerView typeRecycler, userRecyler;
    private LinearLayout layoutRight;
    MakerDataAdapter makerDataAdapter;
    MakerUsetAdapter adapter;
    /**
     * Replaced wholesale on every successful statistics response; the grid click listener and the
     * x-axis formatter read this field at call time, so they always see the latest list.
     */
    private List<MakerDataBean> makerDataList = new ArrayList<>();
    /**
     * Given to the user adapter once at construction; later pages reach the adapter through
     * setRefreshData rather than through this field.
     */
    private List<MakerUserBean> list = new ArrayList<>();
    private BarChart mBarChart;
    private CircleImageView headImage;
    private TextView userName, userDate;
    private ImageView userLevel;
    private RoundLinearLayout searchLayout;
    /**
     * Level sent with each user-list request; it stays 0 until a category is tapped, so the first
     * load asks for level 0.
     */
    private int level;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_school, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshRefresh.setEnableFooterFollowWhenNoMoreData(false);
        // initView must run before initBarChart, because it is what looks up mBarChart.
        initView(view);
        initBarChart();
        getData(true);
        // Each "get_userinfo" event refills the header; in this code it is the only path that sets
        // the name, date, avatar and badge.
        mRxManager.on("get_userinfo", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                setName();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does nothing when no user info is stored; levels 0 to 3 each pick a badge image, and any
     * other level leaves the current badge unchanged.
     */
    private void setName() {
        UserInfoBean userInfoBean = AppUtil.getUserInfo();
        if (userInfoBean != null) {
            userName.setText(userInfoBean.getNickname());
            userDate.setText("注册时间:" + userInfoBean.getCreatetime());
            GlideUtils.loadImageHeader(mContext, userInfoBean.getAvatar(), headImage);
            switch (userInfoBean.getLevel()) {
                case 0:
                    userLevel.setImageResource(R.mipmap.wode_dengji6_b);
                    break;
                case 1:
                    userLevel.setImageResource(R.mipmap.wode_dengji3_b);
                    break;
                case 2:
                    userLevel.setImageResource(R.mipmap.wode_dengji5_b);
                    break;
                case 3:
                    userLevel.setImageResource(R.mipmap.wode_dengji7_b);
                    break;
            }
        }
    }

    private void initView(View view) {
        searchLayout = view.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        headImage = view.findViewById(R.id.head_image);
        userName = view.findViewById(R.id.user_name);
        userLevel = view.findViewById(R.id.user_level);
        userDate = view.findViewById(R.id.user_date);
        mBarChart = view.findViewById(R.id.bar_chart);
        typeRecycler = view.findViewById(R.id.type_recycler);
        userRecyler = view.findViewById(R.id.user_recyler);
        // Two columns of categories, in the same order as the chart's bars.
        typeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        makerDataAdapter = new MakerDataAdapter(R.layout.item_school_type, makerDataList, getContext());
        typeRecycler.setAdapter(makerDataAdapter);
        makerDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For example, tapping position 2 whose level is 3 sets level to 3, moves the
                // highlight to position 2, resets the page to 1 and reloads the list as a refresh.
                level = makerDataList.get(position).getLevel();
                makerDataAdapter.setChoic_index(position);
                makerDataAdapter.notifyDataSetChanged();
                mPage = 1;
                getUserList(true);
            }
        });
        userRecyler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MakerUsetAdapter(R.layout.item_school_list, list, getContext());
        userRecyler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, SchoolScreenResultActivity.class);
                // The id is joined to an empty string so it travels as a String extra.
                intent.putExtra("userId", list.get(position).getId() + "");
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The child-view click dials the row's mobile number directly when the call
                // permission is already held.
                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)) {
                    AppUtil.callPhone(mContext, list.get(position).getMobile());
                } else {
                    // When the permission is missing it is only requested; a grant just logs, so
                    // the user must tap again to place the call.
                    new RxPermissions(getActivity())
                            .requestEach(Manifest.permission.CALL_PHONE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    Log.e("TAG", permission.name + "权限被授予！");
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，但未选中『不再询问』
                                    Log.e("TAG", permission.shouldShowRequestPermissionRationale + "");
                                } else {
                                    Log.e("TAG", permission.name + "权限被禁止！");
                                    // No rationale means the request was refused for good, so a
                                    // dialog is shown instead of asking again.
                                    BaseDialog.onPermissionsIntercept(mContext, "拨打电话被拒绝", null);
                                }
                            });
                }
            }
        });
        layoutRight = view.findViewById(R.id.layout_right);
        layoutRight.setOnClickListener(this);
    }

    /**
     * Builds one bar per category, with x at the list index and height at its count via
     * intValue(). For example, counts 5, 12 and 7 give bars at x = 0, 1 and 2, labelled by the
     * formatter from setXAxis.
     */
    private void setBarChart() {
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < makerDataList.size(); i++) {
            barEntries.add(new BarEntry(i, makerDataList.get(i).getCount().intValue()));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        BarData data = new BarData(barDataSet);
        // Bars sit 1 unit apart, so a width of 0.4 leaves a 0.6 gap between neighbours.
        data.setBarWidth(0.4f);
        barDataSet.setGradientColor(Color.parseColor("#3964E6"), Color.parseColor("#2E7EFF"));
        mBarChart.setData(data);
        mBarChart.getDescription().setEnabled(false);//关闭表格右下角描述
        mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置
        mBarChart.getAxisRight().setEnabled(false);
        mBarChart.setExtraBottomOffset(10);
        // The data, then the chart, are notified before invalidate so the new set's axis ranges
        // are recomputed before redrawing.
        mBarChart.getData().notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
    }


    /**
     * Styling only; it is run once from onViewCreated before any data exists, and setBarChart
     * supplies the data later.
     */
    private void initBarChart() {
        mBarChart.getXAxis().setDrawGridLines(false);
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.setDrawBarShadow(false);//所有Bar的背后的灰色Bar
        mBarChart.setDrawValueAboveBar(true);//Bar上方显示值
        mBarChart.getDescription().setEnabled(false);// 设置描述文字
        mBarChart.setPinchZoom(false);//如果禁用，X轴和Y轴可以单独缩放。如果启用，X轴和Y轴一起缩放
        mBarChart.setDrawGridBackground(false);//是否显示表格颜色
        mBarChart.animateY(1500);//设置动画，动画时间ms
        mBarChart.getLegend().setEnabled(false);//隐藏坐标值说明
        // 设置手势
        mBarChart.setScaleEnabled(false);//设置是否显示缩放，默认true显示
        mBarChart.setTouchEnabled(true);//设置是否显示触摸手势，默认true显示
        mBarChart.setDragEnabled(false);//设置是否显示所有X，Y轴方向上的拖动，默认true显示
        setXAxis();
    }

    private void setXAxis() {
        XAxis xAxis = mBarChart.getXAxis();
        //x轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //关闭竖线的显示，排除背景格子一片黑的情况
        xAxis.setDrawGridLines(false);
        //设置x轴
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.parseColor("#828282"));//设置字体颜色
        xAxis.setTextSize(13f);//设置字体大小
        //显示坐标轴的个数
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setYOffset(10f);//设置字离坐标轴的距离
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // An x value of 1.0 becomes index 1 and shows the second category's name; an empty
                // list gives a blank label.
                int index = (int) value;
                if (makerDataList != null && makerDataList.size() > 0) {
                    return makerDataList.get(index).getName();//获取自定义的值
                }
                return "";
            }
        });
    }

    /**
     * Posts category "1" to the statistics endpoint. On success it chains getUserList with the
     * same flag, so a refresh reloads categories, then users, in that order; on error or failure
     * it ends the refresh as failed and loads no users.
     */
    private void getData(boolean isRefresh) {
        JsonData map = JsonData.newMap();
        map.put("category", "1");
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // The new list is also handed to the grid adapter, so the grid, the chart and the
                // click lookups share one list.
                makerDataList = GsonUtil.ToList(jsonData.optString("data"), MakerDataBean.class);
                makerDataAdapter.setList(makerDataList);
                makerDataAdapter.notifyDataSetChanged();
                setBarChart();
                getUserList(isRefresh);
            }

            @Override
            public void onBaseError(String code, String errorMsg) {
                refreshRefresh.finishRefresh(false);
            }

            @Override
            public void onBaseFail(String errorMsg, Exception e) {
                refreshRefresh.finishRefresh(false);
            }
        }.post(mContext, "https://api.example/api/v1/market/statistics", map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more pages only the user list; the categories and the chart stay as they are.
        getUserList(false);
    }

    /**
     * Sends the current level and mPage; the user array is nested under data.data and is passed to
     * setRefreshData with the refresh flag.
     */
    private void getUserList(boolean isRefresh) {
        JsonData map = JsonData.newMap();
        map.put("level", level);
        map.put("current_page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                List<MakerUserBean> makerUserBeans = GsonUtil.ToList(jsonData.optJson("data").optString("data"), MakerUserBean.class);
                setRefreshData(isRefresh, adapter, makerUserBeans);
            }

            @Override
            public void onBaseError(String code, String errorMsg) {
                // A failed next page is asked for again on the next load.
                if (isRefresh) {
                    refreshRefresh.finishRefresh(false);
                } else {
                    mPage--;
                    refreshRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onBaseFail(String errorMsg, Exception e) {
                // Handled the same way as onBaseError, so transport failures and server errors
                // roll back alike.
                if (isRefresh) {
                    refreshRefresh.finishRefresh(false);
                } else {
                    mPage--;
                    refreshRefresh.finishLoadMore(false);
                }
            }
        }.post(mContext, "https://api.example/api/v1/market/lists", map);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both views were registered with this fragment as their click listener in initView.
        switch (v.getId()) {
            case R.id.layout_right:
                startIntent(SchoolScreenActivity.class);
                break;
            case R.id.search_layout:
                startIntent(SchoolSearchActivity.class);
                break;
        }
    }
}
