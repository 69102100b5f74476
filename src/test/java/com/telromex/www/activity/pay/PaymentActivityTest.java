/*
 * Creates an order through the payment API, opens PaymentActivity on the checkout URL it returns,
 * and checks that the WebView loaded that URL. The page is then fetched directly with OkHttp to
 * find its first link. The WebViewClient must take that link over and start it as a browsable
 * intent with the alipays scheme, while a plain page URL is left to load in the WebView.
 */
package com.telromex.www.activity.pay;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.telromex.www.R;
import com.telromex.www.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37: the checkout page in PaymentActivity's WebView; its app-launch link goes to Android. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void loadsCheckoutAndHandsAppLinkToAndroid() throws Exception {
        TestBackend.login();
        JsonObject reply = Shop.api("/api/v1/order/payment", "{\"goods_id\":\"1\",\"pay_type\":2}");
        // The checkout URL sits at data.data in the reply.
        String url = reply.getAsJsonObject("data").get("data").getAsString();
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra(PaymentActivity.URL, url)).setup().get();
        WebView web = a.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        String page;
        try (Response resp = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            page = resp.body().string();
        }
        assertTrue(page.contains("¥99.00"));
        // The first href in the page is taken to be the app-launch link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // true means the client handled the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        Intent app = shadowOf(a).getNextStartedActivity();
        assertEquals("alipays", app.getData().getScheme());
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));

        // any other link stays in the page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "&step=2");
        // The plain link is loaded in the WebView itself, so it becomes the last loaded URL.
        assertEquals(url + "&step=2", shadowOf(web).getLastLoadedUrl());
        // No activity is started for the ordinary link.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
