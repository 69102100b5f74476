/*
 * Sends JSON posts through HttpUtil, adding a token header when a token is stored. It turns each
 * reply into one of three callbacks: onBaseOK for code "1", onBaseError for other codes, and
 * onBaseFail for transport failures or text that is not a JSON object.
 */
package com.telromex.www.base;

import android.content.Context;

import com.telromex.baselibrary.network.HttpUtil;
import com.telromex.baselibrary.network.OKHttpStringCallback;
import com.telromex.baselibrary.util.JsonData;
import com.telromex.www.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 接口请求：登录后带 header "token"，按 {"code","msg","data"} 拆回复。三个回调都在主线程。
 */
public abstract class BaseNetwork {

    /**
     * code 为 1：整个回复。
     */
    public abstract void onBaseOK(JsonData json);

    /**
     * code 不为 1：code 和服务器的 msg。
     */
    public abstract void onBaseError(String code, String msg);

    /**
     * 网络不通、非 2xx 或回复不是 JSON：给用户看的提示和原因。
     */
    public abstract void onBaseFail(String msg, Exception e);

    public void post(Context context, String url, JsonData params) {
        // The context also serves as the request tag.
        HttpUtil.getInstance(context).post(context, url, headers(), params, callback(context));
    }

    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        // The token is read for each request, so a login or logout applies to the next call.
        String token = AppUtil.getToken();
        if (!AppUtil.isEmpty(token)) headers.put("token", token);
        return headers;
    }

    private OKHttpStringCallback callback(Context context) {
        return new OKHttpStringCallback(context) {
            @Override
            public void onSucceed(String result, Call call, Response response) {
                JSONObject reply;
                try {
                    // The whole reply must be a JSON object; an array or plain text goes to
                    // onBaseFail.
                    reply = new JSONObject(result);
                } catch (JSONException e) {
                    onBaseFail("数据解析错误", e);
                    return;
                }
                // optString turns a numeric 1 into "1". A missing code gives "", which takes the
                // error path.
                String code = reply.optString("code");
                if ("1".equals(code)) {
                    // The text is parsed again into JsonData, so the handler gets the full reply,
                    // including code and msg.
                    onBaseOK(JsonData.create(result));
                } else {
                    onBaseError(code, reply.optString("msg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Keeps the default log before showing the network message.
                super.onError(call, response, e);
                onBaseFail("或许你的网络睡着了，去唤醒它吧！", e);
            }
        };
    }
}
