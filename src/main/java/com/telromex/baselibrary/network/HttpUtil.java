/*
 * Builds OkHttp requests for JSON posts and multipart uploads, and passes each URL through
 * applyBaseUrl first. send adds the optional headers and the tag, enqueues the call on one shared
 * OkHttpClient, and posts every outcome to the main looper. A network failure, an unreadable body
 * or a non-2xx status reaches onError; only a 2xx reply whose body was read reaches onSucceed.
 */
package com.telromex.baselibrary.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.telromex.baselibrary.util.JsonData;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求（OkHttp）。回调都转到主线程。
 * 系统属性 telromex.baseUrl（如 http://127.0.0.1:8123）设了时，每个请求的 scheme、host、port 换成它的。
 */
public class HttpUtil {
    private static final String BASE_URL_PROPERTY = "telromex.baseUrl";
    /**
     * Content type of JSON bodies built in post.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type of each file part built in uploadFiles.
     */
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private static HttpUtil instance;

    /**
     * One client shared by every request, so connections and threads are pooled.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Used to move OkHttp's background-thread callbacks onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context argument is not used. The first call creates the single instance under the class
     * lock, and every later call returns it.
     */
    public static synchronized HttpUtil getInstance(Context context) {
        if (instance == null) instance = new HttpUtil();
        return instance;
    }

    /**
     * 有 telromex.baseUrl 时把 url 的 scheme、host、port 换成它的（path、query 不变；ws/wss 的 url 仍是 ws/wss）。
     */
    public static String applyBaseUrl(String url) {
        // The property is read on every call, so setting it at runtime affects the next request.
        String base = System.getProperty(BASE_URL_PROPERTY);
        int schemeEnd = url.indexOf("://");
        // The url is returned unchanged when the property is unset or empty, or when the url has
        // no "://".
        if (base == null || base.isEmpty() || schemeEnd < 0) return url;
        // hostEnd stops at the first '/', '?' or '#' after the scheme, or at the end of the
        // string. So userinfo and port count as host, and a url with no path keeps an empty tail.
        int hostEnd = schemeEnd + 3;
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) hostEnd++;
        int baseSchemeEnd = base.indexOf("://");
        int baseHostEnd = baseSchemeEnd + 3;
        while (baseHostEnd < base.length() && "/?#".indexOf(base.charAt(baseHostEnd)) < 0) baseHostEnd++;
        String scheme = base.substring(0, baseSchemeEnd);
        // Websocket urls keep a websocket scheme. For example, a wss url with path /chat?id=1 and
        // an http base gives ws, then the base host and port, then /chat?id=1.
        if (url.startsWith("ws")) scheme = scheme.equals("https") ? "wss" : "ws";
        return scheme + "://" + base.substring(baseSchemeEnd + 3, baseHostEnd) + url.substring(hostEnd);
    }

    /**
     * POST，body 是 params 的 JSON。
     */
    public void post(Object tag, String url, Map<String, String> headers, JsonData params, OKHttpStringCallback callback) {
        // params.toString() is the JSON text of the map or list, sent as the body.
        Request.Builder builder = new Request.Builder().url(applyBaseUrl(url))
                .post(RequestBody.create(JSON, params.toString()));
        // The caller's headers may be null.
        send(builder, tag, headers, callback);
    }

    /**
     * multipart/form-data：params 的每项是一个表单字段，每个文件是名为 "file" 的一段。
     */
    public void uploadFiles(Object tag, String url, HttpParams params, List<File> files, OKHttpStringCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A key with several values adds one part per value, so the same field name can repeat.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                body.addFormDataPart(entry.getKey(), value);
            }
        }
        for (File file : files) {
            // Each file is sent as octet-stream under the field name "file" with its own file
            // name. An empty list adds no file parts.
            body.addFormDataPart("file", file.getName(), RequestBody.create(FILE, file));
        }
        // Uploads pass no custom headers.
        send(new Request.Builder().url(applyBaseUrl(url)).post(body.build()), tag, null, callback);
    }

    private void send(Request.Builder builder, Object tag, Map<String, String> headers, final OKHttpStringCallback callback) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header replaces any earlier value for the same name.
                builder.header(header.getKey(), header.getValue());
            }
        }
        // The tag is stored on the request and can be read back through request.tag().
        client.newCall(builder.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread. The response is null because none arrived.
                mainHandler.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    // string() reads the whole body and closes it, so the body cannot be read
                    // again later.
                    result = response.body().string();
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(call, response, e));
                    return;
                }
                // isSuccessful means a code from 200 to 299. A 404 reply, for example, reaches
                // onError with an IOException "HTTP 404" and the response, but without the body
                // text already read.
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callback.onSucceed(result, call, response));
                } else {
                    IOException e = new IOException("HTTP " + response.code());
                    mainHandler.post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
