// Stand-in for OkGo's GetRequest: a GET of a url (its host set by HttpUtil.applyBaseUrl), run on
// OkHttp, whose reply body a FileCallback saves to a file.
package com.lzy.okgo.request;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.telromex.baselibrary.network.HttpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Runs the request in the background; the callback hears of it on the main thread. */
    public void execute(final FileCallback callback) {
        Request request = new Request.Builder().url(HttpUtil.applyBaseUrl(url)).tag(tag).get().build();
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OkGo", "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    callback.save(call, response);
                } catch (IOException e) {
                    Log.e("OkGo", "download failed: " + url, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
