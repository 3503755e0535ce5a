/*
 * Robolectric tests of the "mine" tab: showing the cached user and then the server's, token
 * refresh, logout and account deletion through confirmation dialogs, the contact dialog, and the
 * policy and buy-membership rows. The StubServer is driven directly to expire tokens and, by
 * locking it, to hold back answers. Each test resets the process-wide repositories and opens the
 * tab from a new MainActivity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbenix.read.MainActivity;
import com.galbenix.read.R;
import com.galbenix.read.activity.AgreementActivity;
import com.galbenix.read.activity.LoginActivity;
import com.galbenix.read.repository.AppRepository;
import com.galbenix.read.repository.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.network.SessionManager;
import server.StubServer;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private StubServer server;
    private MainActivity main;

    /**
     * The app's repositories are process-wide; activities of earlier tests stay alive under
     * Robolectric and would take their one-shot values, so each test starts with new ones.
     */
    public static void freshRepositories() {
        // Clears the static singletons so the next getter call builds new ones.
        Dispatcher.instance = null;
        AppRepository.instance = null;
    }

    /** Chooses the "mine" tab, as the bottom navigation does. */
    public static UserFragment mine(MainActivity main) {
        // Selecting the item only schedules the fragment change; idling the main looper runs it,
        // so the fragment is in the map.
        main.binding.navId.setSelectedItemId(R.id.mine);
        ShadowLooper.idleMainLooper();
        return (UserFragment) main.fragments.get(R.id.mine);
    }

    @Before
    public void server() {
        server = TestServer.get();
        freshRepositories();
    }

    private UserFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return mine(main);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Removes the cached user JSON, so whatever the page shows can only come from the server's
     * answer; commit writes it synchronously.
     */
    private static void dropCachedUser() {
        SessionManager.getInstance(null).preferences.edit().remove("USER_JSON").commit();
    }

    private void assertStarted(Class<?> activity) {
        // Consumes the next recorded start from main and checks its target.
        assertEquals(activity.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheCachedUserAtOnceThenTheServers() throws Exception {
        String phone = "13900000001";
        TestServer.login(phone);
        // The cached user is edited to be a member with a start and end time. The server still has
        // the user as a non-member, so the page's values change once it answers.
        String cached = SessionManager.getInstance(null).preferences.getString("USER_JSON", null)
                .replace("\"member\":0", "\"member\":1,\"startTime\":\"2024-01-01\",\"endTime\":\"2024-12-31\"");
        SessionManager.getInstance(null).preferences.edit().putString("USER_JSON", cached).commit();
        UserFragment mine;
        synchronized (server) { // the server answers nothing until the cached user is checked
            mine = open();
            assertEquals("Pro会员", text(mine.binding.memberTip));
            assertEquals("2024-01-01 到 2024-12-31", text(mine.binding.daysTip));
        }
        // Once the server's user arrives, the non-member values replace the cached membership, and
        // the phone account shows as bound.
        TestServer.until(() -> text(mine.binding.memberTip).equals("无"));
        assertEquals("已绑定(" + phone + ")", text(mine.binding.accountTip));
        assertEquals("手机账户", text(mine.binding.accountType));
        assertEquals("0天", text(mine.binding.daysTip));
        assertEquals(View.VISIBLE, mine.binding.logout.getVisibility());
        assertEquals(View.GONE, mine.binding.linkLogin.getVisibility());
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        String phone = "13900000002";
        TestServer.login(phone);
        // Without a cached user, the bound-account text can only come from a successful call made
        // with a refreshed token.
        dropCachedUser();
        String token = SessionManager.getInstance(null).preferences.getString("accessToken", null);
        server.expireAccessToken(phone);
        UserFragment mine = open();
        TestServer.until(() -> text(mine.binding.accountTip).equals("已绑定(" + phone + ")"));
        // The refresh must have stored a new access token.
        assertNotEquals(token, SessionManager.getInstance(null).preferences.getString("accessToken", null));
    }

    @Test
    public void failedRefreshClearsTheSessionAndShowsTheLoginPrompt() throws Exception {
        String phone = "13900000003";
        TestServer.login(phone);
        ShadowLooper.idleMainLooper(); // the login's own token state is delivered, as it was long ago
        // With both tokens expired, refresh fails; the session must then be cleared and the login
        // prompt shown.
        server.expireAccessToken(phone);
        server.expireRefreshToken(phone);
        UserFragment mine = open();
        TestServer.until(() -> text(mine.binding.accountTip).equals("请登录"));
        assertFalse(SessionManager.getInstance(null).isLoggedIn());
        assertEquals(View.GONE, mine.binding.logout.getVisibility());
        TestServer.settle(); // the other tabs' refused calls post their state before the next test
    }

    @Test
    public void logoutAsksThenSignsOut() throws Exception {
        TestServer.login("13900000004");
        UserFragment mine = open();
        mine.binding.logout.performClick();
        // Confirms the dialog's ok button. Only after that is the logout carried out.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestServer.until(() -> text(mine.binding.accountTip).equals("请登录"));
        assertFalse(SessionManager.getInstance(null).isLoggedIn());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly these two, so that login starts a new task with nothing
        // else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The user closes the login screen and starts the app again: the page stays logged out.
        assertEquals("请登录", text(open().binding.accountTip));
    }

    /**
     * The dialog must close as soon as ok is clicked, while the session is cleared later.
     */
    @Test
    public void deleteAccountAsksThenLogsOut() throws Exception {
        TestServer.login("13900000005");
        UserFragment mine = open();
        mine.binding.delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("要删除账号吗", text(dialog.findViewById(R.id.w_title)));
        TextView ok = dialog.findViewById(R.id.ok);
        assertEquals("确定删除", text(ok));
        ok.performClick();
        assertFalse(dialog.isShowing());
        TestServer.until(() -> !SessionManager.getInstance(null).isLoggedIn());
        assertStarted(LoginActivity.class);
    }

    @Test
    public void contactDialogShowsTheServersText() {
        UserFragment mine = open();
        // The click is made only after the contact message has arrived from the server, so the
        // dialog shows the server's text.
        TestServer.until(() -> mine.message != null);
        mine.binding.isale.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服微信：read_helper（工作日 9:00-18:00）", text(dialog.findViewById(R.id.sale_account)));
    }

    /**
     * No user is logged in here, so the membership row starts LoginActivity instead of buying.
     */
    @Test
    public void policyRowOpensItsPageAndBuyVipAsksToLogInFirst() {
        UserFragment mine = open();
        mine.binding.policy.performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("privacy_policy", policy.getStringExtra("type"));
        mine.binding.toVip.performClick();
        assertStarted(LoginActivity.class);
    }
}
