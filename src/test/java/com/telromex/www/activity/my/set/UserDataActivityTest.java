/*
 * Drives a signed-in user's profile screen through an avatar change and a nickname change. It
 * checks that the backend's user record, the screen and the app's cached profile all follow. The
 * avatar goes through a picked image and an upload. The nickname goes through
 * ChangeNickNameActivity, built from the intent the profile started. Pausing and resuming the
 * profile's controller models the return from that screen. A Glide request, read by reflection,
 * shows which avatar URL the view last loaded.
 */
package com.telromex.www.activity.my.set;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telromex.www.Await;
import com.telromex.www.MainActivity;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserDataActivityTest {

    @Test
    public void savesTheAvatarAndTheNickname() throws Exception {
        Backend b = TestBackend.get();
        JsonObject user = SignedIn.user();
        ActivityController<UserDataActivity> controller = Robolectric.buildActivity(UserDataActivity.class).setup();
        UserDataActivity activity = controller.get();
        // The user object from the login reflects the backend's record, which is why later asserts
        // can read changes made through the app straight from it.
        assertTrue(TestBackend.texts(activity.getWindow().getDecorView()).containsAll(
                Arrays.asList(user.get("nickname").getAsString(), user.get("mobile").getAsString())));

        // the avatar: picked in the gallery, uploaded, then saved with user/edit
        activity.findViewById(R.id.rl_avatar).performClick();
        TestBackend.pickImage();
        Await.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 30000);
        String avatar = user.get("avatar").getAsString();
        // The failure message of this assert is the avatar string itself, so a failing run prints
        // the URL that was saved.
        assertTrue(avatar, avatar.startsWith(b.baseUrl() + "/uploads/"));

        // the nickname, on its own screen; the profile shows it on return
        activity.findViewById(R.id.ll_nickname).performClick();
        ChangeNickNameActivity nick = Robolectric.buildActivity(ChangeNickNameActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText field = nick.findViewById(R.id.edit_nickname);
        assertEquals(user.get("nickname").getAsString(), field.getText().toString());
        // A single space is tried first, to check that a blank nickname is refused with the prompt
        // toast.
        field.setText(" ");
        nick.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        field.setText("新昵称");
        nick.findViewById(R.id.tv_confirm).performClick();
        Await.until(nick::isFinishing, 30000);
        assertEquals("新昵称", user.get("nickname").getAsString());
        // pause().resume() runs the profile's onPause and onResume, the path taken on returning
        // from the nickname screen, so the profile must redraw with the new name.
        controller.pause().resume();
        assertTrue(TestBackend.texts(activity.getWindow().getDecorView()).contains("新昵称"));
        // and still the new avatar, not the one the profile had before
        assertEquals(avatar, shownAvatar(activity));

        // opened again later, the app's cached profile has the saved avatar
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh MainActivity refreshes the cached profile; the wait ends only once the cached
        // avatar equals the uploaded URL.
        Await.until(() -> avatar.equals(AppUtil.getUserInfo().getAvatar()), 30000);
    }

    /** The URL the avatar view was last asked to show (the model of its Glide request). */
    private static Object shownAvatar(UserDataActivity activity) throws Exception {
        // Glide keeps its request on the target view under this tag. The request's private model
        // field holds what it was asked to load, so it is read by reflection.
        Object request = activity.findViewById(R.id.iv_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
