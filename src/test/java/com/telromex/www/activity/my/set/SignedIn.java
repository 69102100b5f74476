package com.telromex.www.activity.my.set;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.TestBackend;
import com.telromex.www.util.AppUtil;

import org.robolectric.Robolectric;

/** A new user logged in who opens the app: the My tab's user/info caches the profile that the account screens read. */
public final class SignedIn {
    private SignedIn() {
    }

    public static JsonObject user() {
        JsonObject user = TestBackend.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        Await.until(() -> AppUtil.sharedPreferencesGetString("preferences_key_user_info", null) != null, 30000);
        return user;
    }
}
