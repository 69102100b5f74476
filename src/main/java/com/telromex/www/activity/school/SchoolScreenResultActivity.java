/*
 * Shows the results of a date or user filter: a two-column grid of categories from a statistics
 * request and, below it, a list of users with a call button. The start_time, end_time and userId
 * extras feed both requests, and any missing extra arrives as null. getData loads the categories
 * and on success chains into getUserList. Tapping a category stores its level and reloads only the
 * users.
 */
package com.telromex.www.activity.school;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.MakerDataAdapter;
import com.telromex.www.adapter.MakerUsetAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.MakerDataBean;
import com.telromex.www.bean.MakerUserBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.PermissionChecker;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class SchoolScreenResultActivity extends BaseActivity {

    private RecyclerView typeRecycler;
    private RecyclerView userRecyler;
    private List<MakerDataBean> makerDataList = new ArrayList<>();
    private List<MakerUserBean> list = new ArrayList<>();
    private MakerDataAdapter makerDataAdapter;
    private String start_time, end_time, userId;
    private MakerUsetAdapter adapter;
    /**
     * Category level sent with the user request; -1 means none chosen yet, and then the level
     * parameter is left out, so the first user load after getData is not limited by level.
     */
    private int level = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_school_screen_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        userId = getIntent().getStringExtra("userId");


        initView();
        getData();
    }

    private void initView() {
        setTitle("筛选结果");

        typeRecycler = findViewById(R.id.type_recycler);
        userRecyler = findViewById(R.id.user_recyler);

        typeRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));

        makerDataAdapter = new MakerDataAdapter(R.layout.item_school_type, makerDataList, mContext);
        typeRecycler.setAdapter(makerDataAdapter);

        makerDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped item from makerDataList, which onBaseOK replaces with the same
                // list it hands to the adapter, so positions match the grid. The choice index
                // marks the highlighted cell before the user list reloads with the new level.
                level = makerDataList.get(position).getLevel();
                makerDataAdapter.setChoic_index(position);
                makerDataAdapter.notifyDataSetChanged();
                getUserList();
            }
        });
        userRecyler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MakerUsetAdapter(R.layout.item_school_list, list, mContext);

        userRecyler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                boolean checkSelfPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                if (checkSelfPermission) {
                    // The number comes from the list field, which getUserList replaces together
                    // with the adapter's list.
                    String mobile = list.get(position).getMobile();
                    AppUtil.callPhone(mContext, mobile);
                } else {
                    // When permission is missing, the request result is only logged or, on a
                    // permanent denial, reported through a dialog; a grant does not place the
                    // call, so the user has to tap again.
                    RxPermissions rxPermission = new RxPermissions(SchoolScreenResultActivity.this);
                    rxPermission.requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
                        if (permission.granted) {
                            Log.e("TAG", permission.name + "权限被授予！");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e("TAG", permission.shouldShowRequestPermissionRationale + "");
                        } else {
                            Log.e("TAG", permission.name + "权限被禁止！");
                            BaseDialog.onPermissionsIntercept(mContext, "拨打电话被拒绝", null);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    private void getData() {
        JsonData params = JsonData.newMap();
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("user_id", userId);

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // Categories are parsed from the data string of the response. The user list is
                // requested only after this succeeds, so a failed statistics call leaves the user
                // list empty on first load.
                makerDataList = GsonUtil.ToList(jsonData.optString("data"), MakerDataBean.class);
                makerDataAdapter.setList(makerDataList);

                makerDataAdapter.notifyDataSetChanged();


                getUserList();
            }

            // Errors and failures are shown as a toast. Both lists keep their previous content.
            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception ex) {
                showToast(msg);
            }
        }.post(mContext, "https://api.example/api/v1/market/statistics", params);
    }


    /**
     * 获取数据
     */
    private void getUserList() {
        JsonData params = JsonData.newMap();
        if (level != -1) {
            params.put("level", level);
        }

        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("user_id", userId);

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // Users are read from data.data, one level deeper than the categories in the
                // statistics response.
                list = GsonUtil.ToList(jsonData.optJson("data").optString("data"), MakerUserBean.class);
                adapter.setList(list);

                adapter.notifyDataSetChanged();

            }

            // Errors and failures here end without any message, so the previous user list stays on
            // screen.
            @Override
            public void onBaseError(String code, String msg) {

            }

            @Override
            public void onBaseFail(String msg, Exception ex) {

            }
        }.post(mContext, "https://api.example/api/v1/market/lists", params);
    }
}
