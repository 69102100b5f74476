/*
 * Opens the register screen and clicks each clickable span in its agreement text. Each click
 * starts an AgreementActivity, which the test builds from that intent. It then checks the page
 * title and the HTML loaded into the WebView.
 */
package com.telromex.www.activity.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
public class AgreementActivityTest {

    /** The register screen's two links open the terms (type 0) and the privacy policy (type 1) from user/agreement. */
    @Test
    public void showsTheTermsAndThePrivacyPolicy() {
        TestBackend.get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView links = register.findViewById(R.id.tv_agreement);
        // The test relies on spans[0] being the terms link and spans[1] the privacy link, matching
        // the order of the titles and pages arrays.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        String[] titles = {"用户服务协议", "用户隐私协议"};
        String[] pages = {"Sample terms of service.", "Sample privacy policy."};
        for (int i = 0; i < 2; i++) {
            // Calling onClick directly runs the link's action without a touch event; the started
            // intent is read right after.
            spans[i].onClick(links);
            Intent intent = shadowOf(register).getNextStartedActivity();
            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
            // The agreement text arrives from a request, so the WebView is polled until it has
            // been given data.
            Await.until(() -> web.getLastLoadDataWithBaseURL() != null, 30000);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title_bar)).getText().toString());
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains(pages[i]));
        }
    }
}
