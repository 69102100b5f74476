/*
 * Builds a tabbed screen of up to three pages whose titles and pages come from a category list
 * loaded from the server. initView attaches a pager adapter that reads the shared fragments list,
 * which stays empty until getData's reply fills it. That reply also replaces typeList; the pager
 * is then notified, and setMagicIndicator builds the tab bar from typeList and binds it to the
 * pager. The tab bar is built only after the data arrives, because its count and titles read
 * typeList, and each tab index matches the fragment at the same index.
 */
package com.telromex.www.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.my.fragment.Ex_Tab_1_Fragment;
import com.telromex.www.activity.my.fragment.Ex_Tab_2_Fragment;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ExtensionActivity extends BaseActivity {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Categories in reply order; tab i takes its title from typeList at i and shows the fragment
     * at i.
     */
    List<BaseBean> typeList = new ArrayList<>();
    /**
     * The pager adapter reads this list directly in getItem and getCount, so growing it only takes
     * effect after notifyDataSetChanged.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();

    }

    private void initView() {
        setTitle("招商扩展");
        magicIndicator = findViewById(R.id.magic_indicator);

        viewPager = findViewById(R.id.view_pager);
        // getCount is 0 until the categories arrive, so the pager starts with no pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    private void setMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the bar's full width instead of letting the
        // bar scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Capped at three because at most three fragments are created; any extra
                // categories get no tab.
                if (typeList.size() > 3) {
                    return 3;
                } else {
                    return typeList.size();
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title color moves between gray and black as the pager scrolls to and from
                // its tab.
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(typeList.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager; the other direction, pager scrolling
                        // moving the indicator, comes from ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置指示器模式
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置指示器高度
                indicator.setLineHeight(5);
                //设置指示器颜色
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //获取分类列表并创建对应页面
    private void getData() {
        JsonData jsonParam = JsonData.newMap();

        BaseNetwork network = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {//请求成功
                // The parsed data array replaces typeList and is not merged with it.
                typeList = GsonUtil.ToList(json.optString("data"), BaseBean.class);
                // Indices 0, 1 and 2 become the tabs; with fewer categories there are fewer tabs.
                // Category 0 uses Ex_Tab_1_Fragment; categories 1 and 2 use Ex_Tab_2_Fragment with
                // second argument 2 and 1.
                if (typeList.size() > 0) fragments.add(new Ex_Tab_1_Fragment(typeList.get(0).getId()));
                if (typeList.size() > 1) fragments.add(new Ex_Tab_2_Fragment(typeList.get(1).getId(), 2));
                if (typeList.size() > 2) fragments.add(new Ex_Tab_2_Fragment(typeList.get(2).getId(), 1));
                // ViewPager requires this call after the fragment list grows and throws if it
                // finds a changed count without it. With two categories the pager and the tab bar
                // both count 2 pages; with five categories both count 3.
                viewPager.getAdapter().notifyDataSetChanged();
                setMagicIndicator();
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
        // Sends an empty parameter map; the category list is fetched once, from onCreate.
        network.post(mContext, "https://api.app.example/api/v1/Articletwo/categoryList", jsonParam);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_extension;
    }

}
