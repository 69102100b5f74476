/*
 * Abstract receiver for HttpUtil results. Subclasses implement onSucceed, and the default onError
 * logs the failed request's URL with the exception; overriding classes can call super to keep that
 * log.
 */
package com.telromex.baselibrary.network;

import android.content.Context;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

/**
 * HttpUtil 的回调，两个方法都在主线程调。非 2xx 的回复也走 onError。
 */
public abstract class OKHttpStringCallback {

    /**
     * The context is not kept or used.
     */
    public OKHttpStringCallback(Context context) {
    }

    public abstract void onSucceed(String result, Call call, Response response);

    /**
     * response 在没拿到回复时为 null。
     */
    public void onError(Call call, Response response, Exception e) {
        Log.e("OKHttpStringCallback", call.request().url() + " failed", e);
    }
}
