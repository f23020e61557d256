/*
 * Builds AboutActivity and follows both agreement links end to end: each span must cover the
 * expected title and start ProblemActivity with the matching show_type, and that activity must
 * then display a text naming its document, the app name and the ad SDK version.
 */
package com.simple.colorful.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.renvonix.sdk.ProblemActivity;
import com.renvonix.sdk.TTAdManagerHolder;
import com.simple.colorful.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void agreementLinksOpenTheirDocuments() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView txvAgreement = activity.findViewById(R.id.txvAgreement);
        // The movement method must be set, since without it the spans never receive taps.
        assertNotNull(txvAgreement.getMovementMethod());
        Spanned text = (Spanned) txvAgreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        String[] names = {"《隐私政策》", "《用户协议》"};
        String[] documents = {"隐私保护指引", "权利声明"};
        for (int i = 0; i < 2; i++) {
            // The span's text between its start and end must be exactly the bracketed title,
            // brackets included.
            assertEquals(names[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(txvAgreement);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProblemActivity.class.getName(), intent.getComponent().getClassName());
            // The expected extra is 2 - i: the first link gives 2 and the second 1, covering both
            // branches of ProblemActivity.
            assertEquals(2 - i, intent.getIntExtra("show_type", 0));

            // Robolectric only records the started intent, so it is replayed here to build the
            // activity it names.
            ProblemActivity problem = Robolectric.buildActivity(ProblemActivity.class, intent).setup().get();
            String document = ((TextView) problem.findViewById(R.id.txvContent)).getText().toString();
            assertTrue(document.contains(documents[i]));
            // The document must hold the app name in 《》 immediately followed by the SDK version
            // string.
            assertTrue(document.contains("《" + activity.getString(R.string.app_name) + "》" + TTAdManagerHolder.get().getSDKVersion()));
        }
    }
}
