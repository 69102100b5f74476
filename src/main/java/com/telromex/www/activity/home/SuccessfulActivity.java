/*
 * Shows a paged two-column grid of success-case articles under a banner, and each item opens the
 * article detail screen by id. onCreate requests the banner and the first page. Pull-to-refresh
 * and load-more from BaseRefreshActivity both call getTopDate, which sends category 1 with the
 * inherited mPage. getTopDate then passes the parsed page and the refresh flag to setRefreshData.
 * Failures on both endpoints are ignored without any message.
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.BannerAdapter;
import com.telromex.www.adapter.HomeSureAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshActivity;
import com.telromex.www.bean.BannerBean;
import com.telromex.www.bean.SpecialBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulActivity extends BaseRefreshActivity {
    private RecyclerView recyclerview;

    private Banner banner;
    private BannerAdapter bannerAdapter;
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<SpecialBean> list = new ArrayList<>();
    private HomeSureAdapter sureAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_successful;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getBanner();
        getTopDate(true);

    }

    private void initView() {
        setTitle("成功案例");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        sureAdapter = new HomeSureAdapter(R.layout.item_home_sure, list, mContext);
        recyclerview.setAdapter(sureAdapter);
        sureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The id goes out as a string extra named "id", the same key the search screen
                // uses when it opens this detail screen.
                intent.putExtra("id", list.get(position).getId() + "");
                startActivity(intent);
            }
        });
        //广告图
        banner = findViewById(R.id.banner);
        bannerAdapter = new BannerAdapter(mContext, bannerList, R.layout.item_img_sure);
        banner.setAdapter(bannerAdapter);
        //指示器居中
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base handler runs before getTopDate, so mPage is read after it finishes; the same
        // order holds in onLoadMore.
        super.onRefresh(refreshLayout);
        getTopDate(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getTopDate(false);
    }

    private void getTopDate(boolean refresh) {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("category", 1);
        // mPage is inherited and never changed in this class. The refresh flag is forwarded so
        // that setRefreshData knows whether the reply came from a refresh or from a load-more.
        jsonData.put("current_page", mPage);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // The articles sit at data.lists.data, that is, the page content inside the list
                // wrapper, and are handed to setRefreshData together with the adapter.
                List<SpecialBean> articles = GsonUtil.ToList(data.optJson("data").optJson("lists").optString("data"), SpecialBean.class);
                setRefreshData(refresh, sureAdapter, articles);
            }

            @Override
            public void onBaseError(String code, String message) {

            }

            @Override
            public void onBaseFail(String m, Exception e) {

            }
        }.post(mContext, "https://api.app.example/api/v1/article/lists", jsonData);
    }

    private void getBanner() {
        JsonData jsonData = JsonData.newMap();
        jsonData.put("id", 16);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                // A single banner object is parsed and appended, so bannerList grows by one entry
                // on each successful call; onCreate makes this call once.
                BannerBean bannerBean = GsonUtil.ToBean(data.optJson("data").optString("banner"), BannerBean.class);
                bannerList.add(bannerBean);
                bannerAdapter.setDatas(bannerList);
                bannerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBaseError(String code, String message) {

            }

            @Override
            public void onBaseFail(String m, Exception e) {

            }
        }.post(mContext, "https://api.app.example/api/v1/position/details", jsonData);
    }
}
