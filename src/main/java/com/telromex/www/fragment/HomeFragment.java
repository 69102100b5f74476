/*
 * Home screen fragment. onCreateView wires up an article grid, a comment list, an image banner and
 * a flipping notice strip. onViewCreated then fetches the home content and, in a separate request,
 * a pop-up notice. The success callback of getData replaces the adapters' contents and closes the
 * refresh indicator. Pull-to-refresh repeats only getData, so the pop-up check runs once per view
 * creation. Most tappable entries pass a login check first and send logged-out users to the login
 * screen instead.
 */
package com.telromex.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.WebActivity;
import com.telromex.www.activity.home.ArticleDetailActivity;
import com.telromex.www.activity.home.ClassVideoActivity;
import com.telromex.www.activity.home.CommentListActivity;
import com.telromex.www.activity.home.SearchActivity;
import com.telromex.www.activity.home.ShareActivity;
import com.telromex.www.activity.home.SuccessfulActivity;
import com.telromex.www.activity.im.ChatActivity;
import com.telromex.www.activity.im.ChatListActivity;
import com.telromex.www.activity.login.LoginActivity;
import com.telromex.www.activity.my.AboutActivity;
import com.telromex.www.activity.my.MakerActivity;
import com.telromex.www.adapter.BannerAdapter;
import com.telromex.www.adapter.HomeCommentAdapter;
import com.telromex.www.adapter.HomeSureAdapter;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.base.BaseRefreshFragment;
import com.telromex.www.bean.BannerBean;
import com.telromex.www.bean.CommentBean;
import com.telromex.www.bean.SpecialBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends BaseRefreshFragment {
    private BannerAdapter bannerAdapter;
    private HomeSureAdapter sureAdapter;
    private HomeCommentAdapter commentAdapter;
    private List<CommentBean> commentList = new ArrayList<>();
    /**
     * Initial data handed to sureAdapter; the grid's item click handler reads the article id from
     * this list by position.
     */
    private List<SpecialBean> specialList = new ArrayList<>();
    private ViewFlipper viewFlipper;
    private RecyclerView recyclerviewSure;
    private RecyclerView recyclerviewComment;
    private RoundLinearLayout llSearch;
    private LinearLayout llJpkc;
    private LinearLayout llCwck;
    private LinearLayout llZxkf;
    private LinearLayout llTjyj;
    private TextView tvSure;
    private TextView tvComment;
    private ImageView ivMsg;
    private ImageView ivCk;
    private Banner banner;
    /**
     * Reassigned in getData and passed to the banner adapter in the same step, so the banner click
     * handler indexes the same list the banner displays.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Only the first entry is used, to load the image shown in ivCk.
     */
    private List<BannerBean> bannerList2 = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getData's success handler marks the layout as having no more data; this reset clears
        // that mark before the first load.
        refreshRefresh.resetNoMoreData();
        getData();
        // The pop-up request is made here only, not in onRefresh, so refreshing never re-shows the
        // notice dialog.
        getDialogDate();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh reloads the home content through the same success path used on first display.
        getData();
    }

    private void initView(View view) {
        viewFlipper = view.findViewById(R.id.viewFlipper);

        recyclerviewSure = view.findViewById(R.id.recyclerview_sure);
        recyclerviewComment = view.findViewById(R.id.recyclerview_comment);
        // Two-column grid for the article items.
        recyclerviewSure.setLayoutManager(new GridLayoutManager(getContext(), 2));
        sureAdapter = new HomeSureAdapter(R.layout.item_home_sure, specialList, getContext());
        recyclerviewSure.setAdapter(sureAdapter);
        sureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The article id is passed as a String by concatenating it with an empty string.
                intent.putExtra("id", "" + specialList.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerviewComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new HomeCommentAdapter(R.layout.item_home_comment, commentList, getContext());
        recyclerviewComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every comment item opens the same activity; the tapped position is not used.
                startIntent(ClassVideoActivity.class);
            }
        });
        llSearch = view.findViewById(R.id.ll_search);
        // The fragment itself is the click listener for all these views; onClick dispatches on the
        // view id.
        llSearch.setOnClickListener(this);
        llJpkc = view.findViewById(R.id.ll_jpkc);
        llCwck = view.findViewById(R.id.ll_cwck);
        llZxkf = view.findViewById(R.id.ll_zxkf);
        llTjyj = view.findViewById(R.id.ll_tjyj);
        llJpkc.setOnClickListener(this);
        llCwck.setOnClickListener(this);
        llZxkf.setOnClickListener(this);
        llTjyj.setOnClickListener(this);
        tvSure = view.findViewById(R.id.tv_sure);
        tvComment = view.findViewById(R.id.tv_comment);
        tvSure.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivMsg = view.findViewById(R.id.iv_msg);
        ivMsg.setOnClickListener(this);
        ivCk = view.findViewById(R.id.iv_ck);
        ivCk.setOnClickListener(this);
        banner = view.findViewById(R.id.banner);

        bannerAdapter = new BannerAdapter(mContext, bannerList);
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // 1: in-app page, 2: article, 3: web page
                switch (bannerList.get(position).getJump_type()) {
                    case 1:
                        // For this type, app_url holds a number that is parsed and passed to
                        // AppUtil.jumActivity.
                        AppUtil.jumActivity(Integer.valueOf(bannerList.get(position).getApp_url()), mContext);
                        break;
                    case 2:
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        intent.putExtra("id", "" + bannerList.get(position).getArticle_id());
                        startActivity(intent);
                        break;
                    case 3:
                        WebActivity.starWebActivity(mContext, bannerList.get(position).getName(), bannerList.get(position).getApp_url());
                        break;
                }
            }
        });

        // Circle indicator, centered, white when selected and 60 percent transparent otherwise.
        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorSelectedColorRes(R.color.white);
        banner.setIndicatorNormalColorRes(R.color.transparent_60);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViewFlipper(JsonData data) {
        JSONArray array = data.optArrayOrNew();
        // An empty notice array leaves the flipper's current children unchanged; only a non-empty
        // array clears and rebuilds them.
        if (array != null && array.length() > 0) {
            viewFlipper.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                try {
                    // Each notice gets its own inflated item showing its title. If an entry cannot
                    // be read as a JSON object, the catch skips it, so the flipper can hold fewer
                    // children than the array has entries.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.viewflipper_layout, null);
                    TextView text = view.findViewById(R.id.text_1);
                    text.setText(array.getJSONObject(i).optString("title"));
                    viewFlipper.addView(view);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            viewFlipper.setInAnimation(getContext(), R.anim.push_up_in);
            viewFlipper.setOutAnimation(getContext(), R.anim.push_up_out);
            // Flipping starts only with two or more notices; a single notice stays shown without
            // animation.
            if (array.length() > 1) {
                viewFlipper.startFlipping();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the ll_zxkf case uses this Intent; every other case goes through startIntent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_search:
                // Logged-out users are sent to login and return early without opening the target.
                // The same check guards each case except tv_sure and tv_comment.
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                startIntent(SearchActivity.class);
                break;
            case R.id.ll_jpkc:
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                startIntent(ClassVideoActivity.class);
                break;
            case R.id.ll_cwck:
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                startIntent(AboutActivity.class);
                break;
            case R.id.ll_zxkf:
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                //聊天页面
                intent.setClass(mContext, ChatActivity.class);
                // This extra is an int, unlike the String id extras used for article screens
                // elsewhere in this class.
                intent.putExtra("admin_id",0);
                startActivity(intent);
                break;
            case R.id.ll_tjyj:
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                startIntent(ShareActivity.class);
                break;
            case R.id.tv_sure:
                startIntent(SuccessfulActivity.class);
                break;
            case R.id.tv_comment:
                startIntent(CommentListActivity.class);
                break;
            case R.id.iv_msg:
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                startIntent(ChatListActivity.class);
                break;
            case R.id.iv_ck:
                if (!AppUtil.isLogin()) {
                    startIntent(LoginActivity.class);
                    return;
                }
                startIntent(MakerActivity.class);
                break;
        }
    }


    private void getData() {
        // The request body is an empty map; the endpoint needs no parameters here.
        JsonData data = JsonData.newMap();
        BaseNetwork baseNetwork = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {
                // Both refresh and load-more are closed on success, and load-more is marked
                // finished because the home content arrives in one response.
                refreshRefresh.finishRefresh();
                refreshRefresh.finishLoadMoreWithNoMoreData();
                // data.article is a JSON string that is parsed into SpecialBean items and replaces
                // the grid's contents.
                sureAdapter.setList(GsonUtil.ToList(jsonData.optJson("data").optString("article"), SpecialBean.class));
                sureAdapter.notifyDataSetChanged();

                // This local list shadows the field of the same name, and only the local one is
                // given to the adapter.
                List<CommentBean> commentList = GsonUtil.ToList(jsonData.optJson("data").optString("comment"), CommentBean.class);
                commentAdapter.setList(commentList);
                commentAdapter.notifyDataSetChanged();

                // Both banners are nested one level deeper, as data.banner2.banner and
                // data.banner.banner.
                JsonData data = jsonData.optJson("data").optJson("banner2");
                bannerList2 = GsonUtil.ToList(data.optString("banner"), BannerBean.class);
                if (bannerList2.size() > 0) {
                    GlideUtils.loadImage(mContext, bannerList2.get(0).getThumb(), ivCk);
                }

                data = jsonData.optJson("data").optJson("banner");
                bannerList = GsonUtil.ToList(data.optString("banner"), BannerBean.class);
                // bannerList is reassigned before setDatas so the click listener's position lookup
                // matches the displayed items.
                bannerAdapter.setDatas(bannerList);
                bannerAdapter.notifyDataSetChanged();

                // The notice object is handed to initViewFlipper, which reads it as an array of
                // entries with titles.
                initViewFlipper(jsonData.optJson("data").optJson("notice"));
            }

            @Override
            public void onBaseError(String code, String msg) {
                // Marks the refresh as failed; adapters keep whatever content they showed before.
                refreshRefresh.finishRefresh(false);
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                refreshRefresh.finishRefresh(false);

            }

        };
        baseNetwork.post(mContext, "https://api.app.example/api/v1/index/index", data);
    }

    private void getDialogDate() {
        JsonData data = JsonData.newMap();
        BaseNetwork baseNetwork = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData jsonData) {

                // A pop-up appears only when is_pop equals 1; then the notice's type string
                // selects a content, image or video dialog. Any other type shows nothing.
                if (jsonData.optJson("data").optInt("is_pop") == 1) {
                    JsonData data = jsonData.optJson("data").optJson("notice");
                    String type = data.optString("type");
                    if (type.equals("content")) {
                        BaseDialog.showConrendDialog(getActivity(), data.optString("title"), data.optString("content"));
                    }
                    if (type.equals("image")) {
                        BaseDialog.showImgDialog(getActivity(), data.optString("image"));
                    }
                    if (type.equals("video")) {
                        BaseDialog.showVideoDialog(getActivity(), data.optString("video"));
                    }
                }
            }

            @Override
            public void onBaseError(String code, String msg) {
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
            }

        };
        baseNetwork.post(mContext, "https://api.app.example/api/v1/index/renew_notice", data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls BaseDialog's static dismiss when the fragment is destroyed, pairing with the
        // dialogs that getDialogDate may open.
        BaseDialog.dismiss();
    }
}
