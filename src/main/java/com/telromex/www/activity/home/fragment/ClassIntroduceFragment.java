/*
 * Shows a course's HTML introduction in a WebView. setData keeps any non-empty HTML and loads it
 * at once if the view exists. Otherwise, initView loads the stored string when the view is
 * created, so the order of the two calls does not matter.
 */
package com.telromex.www.activity.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telromex.www.R;
import com.telromex.www.adapter.BaseAdapter;
import com.telromex.www.base.BaseFragment;
import com.telromex.www.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情——课程介绍
 */
public class ClassIntroduceFragment extends BaseFragment {

    private RecyclerView recyclerview;
    private BaseAdapter adapter;
    private List<BaseBean> list = new ArrayList<>();
    private WebView webView;
    /**
     * Starts empty so initView always has something to load, which gives a blank page until
     * setData supplies HTML.
     */
    private String data="";

    public static ClassIntroduceFragment newInstance() {
        return new ClassIntroduceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_class_introduce, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        webView = view.findViewById(R.id.web_view);
        // A null base URL makes the WebView resolve relative links and images in the HTML against
        // about:blank.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

    }

    public void setData(String data) {
        // Empty input is ignored, so an earlier introduction stays on screen. The argument must
        // not be null, because length() is called on it.
        if (data.length()>0){
            this.data=data;
            // 页面还没建好时，initView 会加载 data
            if (webView != null) webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        }
    }
}
