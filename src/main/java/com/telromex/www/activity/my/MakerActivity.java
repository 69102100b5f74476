/*
 * Shows the level purchase screen: it fetches the details of level 1, then fills an icon grid and
 * the price and keeps the goods id. Tapping either buy control shows a toast if the user's level
 * is already 1. Otherwise it opens PayActivity with type 1 and the stored goods id.
 */
package com.telromex.www.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.pay.PayActivity;
import com.telromex.www.adapter.MakerAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.FunctionBean;
import com.telromex.www.util.AppUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class MakerActivity extends BaseActivity {

    private List<FunctionBean> list = new ArrayList<>();
    private MakerAdapter adapter;
    private RecyclerView recyclerview;
    private ArrayList<String> notice = new ArrayList<>();
    private RoundTextView RtvKt;
    private TextView tvPrice;
    private RoundLinearLayout llKt;
    /**
     * Goods id from the response; null until getData succeeds, and then it is passed as goods_id.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The title bar flag is set before super.onCreate runs, whereas the other screens set it
        // in onSettingBaseActivity.
        setTitleBarEnable(false);

        super.onCreate(savedInstanceState);

        initView();
        getData();
    }

    private void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MakerAdapter(R.layout.item_maker, list, this);
        recyclerview.setAdapter(adapter);

        RtvKt = findViewById(R.id.Rtv_kt);
        llKt = findViewById(R.id.ll_kt);

        RtvKt.setOnClickListener(this);
        llKt.setOnClickListener(this);

        tvPrice = findViewById(R.id.tv_price);

        // ivBack and titleBar are inherited fields, bound here to this layout's own back button
        // and title.
        ivBack = findViewById(R.id.iv_back);
        titleBar = findViewById(R.id.title_bar);
        ivBack.setOnClickListener(this);
        titleBar.setText("创客中心");


    }


    @Override
    protected int getLayout() {
        return R.layout.activity_maker;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // This local id shadows the field, so the goods id below is read through this.id.
        int id = view.getId();
        if (id == R.id.Rtv_kt || id == R.id.ll_kt) {
            // A user at level 1 is told a purchase is not needed, so PayActivity is not opened.
            if (AppUtil.getUserInfo().getLevel() == 1) {
                showToast("您已经是创客,无需重复购买");
            } else {

                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("goods_id", this.id);
                startActivity(intent);
            }
        }
    }


    private void getData() {
        JsonData data = JsonData.newMap();
        data.put("id", "1");
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {

                // The icons, price and id all come from the same data object of one response.
                list = GsonUtil.ToList(data.optJson("data").optString("icon"), FunctionBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                tvPrice.setText(data.optJson("data").optString("price"));
                // Until this runs, a tap sends a null goods_id.
                id = data.optJson("data").optString("id");
            }

            @Override
            public void onBaseError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onBaseFail(String message, Exception e) {
                showToast(message);
            }
        }.post(mContext, "https://api.sample.example/api/v1/level/page", data);
    }
}
