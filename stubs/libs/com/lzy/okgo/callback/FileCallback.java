// Stand-in for OkGo's FileCallback: saves a download into a folder, under the given name or else
// the last part of the url's path, telling of its progress and then of the saved file, both on
// the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** On the main thread, once the file is saved. */
    public abstract void onSuccess(File file, Call call, Response response);

    /** On the main thread, as the file is written: bytes so far, total (-1 if unknown), share 0..1, bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Writes the reply body to the file (on the calling, background thread), then reports it. */
    public void save(final Call call, final Response response) throws IOException {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
            if (name.isEmpty()) {
                name = "download_" + System.currentTimeMillis();
            }
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        final File file = new File(dir, name);
        final long total = response.body().contentLength();
        long start = SystemClock.elapsedRealtime();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final long current = done;
                final float progress = total > 0 ? (float) done / total : 0f;
                final long speed = done * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                MAIN.post(() -> downloadProgress(current, total, progress, speed));
            }
        }
        MAIN.post(() -> onSuccess(file, call, response));
    }
}
