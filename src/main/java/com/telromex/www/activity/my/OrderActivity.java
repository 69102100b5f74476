/*
 * Shows the user's paged order list and lets each row be paid, cancelled, commented on or deleted.
 * getData fetches the order list endpoint with the inherited mPage; both pull-to-refresh and
 * load-more call it, and setRefreshData merges the result into the adapter. Cancel and delect each
 * post one order id and, on success, reset to page 1 and reload. The list is also reloaded from
 * page 1 on every onResume and whenever a "commemt" event arrives over mRxManager, which
 * OrderCommentActivity posts after a successful comment.
 */
package com.telromex.www.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.home.ClassVideoActivity;
import com.telromex.www.activity.pay.PayOrderActivity;
import com.telromex.www.adapter.OrderAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.OrderBean;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseRefreshActivity {
    private RecyclerView recyclerview;
    /**
     * Rows that the click listeners index by adapter position; after each load it is pointed back
     * at the adapter's own data so those indexes match what is shown.
     */
    private List<OrderBean> list = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Listens for the "commemt" event that OrderCommentActivity posts after saving a comment,
        // so the list is fetched again from page 1.
        mRxManager.on("commemt", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mPage = 1;
                getData(true);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and returning from payment or commenting;
        // the page is set to 1 so the first page is requested again.
        mPage = 1;
        getData(true);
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

    private void initView() {
        setTitle("我的订单");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(R.layout.item_order, list, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only type 0 orders open ClassVideoActivity, and no order data is passed to it;
                // tapping a row of any other type does nothing.
                if (list.get(position).getType() == 0) {
                    startIntent(ClassVideoActivity.class);
                }

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The clicked child view's id picks the action; ids matching none of the four
                // buttons fall through without effect.
                switch (view.getId()) {
                    case R.id.rtv_pay:
                        Intent intent = new Intent(mContext, PayOrderActivity.class);
                        // The int order id is turned into a String, e.g. 42 becomes "42", and sent
                        // under the "goods_id" key together with the order's int type.
                        intent.putExtra("goods_id", "" + list.get(position).getId());
                        intent.putExtra("type", list.get(position).getType());
                        startIntent(intent);
                        break;
                    case R.id.rtv_cancel:
                        // The row is looked up by position only when the dialog is confirmed, so
                        // that position must still point at the same order then.
                        BaseDialog.showChooseDialog(OrderActivity.this, "是否确认取消该订单", new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                Cancel(list.get(position).getId());
                            }
                        });
                        break;
                    case R.id.rtv_comment:
                        // OrderCommentActivity reads this string id from the "order_id" extra and
                        // posts "commemt" back when the comment is saved.
                        startIntent(new Intent(mContext, OrderCommentActivity.class).putExtra("order_id", "" + list.get(position).getId()));
                        break;
                    case R.id.rtv_delect:
                        BaseDialog.showChooseDialog(OrderActivity.this, "是否确认删除该订单", new BaseDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                delect(list.get(position).getId());
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * refresh is passed through unchanged to setRefreshData; the only request parameter is mPage
     * as it stands at call time.
     */
    private void getData(boolean refresh) {
        final JsonData jsonData = JsonData.newMap();
        jsonData.put("page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // Rows are the JSON string at data → data, parsed into OrderBean items; at this
                // point list briefly holds only the page just fetched.
                list = GsonUtil.ToList(data.optJson("data").optString("data"), OrderBean.class);
                setRefreshData(refresh, adapter, list);
                // Re-point list at the adapter's full data so that later position lookups match
                // the displayed rows, for example a row on a second page.
                list = adapter.getData();
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
                // Both the refresh and the load-more indicators are closed as failed, because this
                // callback does not know which kind of request started it.
                refreshRefresh.finishRefresh(false);
                refreshRefresh.finishLoadMore(false);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
                refreshRefresh.finishRefresh(false);
                refreshRefresh.finishLoadMore(false);
            }
        }.post(mContext, "https://api.app.example/api/v1/order/list", jsonData);
    }

    private void Cancel(int orderId) {
        final JsonData jsonData = JsonData.newMap();
        jsonData.put("order_id", orderId);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // After a successful cancel the whole list is reloaded from page 1 rather than the
                // row being edited locally, so the row shows the state the server now reports.
                mPage = 1;
                getData(true);
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.app.example/api/v1/order/cancel", jsonData);
    }

    private void delect(int orderId) {
        final JsonData jsonData = JsonData.newMap();
        jsonData.put("order_id", orderId);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                mPage = 1;
                getData(true);
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                showToast(msg);
            }
        }.post(mContext, "https://api.app.example/api/v1/order/del", jsonData);
    }
}
