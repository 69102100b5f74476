/*
 * Lists the user's coupons or red packets, filtered by the "type" extra, and doubles as a picker
 * that returns the chosen id to another screen over RxBus. The value "10" selects red packets and
 * "20" coupons. The type sets the title, is sent with every list request and decides what tapping
 * a row does. getData loads rows page by page and setRefreshData merges them into the adapter;
 * onResume reloads from page 1.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.baserx.RxBus;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.home.ClassVideoActivity;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.adapter.RedBaoAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.RedbaoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesActivity extends BaseRefreshActivity {

    private RecyclerView recyclerview;
    private RedBaoAdapter adapter;
    private List<RedbaoBean> list = new ArrayList<>();
    /**
     * Raw intent extra that may be null; when it is null the default title is kept and tapping a
     * row opens ClassVideoActivity.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_red_envelopes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        getData(true);
    }

    private void initView() {
        setTitle("卡卷红包");
        // The default title is replaced only for the two known type values; any other value keeps
        // it.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("10")) {
                setTitle("红包");
            }
            if (type.equals("20")) {
                setTitle("优惠券");
            }
        }
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(RedEnvelopesActivity.this));
        adapter = new RedBaoAdapter(R.layout.item_redbao, list, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //选择红包
                if ("10".equals(type)) {
                    // In red packet mode the chosen id is posted as "hongbao_id" and the screen
                    // closes, so whichever screen listens for that event receives the choice.
                    RxBus.getInstance().post("hongbao_id", list.get(position).getId());
                    finish();
                } else if ("20".equals(type)) {//优惠券
                    // A coupon can be chosen only when its share_status is 1; otherwise
                    // ShareActivity opens instead and this screen stays open.
                    if (list.get(position).getShare_status() == 1) {
                        RxBus.getInstance().post("coupon_id", list.get(position).getId());
                        finish();
                    } else {
                        startIntent(ShareActivity.class);
                    }
                } else {
                    startIntent(ClassVideoActivity.class);
                }
            }
        });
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

    private void getData(boolean refresh) {
        final JsonData jsonData = JsonData.newMap();
        // type is sent as given, including null when no extra was passed.
        jsonData.put("type", type);
        jsonData.put("page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // Rows are the JSON string at data → coupon_user → data, parsed into RedbaoBean
                // items.
                list = GsonUtil.ToList(data.optJson("data").optJson("coupon_user").optString("data"), RedbaoBean.class);
                setRefreshData(refresh, adapter, list);
                // Keeps list on the adapter's data so that the position used by the click listener
                // indexes the rows shown across all loaded pages.
                list = adapter.getData();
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
        }.post(mContext, "https://api.app.example/api/v1/coupon/userlist", jsonData);
    }
}
