/*
 * Shows either a remote URL or an inline HTML string in one WebView. The type extra read in
 * onCreate chooses the mode, and the two static starters fill the extras for each mode.
 */
package com.telromex.www.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;

/**
 * Shows a web page ("url" extra) or HTML content ("content" extra) under the "title" extra.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    /**
     * 打开网页
     */
    public static void starWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 显示一段 HTML；type 1 表示 content 是 HTML 内容
     */
    public static void starWebActivity(Context context, String title, String content, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // Only type 1 selects the HTML path; any other value falls to loadUrl with the url extra.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // setTitle writes to the shared title bar.
        setTitle(intent.getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        // The pages are single-page web apps, and their links stay in this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (intent.getIntExtra("type", 0) == 1) {
            // With a null base URL the content loads as about:blank, so relative links and
            // resources in it have no base to resolve against.
            webView.loadDataWithBaseURL(null, intent.getStringExtra("content"), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(intent.getStringExtra("url"));
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and must not be used afterwards.
        webView.destroy();
        super.onDestroy();
    }
}
