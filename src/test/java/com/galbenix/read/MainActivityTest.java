/*
 * Robolectric tests of the main screen's bottom navigation: one follows the launcher intent from
 * the privacy screen through the splash screen into MainActivity, the other selects every tab in
 * turn and then reselects the current one. Both check the outcome with assertShownAlone, which
 * reads MainActivity's fragments map and currentFragment directly, so those fields must stay
 * reachable from this package.
 */
package com.galbenix.read;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galbenix.read.activity.PrivacyAgreementActivity;
import com.galbenix.read.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.AudioFragment;
import app.ui.BookFragment;
import app.ui.UserFragment;
import app.ui.WordFragment;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every fragment in the map must be visible exactly when its class is the expected one; the
     * class's simple name is the assertion message, so a failure names the fragment that is
     * wrongly shown or hidden.
     */
    private static void assertShownAlone(MainActivity main, Class<?> shown) {
        for (Fragment f : main.fragments.values()) {
            assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, !f.isHidden());
        }
        assertSame(shown, main.currentFragment.getClass());
    }

    @Test
    public void launcherGoesThroughSplashToAudioTab() {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        // Privacy is stored as already agreed before the privacy screen is built, so the activity
        // that screen starts next can be taken as the splash screen's intent.
        app.getSharedPreferences("READ", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PrivacyAgreementActivity privacy = Robolectric.buildActivity(PrivacyAgreementActivity.class, launch).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        // MainActivity is built only once the splash screen is finishing, because its intent is
        // read from what the splash screen started by then.
        TestServer.until(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertShownAlone(main, AudioFragment.class);
    }

    @Test
    public void eachTabShowsItsFragmentAndChoosingItAgainChangesNothing() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.mine, R.id.words, R.id.bookRecord, R.id.audio};
        Class<?>[] fragments = {UserFragment.class, WordFragment.class, BookFragment.class, AudioFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.binding.navId.setSelectedItemId(tabs[i]);
            TestServer.settle();
            assertShownAlone(main, fragments[i]);
        }
        // Audio was the last tab selected, so choosing it again must keep the very same fragment
        // instance.
        Fragment shown = main.currentFragment;
        main.binding.navId.setSelectedItemId(R.id.audio);
        TestServer.settle();
        assertSame(shown, main.currentFragment);
        // Switching tabs leaves every fragment from the map attached to the fragment manager, only
        // hidden.
        assertTrue(main.getSupportFragmentManager().getFragments().containsAll(main.fragments.values()));
    }
}
