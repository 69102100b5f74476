/*
 * Course detail screen made of a video player, a course info header and three tabbed fragments for
 * catalogue, introduction and comments. onCreate builds the fragments before the ViewPager adapter
 * reads them, then getData loads the course. That response primes the player with the first lesson
 * and feeds setInitData, which fills the header and the favourite and buy buttons and passes data
 * down to the fragments. Two RxManager events connect other screens: "play" switches the player to
 * a chosen lesson, and PAY_OK reloads the course so the purchase state refreshes. Tab clicks and
 * page swipes both call setVisibility to clear the indicators before one tab is highlighted.
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.telromex.baselibrary.util.GlideUtils;
import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.home.fragment.ClassCatalogueFragment;
import com.telromex.www.activity.home.fragment.ClassCommentFragment;
import com.telromex.www.activity.home.fragment.ClassIntroduceFragment;
import com.telromex.www.activity.im.ChatActivity;
import com.telromex.www.activity.pay.PayActivity;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.CatalogueBean;
import com.telromex.www.util.AppConstants;
import com.telromex.www.view.BaseDialog;
import com.telromex.www.view.MyJzvdStd;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ClassVideoActivity extends BaseActivity {

    private TextView tvShare;
    private RoundTextView rtvPay;
    private View v1, v2, v3;
    private TextView tvT1, tvT2, tvT3;
    private ViewPager viewPager;
    private FragmentPagerAdapter mAdapter;
    private MyJzvdStd player;
    private TextView tvTitle;
    private TextView tvIntroduction;
    private TextView tvNum;
    private TextView tvHowMany;
    private TextView tvPrice;
    private TextView tvDiscountPrice;
    private RoundedImageView rivPositionImage;
    private ImageView ivBack;
    private TextView tvScore;
    private ImageView ivShera;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private LinearLayout ll1, ll2;
    private LinearLayout llZx;
    private LinearLayout llSc;
    private LinearLayout llKf;
    private RoundTextView tvCommentTotal;
    private RoundLinearLayout rllShare;
    private TextView tvFxlj;

    /**
     * List order is tab order: index 0 is the catalogue, 1 the introduction and 2 the comments,
     * matching tvT1 to tvT3 and the cases in onPageSelected and onClick.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    ClassIntroduceFragment classIntroduceFragment;
    ClassCommentFragment commentFragment;
    ClassCatalogueFragment catalogueFragment;
    private ImageView ivSc;
    /**
     * Favourite state from the server, held as a string; setHind flips it between "1" and "2"
     * after each successful toggle request.
     */
    private String hide_type;
    /**
     * Taken from the response's id rather than the intent, so the favourite and pay actions use
     * the id the server returned; it is null until the first load succeeds.
     */
    private String goods_id;
    private LinearLayout llC3;

    private IWXAPI api;
    /**
     * Image shown by the customer-service dialog when ll_kf is tapped.
     */
    private String wechat_image;
    /**
     * 0 leaves the buy button active; any other value marks the course as bought and is also
     * handed to the catalogue fragment.
     */
    private int purchase_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleBarEnable(false);
        super.onCreate(savedInstanceState);

        // Must run before setViewPage, because the adapter serves pages straight from mFragments;
        // an empty list would give a pager with zero pages.
        intoFragnemt();
        initView();
        setViewPage();

        showLoading();
        getData();
        // Unlike the initial load, a "play" event loads the chosen lesson's poster and starts
        // playback immediately.
        mRxManager.on("play", new Consumer<CatalogueBean>() {
            @Override
            public void accept(CatalogueBean catalogueBean) throws Exception {
                Glide.with(mContext).asDrawable().load(catalogueBean.getImage()).into(player.posterImageView);
                setPlayer(catalogueBean.getName(), catalogueBean.getVideo_url());
            }
        });
        // After a payment the course is fetched again, so purchase_type and the buy button text
        // reflect the new state.
        mRxManager.on(AppConstants.PAY_OK, new Consumer<CatalogueBean>() {
            @Override
            public void accept(CatalogueBean catalogueBean) throws Exception {
                getData();
            }
        });
    }

    private void initView() {
        player = findViewById(R.id.jz_video);
        rtvPay = findViewById(R.id.rtv_pay);
        rtvPay.setOnClickListener(this);

        v1 = findViewById(R.id.v_1);
        v2 = findViewById(R.id.v_2);
        v3 = findViewById(R.id.v_3);
        tvT1 = findViewById(R.id.tv_t1);
        tvT2 = findViewById(R.id.tv_t2);
        tvT3 = findViewById(R.id.tv_t3);
        tvT1.setOnClickListener(this);
        tvT2.setOnClickListener(this);
        tvT3.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvIntroduction = findViewById(R.id.tv_introduction);
        tvNum = findViewById(R.id.tv_num);
        tvHowMany = findViewById(R.id.tv_HowMany);
        tvPrice = findViewById(R.id.tv_price);
        tvDiscountPrice = findViewById(R.id.tv_discount_price);
        rivPositionImage = findViewById(R.id.riv_position_image);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvScore = findViewById(R.id.tv_score);
        ivShera = findViewById(R.id.iv_shera);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        llZx = findViewById(R.id.ll_zx);
        llSc = findViewById(R.id.ll_sc);
        ivSc = findViewById(R.id.iv_sc);
        llKf = findViewById(R.id.ll_kf);
        llZx.setOnClickListener(this);
        llSc.setOnClickListener(this);
        llKf.setOnClickListener(this);
        ivShera.setOnClickListener(this);
        tvFxlj = findViewById(R.id.tv_fxlj);
        tvFxlj.setOnClickListener(this);
        tvCommentTotal = findViewById(R.id.tv_comment_total);
        rllShare = findViewById(R.id.rll_share);
        rllShare.setOnClickListener(this);
        tvShare = findViewById(R.id.tv_share);
    }

    /**
     * Replaces the player's current source with the given lesson and starts playback at once.
     */
    private void setPlayer(String title, String url) {
        player.setUp(url, title, 0);

        player.startVideo();
    }

    private void setViewPage() {
        viewPager = findViewById(R.id.view_pager);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPager.setAdapter(mAdapter);
//        设置默认页
        viewPager.setCurrentItem(0);

//        页面滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every indicator is cleared first, so only the selected tab ends up highlighted.
                setVisibility();
                switch (position) {
                    case 0:
                        v1.setVisibility(View.VISIBLE);
                        tvT1.setTextColor(getResources().getColor(R.color.color_33));
                        break;
                    case 1:
                        v2.setVisibility(View.VISIBLE);
                        tvT2.setTextColor(getResources().getColor(R.color.color_33));
                        break;
                    case 2:
                        v3.setVisibility(View.VISIBLE);
                        tvT3.setTextColor(getResources().getColor(R.color.color_33));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 is more than the two neighbours a three-page pager needs, so none of the
        // three fragments is destroyed when the user swipes away, and each keeps the data
        // setInitData gave it.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    //    退出全屏，注意返回键事件
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void getData() {
        JsonData data = JsonData.newMap();
        // The course a list row passed on; without one (home tab) the server answers its default.
        data.put("id", getIntent().getStringExtra("goods_id"));
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData body) {
                dismissLoading();
                // The catalogue arrives as a JSON string of chapters, and each chapter holds its
                // own list of lessons.
                List<CatalogueBean> catalogue = GsonUtil.ToList(body.optJson("data").optString("catalogue"), CatalogueBean.class);
                // The first lesson of the first chapter, if there is one, is loaded but not started.
                if (!catalogue.isEmpty() && !catalogue.get(0).getCatalogue().isEmpty()) {
                    player.setUp(catalogue.get(0).getCatalogue().get(0).getVideo_url(), catalogue.get(0).getCatalogue().get(0).getName(), 0);
                    Glide.with(mContext).asDrawable().load(catalogue.get(0).getCatalogue().get(0).getImage()).into(player.posterImageView);
                }
                // The same data object that supplied the catalogue drives the header and the
                // fragments.
                setInitData(body.optJson("data"));
            }

            @Override
            public void onBaseError(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                dismissLoading();
            }
        }.post(mContext, "https://api.example/api/v1/goods/info", data);
    }

    /**
     * Toggles the favourite state. Example: with hide_type "1" it sends type 2, and on success
     * sets hide_type to "2" and shows xqy_shoucang. Any other value sends type 1, then sets "1"
     * and shows xqy_shoucangyy. On error or failure the state and the icon stay as they were.
     */
    private void setHind() {
        JsonData data = JsonData.newMap();
        data.put("goods_id", goods_id);
        if ("1".equals(hide_type)) {
            data.put("type", 2);
        } else {
            data.put("type", 1);
        }
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData body) {
                if ("1".equals(hide_type)) {
                    hide_type = "2";
                    ivSc.setImageResource(R.mipmap.xqy_shoucang);
                } else {
                    hide_type = "1";
                    ivSc.setImageResource(R.mipmap.xqy_shoucangyy);
                }

            }

            @Override
            public void onBaseError(String code, String msg) {

            }

            @Override
            public void onBaseFail(String msg, Exception e) {

            }
        }.post(mContext, "https://api.example/api/v1/goods/hide", data);
    }

    private void setInitData(JsonData data) {
        // These four fields are read later by click handlers (favourite, pay, customer service),
        // so those actions depend on this having run once.
        wechat_image = data.optString("wechat_image");
        purchase_type = data.optInt("purchase_type");
        hide_type = data.optString("hide_type");
        goods_id = data.optString("id");

        int shareRecord = data.optInt("share_record");
        int receiveCouponNum = data.optInt("receive_coupon_num");
        // The share counter is hidden while nothing has been shared.
        if (shareRecord == 0) {
            tvShare.setVisibility(View.GONE);
        } else {
            tvShare.setVisibility(View.VISIBLE);
        }
        tvShare.setText("您已分享" + shareRecord + "个好友");
        // Example: with 3 shares and a target of 5, the count text stays. At 5 or more shares it
        // is replaced by the target-reached text.
        if (shareRecord >= receiveCouponNum) {
            tvShare.setText("分享已达标");
        }
        tvTitle.setText(data.optString("name"));
        tvIntroduction.setText(data.optString("introduction"));
        tvScore.setText(data.optString("score"));
        tvPrice.setText(data.optString("price"));
        tvDiscountPrice.setText(data.optString("discount_price"));
        tvNum.setText("共" + data.optString("num") + "个课程");
        tvHowMany.setText("已有" + data.optString("HowMany") + "人购买");


        GlideUtils.loadImage(mContext, data.optString("position_image"), rivPositionImage);
        // Only "0" selects xqy_shoucang here; any other value selects xqy_shoucangyy.
        if (hide_type.equals("0")) {
            ivSc.setImageResource(R.mipmap.xqy_shoucang);
        } else {
            ivSc.setImageResource(R.mipmap.xqy_shoucangyy);
        }
        // Once the button is made unclickable for a bought course, nothing in this class makes it
        // clickable again, even on a later reload.
        if (purchase_type == 0) {
            rtvPay.setText("立即购买");
        } else {
            rtvPay.setText("课程已购买");
            rtvPay.setClickable(false);
        }
        // The comment badge appears only for a positive count and is hidden for zero or a missing
        // value.
        if (data.optInt("comment_total") > 0) {
            tvCommentTotal.setVisibility(View.VISIBLE);
            tvCommentTotal.setText("" + data.optInt("comment_total"));
        } else {
            tvCommentTotal.setVisibility(View.GONE);
        }
        // The fragments receive raw JSON strings: the catalogue also gets the purchase type, and
        // the comment fragment gets the course id.
        catalogueFragment.setData(data.optString("catalogue"));
        catalogueFragment.setSay(purchase_type);
        commentFragment.setDate(data.optString("id"));
        classIntroduceFragment.setData(data.optString("content"));
    }

    /**
     * The order of the adds fixes each fragment's tab position in the pager.
     */
    public void intoFragnemt() {
        catalogueFragment = new ClassCatalogueFragment();
        mFragments.add(catalogueFragment);
        classIntroduceFragment = ClassIntroduceFragment.newInstance();
        mFragments.add(classIntroduceFragment);
        commentFragment = new ClassCommentFragment();
        mFragments.add(commentFragment);
    }

    /**
     * Resets all three tabs to the unselected colour and hides their underlines; callers then
     * highlight one tab.
     */
    private void setVisibility() {
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        tvT1.setTextColor(getResources().getColor(R.color.color_6B));
        tvT2.setTextColor(getResources().getColor(R.color.color_6B));
        tvT3.setTextColor(getResources().getColor(R.color.color_6B));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_t1:
                // setCurrentItem fires onPageSelected only when the page actually changes; the
                // explicit highlight below also covers a tap on the tab that is already showing.
                viewPager.setCurrentItem(0);
                setVisibility();
                v1.setVisibility(View.VISIBLE);
                tvT1.setTextColor(getResources().getColor(R.color.color_33));

                break;
            case R.id.tv_t2:
                viewPager.setCurrentItem(1);
                setVisibility();
                v2.setVisibility(View.VISIBLE);
                tvT2.setTextColor(getResources().getColor(R.color.color_33));
                break;
            case R.id.tv_t3:
                viewPager.setCurrentItem(2);
                setVisibility();
                v3.setVisibility(View.VISIBLE);
                tvT3.setTextColor(getResources().getColor(R.color.color_33));
                break;
            case R.id.ll_zx:
                intent.setClass(mContext, ChatActivity.class);
                intent.putExtra("admin_id", 0);
                startActivity(intent);
                break;
            case R.id.rtv_pay:
                // goods_id comes from the last successful load and is null if the course info has
                // not arrived yet.
                Intent intent1 = new Intent(mContext, PayActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("goods_id", goods_id);

                startActivity(intent1);
                break;
            case R.id.ll_sc:
                setHind();
                break;
            case R.id.ll_kf:
                BaseDialog.showKufuImgDialog(this, wechat_image);
                break;
            case R.id.iv_shera:
                // The WeChat API object is created on the first share tap and reused after that.
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                }

                String[] items = {"好友", "朋友圈"};
                BaseDialog.showSelectDialog(this, "分享到", new BaseDialog.OnitemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }, items);
                break;
            // Both share entries open the same ShareActivity.
            case R.id.tv_fxlj:
            case R.id.rll_share:
                startIntent(ShareActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_class_video;
    }
}
