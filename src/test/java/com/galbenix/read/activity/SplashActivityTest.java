package com.galbenix.read.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galbenix.read.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void noUpdate() {
        TestServer.get().setAppVersion(1, "1.0", false);
    }

    private SplashActivity start(StubServer server) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The check answers asynchronously; the wait ends on either outcome, the splash finishing
        // or a dialog appearing.
        TestServer.until(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return splash;
    }

    private static void assertStartsMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutUpdateGoesOnToMain() {
        SplashActivity splash = start(TestServer.get());
        assertNull(ShadowDialog.getLatestDialog());
        assertStartsMain(splash);
    }

    @Test
    public void optionalUpdateShowsDialogAndSkipGoesOn() {
        StubServer server = TestServer.get();
        // force false makes minVersionCode 0, so the server answers forceUpdate 0 and the dialog
        // offers 更新 with a skip button.
        server.setAppVersion(2, "2.0", false);
        SplashActivity splash = start(server);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.until(splash::isFinishing);
        assertStartsMain(splash);
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        StubServer server = TestServer.get();
        // force true sets minVersionCode to 2, so any client whose version code is below 2 gets
        // forceUpdate 1.
        server.setAppVersion(2, "2.0", true);
        SplashActivity splash = start(server);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Back is swallowed: the dialog stays shown and the splash never moves on.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
    }
}
