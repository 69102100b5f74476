/*
 * Shows either the user service agreement or the privacy policy as HTML in a WebView, chosen by
 * the integer "type" extra. onCreate reads the extra first, then initView sets the matching title
 * and binds the WebView, and only then does getData post an empty map and load one HTML field of
 * the response's "data" object.
 */
package com.telromex.www.activity.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.R;
import com.telromex.www.base.BaseActivity;
import com.telromex.www.base.BaseNetwork;

public class AgreementActivity  extends BaseActivity {
    private WebView webView;

    /**
     * Any value other than 0, not just 1, is treated as the privacy policy, both for the title and
     * for the response field that is loaded.
     */
    private  int type = 0;//0用户协议1隐私政策
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",0);
        initView();
        getData();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    private void initView() {
        if(type==0){
            setTitle("用户服务协议");
        }else {
            setTitle("用户隐私协议");
        }
        webView = findViewById(R.id.web_view);
    }

    private void getData(){
        JsonData data = JsonData.newMap();
        // The callback relies on initView having already bound webView. The HTML is loaded with no
        // base URL and with the text/html type.
        new BaseNetwork() {
            @Override
            public void onBaseOK(JsonData data) {
                JsonData data1 = data.optJson("data");
                if(type==0){
                    webView.loadDataWithBaseURL (null, data1.optString("agreement"), "text/html",  "utf-8", null);

                }else {
                    webView.loadDataWithBaseURL (null, data1.optString("privacy"), "text/html",  "utf-8", null);

                }
            }

            @Override
            public void onBaseError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onBaseFail(String msg, Exception exception) {
                showToast(msg);
            }
        }.post(mContext, "https://api.app.example/api/v1/user/agreement",data);
    }
}
