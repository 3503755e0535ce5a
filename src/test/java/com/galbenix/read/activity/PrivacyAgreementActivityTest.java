/*
 * Checks the consent screen that the manifest makes the launcher activity. It shows a text with
 * two clickable links and stores privacy_agreed in the READ preferences when the user agrees. It
 * then starts SplashActivity and finishes, and on rejection it finishes without the flag. Every
 * test launches it through the package's launch intent, so moving the launcher entry fails here
 * first. Preferences persist within a test, which is how a second launch sees the stored flag.
 */
package com.galbenix.read.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbenix.read.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementActivityTest {

    @Before
    public void server() {
        TestServer.get();
    }

    private PrivacyAgreementActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Guards that the manifest's launcher entry is this activity and not another one.
        assertEquals(PrivacyAgreementActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyAgreementActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsConsentWithBothLinks() {
        PrivacyAgreementActivity activity = launch();
        TextView content = activity.findViewById(R.id.text_content);
        assertTrue(content.getText().toString().contains("《隐私政策》"));
        // Exactly two ClickableSpans over the whole text, one per link.
        assertEquals(2, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class).length);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeingStoresFlagAndSecondStartSkipsScreen() {
        PrivacyAgreementActivity activity = launch();
        activity.findViewById(R.id.agree_btn).performClick();
        assertTrue(activity.getSharedPreferences("READ", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false));
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        PrivacyAgreementActivity second = launch();
        // With the flag already stored, the screen starts SplashActivity during setup and finishes
        // without waiting for input.
        assertEquals(SplashActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void rejectingFinishesWithoutFlag() {
        PrivacyAgreementActivity activity = launch();
        activity.findViewById(R.id.reject_btn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.getSharedPreferences("READ", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false));
    }

    @Test
    public void eachLinkOpensItsAgreementPage() {
        PrivacyAgreementActivity activity = launch();
        TextView content = activity.findViewById(R.id.text_content);
        Spanned text = (Spanned) content.getText();
        // Each row holds the link text inside the consent, the type extra it must send, the page's
        // title, and the end of the URL its WebView loads.
        String[][] expected = {{"《隐私政策》", "privacy_policy", "隐私政策", "policys.html"}, {"《用户协议》", "user_agreement", "用户协议", "agreemente.html"}};
        for (String[] link : expected) {
            int at = text.toString().indexOf(link[0]);
            // Taps the span that covers the link's first character, as a user's tap on the link
            // would.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(link[1], opened.getStringExtra("type"));
            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, opened).setup().get();
            assertEquals(link[2], ((TextView) page.findViewById(R.id.title)).getText().toString());
            // The agreement page reuses the text_content id for a WebView; the shadow records the
            // last URL given to it.
            WebView web = page.findViewById(R.id.text_content);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(link[3]));
        }
    }
}
