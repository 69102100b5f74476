/*
 * Shows the user's bound bank cards, deletes one after a confirmation dialog, and opens the
 * add-card screen. getData posts an empty request, replaces the list field with the parsed cards,
 * hands it to the adapter and shows the no-card placeholder when it is empty. It runs on every
 * onResume and again after a successful delete, so the screen reloads from the server instead of
 * editing the list locally. The delete listener reads card ids from the same list field by
 * position, so that field and the adapter's data must stay the same list.
 */
package com.telromex.www.activity.my.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.BankCardAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BankCardBean;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseActivity {

    /**
     * Placeholder that getData makes visible when the server returns no cards and hides otherwise.
     */
    private RelativeLayout rlNoCard;
    private ImageView ivImg;
    private TextView tvAdd;
    private NestedScrollView scll;
    private RecyclerView recyclerview;
    private RoundLinearLayout llAdd;

    private BankCardAdapter adapter;
    /**
     * Replaced wholesale on each successful load; the delete callback looks up ids in it by
     * adapter position.
     */
    private List<BankCardBean> list = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("银行卡");

        initView();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BankCardAdapter(R.layout.item_bank_card, list, mContext);
        recyclerview.setAdapter(adapter);

        //删除
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseDialog.showChooseDialog(BankCardActivity.this, "是否删除该银行卡", new BaseDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // The list is read when the user confirms, so the position refers to the
                        // list shown at that moment.
                        delect(list.get(position).getId());
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up a card bound in BankCardAddActivity, which finishes itself
        // after a successful bind.
        getData();
    }

    private void initView() {
        rlNoCard = findViewById(R.id.rl_no_card);
        ivImg = findViewById(R.id.iv_img);
        tvAdd = findViewById(R.id.tv_add);
        scll = findViewById(R.id.scll);
        recyclerview = findViewById(R.id.recyclerview);
        llAdd = findViewById(R.id.ll_add);

        // Both the add text and the add layout go to onClick, where they share one case.
        tvAdd.setOnClickListener(this);
        llAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_add:
            case R.id.tv_add:
                startIntent(BankCardAddActivity.class);
                break;
        }
    }

    /**
     * 得到数据
     */
    private void getData() {
        // The card-list request is posted with an empty parameter map.
        final JsonData data = JsonData.newMap();

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData s) {
                // The field is pointed at the newly parsed list and the same reference is given to
                // the adapter, keeping delete positions aligned with what is displayed.
                list = GsonUtil.ToList(s.optString("data"), BankCardBean.class);

                adapter.setList(list);
                // For example, an empty "data" array gives size 0, so the placeholder is shown
                // over an empty list.
                if (list.size() == 0) {
                    rlNoCard.setVisibility(View.VISIBLE);
                } else {
                    rlNoCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String s, Exception e) {
                showToast(s);
            }
        }.post(mContext, "https://api.bankcard.example/api/v1/quick_pay/quick_bank/user_bank_list", data);
    }

    /**
     * 解绑银行卡
     *
     * @param id
     */
    private void delect(int id) {
        final JsonData data = JsonData.newMap();
        data.put("id", id);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData s) {
                showToast("删除成功");
                // After unbinding, the whole list is fetched again rather than removing the row
                // locally.
                getData();
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String s, Exception e) {
                showToast(s);
            }
        }.post(mContext, "https://api.bankcard.example/api/v1/quick_pay/quick_bank/card_un_bundle", data);
    }
}
