/*
 * Robolectric tests against the test server for two behaviours of the request layer. First, a
 * signature only matches the path it was made for. Second, an expired access token is refreshed
 * transparently, while a failed refresh logs the session out and reports why.
 */
package app.network;

import com.galbenix.read.pojo.ResultVo;
import com.galbenix.read.pojo.UserVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import api.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import server.StubServer;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {

    @Test
    public void signedRequestIsAcceptedAndTamperedOneRefused() throws Exception {
        StubServer server = TestServer.get();
        // Only the signing interceptor is added, so the request reaches the server exactly as it
        // was signed.
        OkHttpClient signed = new OkHttpClient.Builder().addInterceptor(new SignatureInterceptor()).build();
        try (Response ok = signed.newCall(new Request.Builder().url(server.baseUrl() + "app/version/1").build()).execute()) {
            assertEquals(200, ok.code());
        }
        // The same signature headers on another path: the signature no longer matches.
        OkHttpClient tampered = signed.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(server.baseUrl() + "app/version/0").build())).build();
        // The tampered client runs the signer first and then the URL-swapping interceptor, because
        // application interceptors run in the order they were added; the signature therefore still
        // describes the old path.
        try (Response refused = tampered.newCall(new Request.Builder().url(server.baseUrl() + "app/version/1").build()).execute()) {
            assertEquals(403, refused.code());
        }
    }

    @Test
    public void expiredTokenIsRefreshedAndFailedRefreshClearsSession() throws Exception {
        StubServer server = TestServer.get();
        TestServer.login("13800000001");
        SessionManager session = SessionManager.getInstance(null);
        String before = session.preferences.getString(SessionManager.KEY_ACCESS_TOKEN, null);

        server.expireAccessToken("13800000001");
        // This call meets an expired access token. The client must refresh it and retry, so the
        // body still carries the account.
        ResultVo<UserVo> user = ApiClient.create(null).getUser().execute().body();
        assertEquals("13800000001", user.getData().getUserAccount());
        // A different stored token shows that the refresh wrote a new one.
        assertNotEquals(before, session.preferences.getString(SessionManager.KEY_ACCESS_TOKEN, null));

        server.expireAccessToken("13800000001");
        server.expireRefreshToken("13800000001");
        Call<ResultVo<UserVo>> call = ApiClient.create(null).getUser();
        // With both tokens expired the refresh fails, and execute throws instead of returning a
        // response.
        assertThrows(IOException.class, call::execute);
        assertFalse(session.isLoggedIn());
        // The token state is set asynchronously, so the test waits for it before checking the
        // error text.
        TestServer.until(() -> session.tokenState.getValue() != null && !session.tokenState.getValue().isValid);
        assertTrue(session.tokenState.getValue().getError().contains("Refresh"));
    }
}
