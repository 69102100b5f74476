/*
 * Opens WebActivity the way an app screen would. starWebActivity starts it from a plain Activity,
 * and open takes the recorded Intent and builds the activity from it.
 */
package com.telromex.www.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private WebActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageShowsTheUrlOrTheHtmlUnderTheTitle() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.starWebActivity(from, "Sample page", "https://www.example.com/");
        WebActivity page = open(from);
        assertTrue(TestBackend.texts(page.getWindow().getDecorView()).contains("Sample page"));
        // The three-argument form loads the given URL into the WebView.
        assertEquals("https://www.example.com/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // With the extra argument 1, the second string is shown as HTML data instead of being
        // loaded as a URL.
        WebActivity.starWebActivity(from, "推广文章", "<p>正文</p>", 1);
        WebActivity html = open(from);
        assertTrue(TestBackend.texts(html.getWindow().getDecorView()).contains("推广文章"));
        // The data given to loadDataWithBaseURL is the HTML passed in, unchanged.
        assertEquals("<p>正文</p>", shadowOf((WebView) html.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }
}
