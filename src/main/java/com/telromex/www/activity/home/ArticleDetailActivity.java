/*
 * Shows one article: onCreate reads the "id" extra, binds the views, then getData posts that id to
 * the article-detail endpoint. On success it fills the title and creation time and renders the
 * HTML content in the WebView. The loading indicator shown before the request is dismissed on each
 * of the three callback paths: success, error and failure.
 */
package com.telromex.www.activity.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;

public class ArticleDetailActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private WebView webHtml;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id must be read before getData runs, since getData sends it; if the extra is absent,
        // getStringExtra returns null and that null goes into the request.
        id =getIntent().getStringExtra("id");
        initView();
        getData();
    }

    private void initView() {
        setTitle("文章详情");
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        webHtml = findViewById(R.id.web_html);
    }

    private void getData() {
        showLoading();
        JsonData data = JsonData.newMap();
        data.put("id", id);
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData body) {
                dismissLoading();
                // The article fields sit two levels deep in the response, under data and then data
                // again.
                JsonData jsonData = body.optJson("data").optJson("data");
                tvTitle.setText(jsonData.optString("title"));
                tvTime.setText(jsonData.optString("create_time"));
                // With a null base URL the HTML string is rendered directly, so relative links in
                // the content have nothing to resolve against.
                webHtml.loadDataWithBaseURL(null, jsonData.optString("content"), "text/html", "utf-8", null);

            }

            @Override
            public void onBaseError(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onBaseFail(String msg, Exception e) {
                dismissLoading();
            }
        }.post(mContext, "https://api.example/api/v1/article/detail", data);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_article_detail;
    }
}
