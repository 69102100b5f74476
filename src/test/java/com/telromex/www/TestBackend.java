package com.telromex.www;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telromex.www.util.AppUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Account;
import backend.Backend;

/**
 * The backend stand-in for the tests and the start command: started once, with the app's setting
 * pointed at it; and what the tests read off a screen.
 */
public final class TestBackend {
    private static final AtomicInteger PHONES = new AtomicInteger();
    private static Backend backend;
    private static Application app;

    private TestBackend() {
    }

    /** The stand-in of this test: each test (a new Application under Robolectric) gets a fresh one. */
    public static synchronized Backend get() {
        if (backend == null || app != RuntimeEnvironment.getApplication()) {
            try {
                if (backend != null) backend.stop();
                backend = Backend.start(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            app = RuntimeEnvironment.getApplication();
        }
        System.setProperty("telromex.baseUrl", backend.baseUrl());
        return backend;
    }

    /** A new user of the stand-in, logged in as the app keeps a login: its token in the preferences. */
    public static JsonObject login() {
        Backend b = get();
        String mobile = String.format("139%08d", PHONES.incrementAndGet());
        JsonObject user = Account.newUser(b, mobile, "123456", "用户" + mobile.substring(7), "");
        AppUtil.sharedPreferencesPutString("token", Account.token(b, user).get("token").getAsString());
        return user;
    }

    /** Hands an 8x8 PNG to the open picture picker's listener, as if the user had picked it. */
    public static void pickImage() throws IOException {
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
