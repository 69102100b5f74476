/*
 * Opens the article screen for article id "1" and checks where each part of the article ends up.
 * The title, time and page heading must appear as text views. The body must be loaded into the
 * WebView as HTML, including its sample sentence and image path.
 */
package com.telromex.www.activity.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.telromex.www.Await;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void articlePageShowsTitleTimeAndBodyOnce() {
        // Called only for its effect: the backend must be available before the activity starts
        // asking for the article, so the returned object is not kept.
        TestBackend.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", "1");
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ShadowWebView body = shadowOf((WebView) a.findViewById(R.id.web_html));
        // The article arrives asynchronously, so the test waits up to 30 seconds for the first
        // loadDataWithBaseURL call before reading its data. Until that call,
        // getLastLoadDataWithBaseURL returns null.
        Await.until(() -> body.getLastLoadDataWithBaseURL() != null, 30000);
        assertTrue(body.getLastLoadDataWithBaseURL().data.contains("This is a sample case."));
        assertTrue(body.getLastLoadDataWithBaseURL().data.contains("/static/case1.png"));
        List<String> texts = TestBackend.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("文章详情", "成功案例：张先生的第一笔额度", "2024-03-01 10:00:00")));
        // the body goes to the WebView alone
        assertEquals("", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
    }
}
