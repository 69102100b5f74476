/*
 * Displays the payment page whose address PayOrderActivity passes under URL, with JavaScript on
 * and no title bar. Links that look like app-launch links are handed to other apps as intents, and
 * all other links load in the same WebView.
 */
package com.telromex.www.activity.pay;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;

public class PaymentActivity extends BaseActivity {
    /**
     * Intent extra key for the page address. PayOrderActivity puts the URL returned by the server
     * under it.
     */
    public static final String URL = "payment_url";
    private WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onSettingBaseActivity() {
        super.onSettingBaseActivity();
        setTitleBarEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true in every branch means the WebView never navigates by itself. Ordinary
            // links reach it only through the explicit loadUrl call.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 支付宝唤起链接交给外部应用处理
                if (url.contains("platformapi/startapp")) {
                    startAlipayActivity(url);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                        && url.contains("platformapi")
                        && url.contains("startapp")) {
                    //intent scheme适用
                    startAlipayActivity(url);
                } else {
                    webView.loadUrl(url);
                }

                //跳转已在此处理
                return true;
            }
        });

        Intent intent = getIntent();
        String url = intent.getStringExtra(URL);
        mWebView.loadUrl(url);
    }


    /**
     * Parses url as an intent: URI. A malformed URI or the lack of a matching activity is caught
     * and only logged, so the page stays as it was.
     */
    private void startAlipayActivity(String url) {

        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // The BROWSABLE category and a cleared component and selector limit the link to
            // activities that accept browser intents.
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onDestroy() {

        // Destroys the WebView before super.onDestroy and drops the reference, so nothing in this
        // activity uses it afterwards.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }
}
