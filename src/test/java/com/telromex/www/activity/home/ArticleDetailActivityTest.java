package com.telromex.www.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void articlePageShowsTitleTimeAndBodyWithItsImage() {
        TestBackend.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("id", "1");
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        TextView content = a.findViewById(R.id.tv_content);
        Await.until(() -> content.getText().toString().contains("This is a sample case."), 30000);
        List<String> texts = TestBackend.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("文章详情", "成功案例：张先生的第一笔额度", "2024-03-01 10:00:00")));

        ImageSpan[] images = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
        assertEquals(1, images.length);
        Drawable image = images[0].getDrawable();
        Await.until(() -> image.getBounds().width() > 0, 30000);
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_html)).getLastLoadDataWithBaseURL().data.contains("/static/case1.png"));
    }
}
