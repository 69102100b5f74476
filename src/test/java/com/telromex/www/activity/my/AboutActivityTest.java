/*
 * Opens the about screen and checks its title bar, and that its web view was loaded with content
 * containing the about text.
 */
package com.telromex.www.activity.my;

import android.webkit.WebView;
import android.widget.TextView;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAboutPage() {
        // Called before the screen is built; the returned backend isn't used.
        TestBackend.get();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        // The page arrives through loadDataWithBaseURL, so the test waits for the shadow to record
        // that call.
        Await.until(() -> web.getLastLoadDataWithBaseURL() != null, 30000);
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.title_bar)).getText().toString());
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("About this app."));
    }
}
