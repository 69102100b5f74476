/*
 * Reads and writes one private SharedPreferences file through overloads that take a Context, a
 * SharedPreferences, or nothing. The no-Context overloads use appContext, so init must run before
 * them. Writes use apply: the in-memory value changes at once and the disk write is queued. Also
 * wraps empty-string checks and hiding the soft keyboard.
 */
package com.telromex.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 通用工具：SharedPreferences（一个文件）、空串判断、收起软键盘。App 的 AppUtil 继承它。
 */
public class SdkUtil {
    /**
     * Every overload reads and writes this one file.
     */
    private static final String PREFERENCES_NAME = "telromex";
    /** 不带 Context 的方法用它；Application 启动时由 init 设好。 */
    private static Context appContext;

    public static void init(Context context) {
        // The application context is stored, so the static field never holds an Activity.
        appContext = context.getApplicationContext();
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String sharedPreferencesGetString(String key, String defValue) {
        return sharedPreferencesGetString(appContext, key, defValue);
    }

    /**
     * Delegates to the SharedPreferences overload, so every read ends in one getString call.
     */
    public static String sharedPreferencesGetString(Context context, String key, String defValue) {
        return sharedPreferencesGetString(getSharedPreferences(context), key, defValue);
    }

    public static String sharedPreferencesGetString(SharedPreferences sharedPreferences, String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public static void sharedPreferencesPutString(String key, String value) {
        sharedPreferencesPutString(appContext, key, value);
    }

    public static void sharedPreferencesPutString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void sharedPreferencesPutInt(String key, int value) {
        // Has only this no-Context form, so it also depends on init.
        getSharedPreferences(appContext).edit().putInt(key, value).apply();
    }

    public static void sharedPreferencesRemoveValue(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).apply();
    }

    public static boolean isEmpty(String s) {
        // True for null and for a zero-length string.
        return TextUtils.isEmpty(s);
    }

    /**
     * 收起当前焦点所在窗口的软键盘。
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view still carries the window's token.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(activity, view);
    }

    public static void hideSoftInput(View view) {
        hideSoftInput(view.getContext(), view);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for no special hiding condition.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
