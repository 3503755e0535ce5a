package testing;

import com.galbenix.read.pojo.LoginVo;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import api.ApiClient;
import app.network.SessionManager;
import server.StubServer;

/** Starts the server stand-in once per test JVM, points the app at it, and waits for its answers. */
public final class TestServer {
    private static StubServer server;
    /**
     * Counter behind loginNewUser's phone numbers; it only counts up during the JVM's life.
     */
    private static int newUsers;

    public static synchronized StubServer get() {
        if (server == null) {
            // Port 0 lets the system pick a free port, so the URL is known only after the start.
            server = StubServer.start(0);
            System.setProperty("read.api.baseUrl", server.baseUrl());
        }
        SessionManager.getInstance(null).clearSession();
        return server;
    }

    /** Runs the main looper until the condition holds (the app's calls answer on the main thread). */
    public static void until(BooleanSupplier condition) {
        // A wall-clock limit of 30 seconds. Each round idles the looper and then sleeps 20 ms so
        // the server's threads can answer.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the answer that satisfied the condition has posted.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run for a while, for answers that should change nothing. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1_000;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Signs in through the server's SMS code, as VerifyCodeActivity does, and keeps the session. */
    public static LoginVo login(String phone) throws IOException {
        get();
        ApiClient.getConfigApi().sendCode(phone).execute();
        // Reads the code the server has just stored for this phone, as a user reading the SMS
        // would.
        LoginVo login = ApiClient.getConfigApi().loginVerifyCode(phone, server.lastCode(phone)).execute().body().getData();
        SessionManager.getInstance(null).saveSession(login.getToken(), login.getUser());
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** Signs in a user no other test has used, so no favourites or flags carry over. */
    public static LoginVo loginNewUser() throws IOException {
        // 158 followed by the counter padded to eight digits; the first call gives 15800000001,
        // which matches the server's phone pattern.
        return login(String.format("158%08d", ++newUsers));
    }
}
