/*
 * Runs a keyword search screen that first shows saved search history as wrapping chips. Once a
 * search runs, the history gives way to up to three result sections: service functions, success
 * cases and articles. initView builds the views and the four adapters, so onCreate must call it
 * before setChangedListener and setOnItemClickListener, which both use what it creates. A search
 * starts from the search button or from a history chip and posts the trimmed keyword. getSerach's
 * reply then fills each section, showing a section only when it has items and showing the no-data
 * image only when all three are empty; clearing the text field brings the history panel back.
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.activity.my.AboutActivity;
import com.telromex.www.activity.my.AccountDetailsActivity;
import com.telromex.www.activity.my.ExtensionActivity;
import com.telromex.www.activity.my.FeedBackActivity;
import com.telromex.www.activity.my.MakerActivity;
import com.telromex.www.activity.my.RedEnvelopesActivity;
import com.telromex.www.activity.my.WalletActivity;
import com.telromex.www.activity.my.bankcard.BankCardActivity;
import com.telromex.www.activity.my.set.SetActivity;
import com.telromex.www.activity.my.set.UserDataActivity;
import com.telromex.www.adapter.FuncitionAdapter;
import com.telromex.www.adapter.HistyAdapter;
import com.telromex.www.adapter.HomeSureAdapter;
import com.telromex.www.adapter.SpecialAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.FunctionBean;
import com.telromex.www.bean.MineItemBean;
import com.telromex.www.bean.SpecialBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.SearchHistoryData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends BaseActivity {

    private RecyclerView recyclerviewHistory, recyclerviewServices, recyclerviewCase, recyclerviewArticle;
    /**
     * Replaced in initView by the stored list under the key "home_search"; the history click
     * handler reads entries from this field by position.
     */
    private List<String> historylist = new ArrayList<>();
    private HistyAdapter histyAdapter;
    private EditText edSearch;
    private TextView tvSearch;
    private ImageView ivDelect, ivNoData;
    private LinearLayout llLs, llFw, llAl, llWz;
    //服务功能
    private List<FunctionBean> functionList = new ArrayList<>();
    private FuncitionAdapter funcitionAdapter;
    //精选文章
    private List<SpecialBean> specialList = new ArrayList<>();
    private SpecialAdapter specialTopAdapter;
    //成功案例
    private List<SpecialBean> sureList = new ArrayList<>();
    private HomeSureAdapter sureAdapter;
    //图标功能
    private ArrayList<MineItemBean> servicesList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setChangedListener();
        setOnItemClickListener();
    }

    private void setChangedListener() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field does anything here: the history panel returns and all
                // three result sections and the no-data image hide. Typing new text leaves the
                // current results in place until a search runs.
                if (s.length() == 0) {
                    llLs.setVisibility(View.VISIBLE);
                    llAl.setVisibility(View.GONE);
                    llFw.setVisibility(View.GONE);
                    llWz.setVisibility(View.GONE);
                    ivNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onSettingBaseActivity() {
        super.onSettingBaseActivity();
        // The layout has its own back button, iv_back, which onClick closes with finish(), so the
        // base title bar is switched off.
        setTitleBarEnable(false);
    }


    /**
     * Each adapter is created over its field list here, and edSearch and the section containers
     * are looked up here too, so none of them can be used before this runs.
     */
    private void initView() {

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        recyclerviewHistory = findViewById(R.id.recyclerview_history);
        recyclerviewServices = findViewById(R.id.recyclerview_services);
        recyclerviewCase = findViewById(R.id.recyclerview_case);
        recyclerviewArticle = findViewById(R.id.recyclerview_article);
        // Reads the same "home_search" list that saveSearchHistory writes and clearHistory
        // removes, so earlier searches appear as chips when the screen opens.
        historylist = new SearchHistoryData().getList(mContext, "home_search");
        //历史
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerviewHistory.setLayoutManager(flexboxLayoutManager);
        histyAdapter = new HistyAdapter(R.layout.item_search_history, historylist, mContext);
        recyclerviewHistory.setAdapter(histyAdapter);
        //服务功能
        recyclerviewServices.setLayoutManager(new LinearLayoutManager(mContext));
        // Service results use a single vertical list, while cases below use a two-column grid.
        funcitionAdapter = new FuncitionAdapter(R.layout.item_serach, functionList, mContext);
        recyclerviewServices.setAdapter(funcitionAdapter);
        //成功案例
        recyclerviewCase.setLayoutManager(new GridLayoutManager(mContext, 2));
        sureAdapter = new HomeSureAdapter(R.layout.item_home_sure, sureList, mContext);
        recyclerviewCase.setAdapter(sureAdapter);
        //精选文章
        recyclerviewArticle.setLayoutManager(new LinearLayoutManager(mContext));
        specialTopAdapter = new SpecialAdapter(R.layout.item_special_list, specialList, mContext);
        specialTopAdapter.setType(1);
        recyclerviewArticle.setAdapter(specialTopAdapter);
        edSearch = findViewById(R.id.ed_search);
        tvSearch = findViewById(R.id.tv_search);
        llLs = findViewById(R.id.ll_ls);
        ivDelect = findViewById(R.id.iv_delect);
        llFw = findViewById(R.id.ll_fw);
        llAl = findViewById(R.id.ll_al);
        llWz = findViewById(R.id.ll_wz);
        //点击事件
        tvSearch.setOnClickListener(this);
        ivDelect.setOnClickListener(this);
        ivNoData = findViewById(R.id.iv_no_data);

    }


    /**
     * 各种点击事件
     */
    private void setOnItemClickListener() {
        //历史
        histyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The field is filled before getSerach runs because getSerach reads the keyword
                // from edSearch, so the tapped entry is what gets searched. The non-empty text
                // also keeps afterTextChanged from reopening the history panel. Unlike the search
                // button, a history tap does not save or reorder the history.
                edSearch.setText(historylist.get(position));
                getSerach();
                llLs.setVisibility(View.GONE);
            }
        });
        //服务功能
        funcitionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


                // Each service item carries a numeric code that picks the screen to open; codes
                // outside 1 to 12 match no case and the tap does nothing. The list read here is
                // the field that getSerach reassigns on each reply and hands to the adapter.
                switch (functionList.get(position).getApp_url()) {
                    case 1://分享
                        startIntent(ShareActivity.class);
                        break;
                    case 2://视频
                        startIntent(ClassVideoActivity.class);
                        break;
                    case 3://制作课程
                        startIntent(MakerActivity.class);
                        break;
                    case 4://意见反馈
                        startIntent(FeedBackActivity.class);
                        break;
                    case 5://关于我们
                        startIntent(AboutActivity.class);
                        break;
                    case 6://个人账户
                        startIntent(AccountDetailsActivity.class);
                        break;
                    case 7://个人信息
                        startIntent(UserDataActivity.class);
                        break;
                    case 8://设置
                        startIntent(SetActivity.class);
                        break;
                    case 9://我的钱包
                        startIntent(WalletActivity.class);
                        break;
                    case 10://推广赚钱
                        startIntent(ExtensionActivity.class);
                        break;
                    case 11://我的红包
                        startIntent(RedEnvelopesActivity.class);
                        break;
                    case 12://银行相关
                        startIntent(BankCardActivity.class);
                        break;

                }
            }
        });
        //成功案例
        sureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The id is sent as a string built by concatenating with an empty string, e.g. id
                // 42 becomes "42"; the article handler below uses the same extra name.
                intent.putExtra("id", "" + sureList.get(position).getId());
                startActivity(intent);
            }
        });
        //精选文章
        specialTopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                intent.putExtra("id", "" + specialList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void getSerach() {
        JsonData data = JsonData.newMap();
        // The keyword is trimmed, so "  tea " is sent as "tea"; an empty keyword is not blocked
        // here, only in onClick.
        data.put("keyWord", edSearch.getText().toString().trim());
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {
                //服务功能
                functionList = GsonUtil.ToList(json.optJson("data").optString("service"), FunctionBean.class);
                if (functionList.size() == 0) {
                    llFw.setVisibility(View.GONE);
                } else {
                    llFw.setVisibility(View.VISIBLE);
                }
                funcitionAdapter.setList(functionList);
                funcitionAdapter.notifyDataSetChanged();
                //成功案例
                sureList = GsonUtil.ToList(json.optJson("data").optString("case"), SpecialBean.class);
                if (sureList.size() == 0) {
                    llAl.setVisibility(View.GONE);
                } else {
                    llAl.setVisibility(View.VISIBLE);
                }
                sureAdapter.setList(sureList);
                sureAdapter.notifyDataSetChanged();
                //文章
                specialList = GsonUtil.ToList(json.optJson("data").optString("article"), SpecialBean.class);
                if (specialList.size() == 0) {
                    llWz.setVisibility(View.GONE);
                } else {
                    llWz.setVisibility(View.VISIBLE);
                }
                specialTopAdapter.setList(specialList);
                specialTopAdapter.notifyDataSetChanged();

                // The no-data image shows only when all three lists are empty. For example, 0
                // services, 0 cases and 2 articles keep it hidden and show just the article
                // section.
                if (specialList.size() == 0 && sureList.size() == 0 && functionList.size() == 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                }


            }

            @Override
            public void onBaseError(String code, String msg) {
                // On an error or a failure only a toast appears, and the sections keep whatever
                // the previous search showed.
                showToast(msg);
            }

            @Override
            public void onBaseFail(String str, Exception e) {
                showToast(str);
            }
        }.post(mContext, "https://api.app.example/api/v1/index/search", data);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the view id picks the action; ids not listed here do
        // nothing in this override.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_delect) {
            clearHistory();
        } else if (id == R.id.tv_search) {
            // A blank or whitespace-only keyword is refused with a toast before any view changes.
            if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                showToast("请输入关键字");
                return;
            }
            // The history panel, the keyboard and the cursor are hidden first. The keyword is then
            // saved to history before the request, so it is kept even if the search fails.
            llLs.setVisibility(View.GONE);
            AppUtil.hideSoftInput(this);
            edSearch.clearFocus();
            saveSearchHistory(edSearch.getText().toString().trim());
            getSerach();
        }
    }

    /**
     * Moves the keyword to the front of the stored history. The first equal entry is removed, the
     * keyword is inserted at index 0, and one entry is dropped from the end when the size passes
     * 11. For example, 11 stored entries plus a new term make 12, trimmed back to 11, while
     * repeating a stored term keeps the size and only moves that term to the front. The list is
     * read fresh from storage, saved back and then shown.
     */
    private void saveSearchHistory(String str) {

        //历史
        List<String> hislist = new SearchHistoryData().getList(this, "home_search");
        Iterator<String> it = hislist.iterator();
        while (it.hasNext()) {
            String x = it.next();
            if (str.equals(x)) {
                it.remove();
                break;
            }
        }
        hislist.add(0, str);
        if (hislist.size() > 11) {
            hislist.remove(hislist.size() - 1);
        }
        new SearchHistoryData().saveList(this, hislist, "home_search");
        histyAdapter.setList(hislist);
        histyAdapter.notifyDataSetChanged();
    }

    //清空搜索历史
    private void clearHistory() {
        // The stored "home_search" value is removed outright rather than replaced with an empty
        // list, and the visible chips are emptied.
        AppUtil.sharedPreferencesRemoveValue(this, "home_search");
        histyAdapter.setList(new ArrayList<String>());
        histyAdapter.notifyDataSetChanged();
    }

}
