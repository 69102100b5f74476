/*
 * Abstract uploader whose subclasses supply onOK and onFail. Each request overload turns file
 * paths into File objects, sends them through the shared HttpUtil instance, and maps the string
 * callback onto those two methods. A non-empty response body goes to onOK. An empty body goes to
 * onFail with an upload-error message. A transport error goes to onFail with a network message,
 * after the base callback's own error handling runs.
 */
package com.telromex.www.util;

import com.telromex.baselibrary.network.HttpUtil;
import com.telromex.baselibrary.network.OKHttpStringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件上传工具类
 */

public abstract class UploadFilesNetwork {

    /**
     * 上传单个文件
     */
    public void request(String url, String path) {
        // The params stay empty, so the request carries only the files.
        HttpParams parms = new HttpParams();
        List<File> files = new ArrayList<>();
        // The path is wrapped without checking that the file exists or is readable.
        File file = new File(path);
        files.add(file);
        HttpUtil.getInstance(AppUtil.getApplicationContext()).uploadFiles(this, url, parms, files, new OKHttpStringCallback(AppUtil.getApplicationContext()) {
            @Override
            public void onSucceed(String result, Call call, Response response) {
                if (AppUtil.isEmpty(result)) {
                    UploadFilesNetwork.this.onFail("上传错误");
                } else {
                    UploadFilesNetwork.this.onOK(result);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                UploadFilesNetwork.this.onFail("或许你的网络睡着了，去唤醒它吧！");
            }
        });
    }

    /**
     * Same flow as the single-file overload, with one File per path in list order; an empty list
     * sends no files.
     */
    public void request(String url, List<String> path) {
        HttpParams parms = new HttpParams();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            File file = new File(path.get(i));
            files.add(file);
        }
        HttpUtil.getInstance(AppUtil.getApplicationContext()).uploadFiles(this, url, parms, files, new OKHttpStringCallback(AppUtil.getApplicationContext()) {
            @Override
            public void onSucceed(String result, Call call, Response response) {
                if (AppUtil.isEmpty(result)) {
                    UploadFilesNetwork.this.onFail("上传错误");
                } else {
                    UploadFilesNetwork.this.onOK(result);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                UploadFilesNetwork.this.onFail("或许你的网络睡着了，去唤醒它吧！");
            }
        });
    }

    /**
     * 成功回调
     */
    public abstract void onOK(String result);

    /**
     * 错误回调
     */
    public abstract void onFail(String resultMsg);
}
