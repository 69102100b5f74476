/*
 * Searches users by name and keeps a short list of recent keywords under the key school_search.
 * The screen has two panels: recent keywords, shown while the box is empty, and the result list
 * filled by getSerach. The search button saves the keyword to the front of the history before
 * posting the request, while a tap on a history entry reruns that keyword without saving it.
 * Tapping a result opens SchoolScreenResultActivity filtered by that user's id, and the call
 * button in a row dials the user once CALL_PHONE is granted.
 */
package com.telromex.www.activity.school;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telromex.baselibrary.util.GsonUtil;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.adapter.HistyAdapter;
import com.telromex.www.adapter.MakerUsetAdapter;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;
import com.telromex.www.bean.MakerUserBean;
import com.telromex.www.util.AppUtil;
import com.telromex.www.util.PermissionChecker;
import com.telromex.www.util.SearchHistoryData;
import com.telromex.www.view.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchoolSearchActivity extends BaseActivity {

    private EditText edSearch;

    private TextView tvSearch;

    private RecyclerView recyclerviewHistory, userRecyler;

    private ImageView ivDelect;

    private LinearLayout llLs;
    private List<String> historylist;
    HistyAdapter histyAdapter;

    private ImageView ivNoData;
    private List<MakerUserBean> makerUserBeanList = new ArrayList<>();

    MakerUsetAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_school_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setChangedListener();
    }

    @Override
    protected void onSettingBaseActivity() {
        super.onSettingBaseActivity();
        setTitleBarEnable(false);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        edSearch = findViewById(R.id.ed_search);
        tvSearch = findViewById(R.id.tv_search);
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        llLs = findViewById(R.id.ll_ls);
        ivDelect = findViewById(R.id.iv_delect);
        ivDelect.setOnClickListener(this);



        /*
         * 最近搜索记录
         * */
        recyclerviewHistory = findViewById(R.id.recyclerview_history);

        // History strings stored by SearchHistoryData under school_search, the same key that
        // saveSearchHistory writes and clearHistory removes.
        historylist = new SearchHistoryData().getList(mContext, "school_search");


        // Flexbox rows with wrapping lay the keyword chips out left to right and start a new row
        // when one fills.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        //设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerviewHistory.setLayoutManager(layoutManager);
        histyAdapter = new HistyAdapter(R.layout.item_search_history, historylist, mContext);


        recyclerviewHistory.setAdapter(histyAdapter);

        histyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Setting the text runs the watcher, which acts only on empty text, so the history
                // panel stays hidden once the search is posted. Unlike the search button, this
                // path neither saves the keyword nor makes the result list visible.
                edSearch.setText(historylist.get(position));
                getSerach();
                llLs.setVisibility(View.GONE);
            }
        });

        userRecyler = findViewById(R.id.user_recyler);
        userRecyler.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MakerUsetAdapter(R.layout.item_school_list, makerUserBeanList, mContext);


        userRecyler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only userId is passed, so the result screen sends null start and end times along
                // with this id.
                Intent intent = new Intent(mContext, SchoolScreenResultActivity.class);
                intent.putExtra("userId", "" + makerUserBeanList.get(position).getId());
                startActivity(intent);

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                boolean checkSelfPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
                if (checkSelfPermission) {
                    String mobile = makerUserBeanList.get(position).getMobile();
                    AppUtil.callPhone(mContext, mobile);
                } else {
                    // Without permission, the result is only logged, or shown in a dialog on a
                    // permanent denial; a grant does not dial, so a second tap is needed.
                    RxPermissions rxPermission = new RxPermissions(SchoolSearchActivity.this);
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


        ivNoData = findViewById(R.id.iv_no_data);
    }

    /**
     * 搜索框内容改变监听器
     */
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
                // Clearing the box brings back the history panel and hides the no-data image; the
                // last results are left in place.
                if (s.length() == 0) {

                    llLs.setVisibility(View.VISIBLE);
                    ivNoData.setVisibility(View.GONE);
                }
            }
        });
    }


    private void getSerach() {
        JsonData jsonData = JsonData.newMap();
        // The trimmed keyword is sent as username, and the result list is read from data.data of
        // the response.
        jsonData.put("username", edSearch.getText().toString().trim());

        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                makerUserBeanList = GsonUtil.ToList(data.optJson("data").optString("data"), MakerUserBean.class);
                adapter.setList(makerUserBeanList);

                adapter.notifyDataSetChanged();

                // The no-data image tracks the latest response: shown for an empty list, hidden
                // otherwise.
                if (makerUserBeanList.size() == 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                }

            }

            // Errors and failures only show a toast; the list and the no-data image keep their
            // previous state.
            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception ex) {
                showToast(msg);
            }
        }.post(mContext, "https://api.example/api/v1/market/search", jsonData);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A blank or spaces-only keyword stops here with a prompt toast, so nothing is
                // saved or requested.
                if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                    showToast("请输入关键字");
                    return;
                } else {
                    llLs.setVisibility(View.GONE);
                    userRecyler.setVisibility(View.VISIBLE);
                    AppUtil.hideSoftInput(this);
                    edSearch.clearFocus();

                    // Saving before the request means the keyword lands in history even when the
                    // search fails.
                    saveSearchHistory(
                            edSearch.getText().toString().trim());
                    getSerach();
                }

                break;

            case R.id.iv_delect:
                //   删除记录
                clearHistory();
                break;
        }
    }

    private void saveSearchHistory(String data) {
        // Reads the stored list again from storage, then writes it back and hands it to the
        // adapter.
        List<String> huList = new SearchHistoryData().getList(this, "school_search");
        Iterator<String> it = huList.iterator();
        // Only the first equal entry is removed, so a repeated keyword moves to the front instead
        // of appearing twice.
        while (it.hasNext()) {
            String saved = it.next();
            if (data.equals(saved)) {
                it.remove();

                break;
            }
        }

        huList.add(0, data);
        // Caps the history at 11 by dropping the oldest entry. With 11 stored and a new keyword,
        // the insert makes 12 and the last entry is removed. A keyword already present is removed
        // first, so 10 plus 1 stays at 11.
        if (huList.size() > 11) {
            huList.remove(huList.size() - 1);
        }

        new SearchHistoryData().saveList(this, huList, "school_search");
        histyAdapter.setList(huList);
        histyAdapter.notifyDataSetChanged();
    }

    private void clearHistory() {
        // Deletes the stored school_search value and shows an empty chip list in its place.
        AppUtil.sharedPreferencesRemoveValue(mContext, "school_search");
        histyAdapter.setList(new ArrayList<>());
        histyAdapter.notifyDataSetChanged();
    }
}
