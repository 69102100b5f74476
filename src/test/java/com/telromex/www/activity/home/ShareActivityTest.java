/*
 * Opens the share screen for a logged-in user and waits for the poster image. It then taps the
 * friend option in the share dialog and waits for the toast saying WeChat is not installed.
 */
package com.telromex.www.activity.home;

import android.widget.ImageView;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;
import com.telromex.www.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void sharePageShowsPosterAndHandsTheLinkToWeChat() {
        TestBackend.get();
        TestBackend.login();
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        ImageView poster = a.findViewById(R.id.iv_img);
        // The poster loads asynchronously; a non-null drawable means it has arrived.
        Await.until(() -> poster.getDrawable() != null, 30000);
        assertTrue(TestBackend.texts(a.getWindow().getDecorView()).contains("分享省钱"));

        a.findViewById(R.id.iv_gif).performClick();
        // The dialog is the one opened by the tap on iv_gif, taken as the latest shown; its option
        // with this text is tapped.
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好友").performClick();
        // The link comes from the stand-in, then the WeChat SDK answers: not installed here.
        Await.until(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()), 30000);
    }
}
