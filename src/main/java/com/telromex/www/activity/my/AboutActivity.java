/*
 * Shows an about page whose HTML comes from the server: onCreate sets the title and finds the
 * WebView, then getData posts a request and, on success, renders the returned content in that
 * WebView.
 */
package com.telromex.www.activity.my;

import android.os.Bundle;
import android.webkit.WebView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;

public class AboutActivity extends BaseActivity {
    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    private void initView() {
        setTitle("关于我们");
        webView=findViewById(R.id.web_view);
    }

    /**
     * Posts an empty parameter map, and the reply's data.content field is taken as the whole HTML
     * document to display.
     */
    private void getData() {
        JsonData jsonParam = JsonData.newMap();
        BaseNetwork network = new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData json) {//请求成功
                JsonData jsonData=json.optJson("data");
                // The string is loaded as HTML with a null base URL, so relative paths inside it
                // are not resolved against the server.
                webView.loadDataWithBaseURL(null, jsonData.optString("content"), "text/html", "utf-8",  null);
            }

            // Both failure callbacks are empty, so on any error the WebView stays blank and no
            // message is shown.
            @Override
            public void onBaseError(String code, String msg) {//请求失败
            }

            @Override
            public void onBaseFail(String code, Exception e) {//请求错误
            }
        };
        network.post(mContext, "https://api.app.example/api/v1/user/singlePage", jsonParam);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

}
