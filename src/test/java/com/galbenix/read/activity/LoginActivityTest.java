package com.galbenix.read.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.galbenix.read.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.network.SessionManager;
import app.ui.UserFragment;
import app.ui.UserFragmentTest;
import server.StubServer;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void server() {
        server = TestServer.get();
        UserFragmentTest.freshRepositories();
    }

    /** A logged-out user taps the "mine" tab's login prompt. */
    private static LoginActivity openLogin() {
        // setup() takes the activity through create, start and resume, so the tab is laid out. The
        // assertion checks that the clearSession in TestServer.get left it showing the logged-out
        // prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserFragment mine = UserFragmentTest.mine(main);
        assertEquals("请登录", mine.binding.accountTip.getText().toString());
        mine.binding.pLogin.performClick();
        // The click only records the intent, because Robolectric starts no activity by itself, so
        // the login screen is built from that intent here.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private VerifyCodeActivity requestCode(String phone) {
        LoginActivity login = openLogin();
        login.binding.etPhone.setText(phone);
        login.binding.cbAgreement.setChecked(true);
        login.binding.btnGetCode.performClick();
        // Non-null only when the click got past both the agreement check and the phone check.
        Intent verify = shadowOf(login).getNextStartedActivity();
        assertEquals(phone, verify.getStringExtra("phone"));
        // The code request answers in the background, so the main looper is pumped until the
        // server holds a code for this phone; afterwards lastCode(phone) is never null.
        TestServer.until(() -> server.lastCode(phone) != null);
        return Robolectric.buildActivity(VerifyCodeActivity.class, verify).setup().get();
    }

    /**
     * Fills the boxes in order from the first, one character each, so digits must have at most six
     * characters.
     */
    private static void type(VerifyCodeActivity verify, String digits) {
        EditText[] boxes = {verify.binding.etCode1, verify.binding.etCode2, verify.binding.etCode3,
                verify.binding.etCode4, verify.binding.etCode5, verify.binding.etCode6};
        for (int i = 0; i < digits.length(); i++) boxes[i].setText(digits.substring(i, i + 1));
    }

    @Test
    public void smsCodeLogsInAndTheMineTabShowsTheUser() {
        String phone = "13500000001";
        VerifyCodeActivity verify = requestCode(phone);
        // The server makes codes with %06d, so this is always six digits, zero-padded (for example
        // 004217).
        String code = server.lastCode(phone);
        type(verify, code.substring(0, 5));
        assertTrue(verify.binding.etCode1.isEnabled()); // nothing is sent before the sixth digit
        verify.binding.etCode6.setText(code.substring(5));
        // Setting the sixth box submits the code; the wait ends once the verify screen finishes
        // after a successful answer.
        TestServer.until(verify::isFinishing);
        assertTrue(SessionManager.getInstance(null).isLoggedIn());
        Intent main = shadowOf(verify).getNextStartedActivity();
        // NEW_TASK together with CLEAR_TASK means the main screen replaces the whole back stack,
        // leaving no login screens behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        UserFragment mine = UserFragmentTest.mine(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        assertEquals("已绑定(" + phone + ")", mine.binding.accountTip.getText().toString());
    }

    @Test
    public void wrongCodeOpensTheInputsAgain() {
        String phone = "13500000002";
        VerifyCodeActivity verify = requestCode(phone);
        StringBuilder wrong = new StringBuilder();
        // Adds one to each digit modulo 10, so every position differs from the real code; for
        // example 123459 becomes 234560.
        for (char c : server.lastCode(phone).toCharArray()) wrong.append((c - '0' + 1) % 10);
        type(verify, wrong.toString());
        // Just after the sixth digit the boxes are disabled while the request is pending. They
        // come back on only after the server refuses the code.
        assertFalse(verify.binding.etCode1.isEnabled());
        TestServer.until(verify.binding.etCode1::isEnabled);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.getInstance(null).isLoggedIn());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void getCodeNeedsElevenDigitsTheAgreementAndAValidPhone() {
        LoginActivity login = openLogin();
        // Ten digits leave the button disabled; eleven enable it even before the agreement is
        // ticked.
        login.binding.etPhone.setText("1350000000");
        assertFalse(login.binding.btnGetCode.isEnabled());
        login.binding.etPhone.setText("13500000003");
        assertTrue(login.binding.btnGetCode.isEnabled());
        login.binding.btnGetCode.performClick();
        // The snackbar is added by a posted message, so the looper is idled before its text view
        // is looked up by Material's snackbar_text id.
        ShadowLooper.idleMainLooper();
        TextView snackbar = login.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("请先阅读并同意《隐私政策》和《用户协议》", snackbar.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.cbAgreement.setChecked(true);
        // Eleven digits, but the second digit is 2. The toast is read right after the click, with
        // no wait on the server, and no verify screen is started.
        login.binding.etPhone.setText("12500000003");
        login.binding.btnGetCode.performClick();
        assertEquals("无效的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = openLogin();
        login.binding.tvUserAgreement.performClick();
        // Each link starts the agreement page with its own type extra;
        // PrivacyAgreementActivityTest checks the same two keys.
        assertEquals("user_agreement", shadowOf(login).getNextStartedActivity().getStringExtra("type"));
        login.binding.tvPrivacyPolicy.performClick();
        assertEquals("privacy_policy", shadowOf(login).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void backspaceResendWithCountdownAndBack() {
        String phone = "13500000004";
        VerifyCodeActivity verify = requestCode(phone);
        verify.binding.etCode1.setText("1");
        verify.binding.etCode2.setText("2");
        // A delete key in the still-empty third box clears the second box and moves focus back to
        // it.
        verify.binding.etCode3.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", verify.binding.etCode2.getText().toString());
        assertTrue(verify.binding.etCode2.hasFocus());

        // The resend button starts disabled for a countdown; moving the looper's clock 60 seconds
        // forward enables it.
        assertFalse(verify.binding.sendCode.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(verify.binding.sendCode.isEnabled());
        String first = server.lastCode(phone);
        verify.binding.sendCode.performClick();
        assertFalse(verify.binding.sendCode.isEnabled());
        // A resend stores a new code in the server's per-phone map, replacing the first one, so
        // the wait ends when lastCode changes.
        TestServer.until(() -> !first.equals(server.lastCode(phone)));

        verify.binding.imageBackView.performClick();
        assertTrue(verify.isFinishing());
    }
}
