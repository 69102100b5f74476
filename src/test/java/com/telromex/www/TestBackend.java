package com.telromex.www;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telromex.www.util.AppUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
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
