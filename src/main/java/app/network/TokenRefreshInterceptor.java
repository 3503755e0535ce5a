/*
 * Attaches the stored access token as the Authorization header and keeps it current through
 * SessionManager's preferences. A token within a minute of its stored expiry is refreshed before
 * sending, and a 401 reply triggers one refresh and one retry. Both paths lock on the interceptor
 * and re-read the stored token, so a thread reuses a token that another thread already refreshed.
 * A failed refresh clears the session, posts an invalid TokenState and throws IOException.
 */
package app.network;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.ConfigApi;

import com.galbenix.read.pojo.ResultVo;
import com.galbenix.read.pojo.TokenResponse;

import java.io.IOException;

import lombok.SneakyThrows;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenRefreshInterceptor implements Interceptor {
    public final SessionManager sessionManager;

    /**
     * The constructor leaves this null, so it must be assigned before any refresh runs.
     */
    public ConfigApi tokenApi;

    public TokenRefreshInterceptor(Context context) {
        this.sessionManager = SessionManager.getInstance(context);
    }

    /**
     * SneakyThrows lets the IOException from refreshing or proceeding escape without a throws
     * clause.
     */
    @Override
    @SneakyThrows
    public Response intercept(Interceptor.Chain chain) {
        Request originalRequest = chain.request();
        String token = sessionManager.preferences.getString("accessToken", null);
        String refreshToken = sessionManager.preferences.getString("refreshToken", null);
        // This is an absolute expiry in epoch milliseconds, and the default 0 counts as expired.
        // For example, a stored 1,000,000 starts refreshing once the clock passes 940,000.
        long expiresIn = sessionManager.preferences.getLong("accessTokenExpiresIn", 0);

        // 1. 主动刷新逻辑：如果Token即将过期或已过期
        if (token != null && refreshToken != null && System.currentTimeMillis() > (expiresIn - 60 * 1000)) {
            synchronized (this) {
                // 双重检查，防止已被其他线程刷新
                String currentToken = sessionManager.preferences.getString("accessToken", null);
                // Only a thread that still sees its own token refreshes; later threads pick up the
                // stored value instead.
                if (token.equals(currentToken)) {
                    token = refreshAccessToken(refreshToken);
                } else {
                    token = currentToken;
                }
                if (token == null) {
                    sessionManager.clearSession();
                    ((MutableLiveData<TokenState>) sessionManager.tokenState).postValue(new TokenState(false, "Refresh Token failed"));
                    throw new IOException("Token refresh failed");
                }
            }
        }

        Request.Builder requestBuilder = originalRequest.newBuilder();
        if (token != null) {
            requestBuilder.header("Authorization", token);
        } else {
            // With no token the header is sent empty, and a 401 reply then reaches the refresh
            // below if a refresh token exists.
            requestBuilder.header("Authorization", "");
        }
        Response response = chain.proceed(requestBuilder.build());

        // 2. 被动拦截逻辑：如果收到401错误
        if (response.code() == 401 && refreshToken != null) {
            synchronized (this) {
                // 双重检查，防止已被其他线程刷新
                String currentToken = sessionManager.preferences.getString("accessToken", null);
                String newToken;
                // A null token always forces a refresh, and a null current token makes newToken
                // null, which ends the request.
                if (token != null && !token.equals(currentToken)) {
                    newToken = currentToken;
                } else {
                    newToken = refreshAccessToken(refreshToken);
                }
                if (newToken != null) {
                    // 重试原始请求
                    Request.Builder newRequestBuilder = originalRequest.newBuilder();
                    newRequestBuilder.header("Authorization", newToken);
                    Request newRequest = newRequestBuilder.build();
                    // The first response is closed before retrying, and the retry's response is
                    // returned as it is, even if it is another 401.
                    response.close();
                    return chain.proceed(newRequest);
                } else {
                    // 刷新失败，清除会话
                    sessionManager.clearSession();
                    ((MutableLiveData<TokenState>) sessionManager.tokenState).postValue(new TokenState(false, "Refresh Token failed"));
                    throw new IOException("Token refresh failed");
                }
            }
        }

        return response;
    }

    /**
     * Returns null with the session cleared when the body or its data is missing (a refused
     * refresh). expiresIn counts milliseconds: 3600000 stores now plus one hour.
     */
    public String refreshAccessToken(String refreshToken) throws IOException {
        ResultVo<TokenResponse> result = (ResultVo<TokenResponse>) tokenApi.refreshToken(refreshToken).execute().body();
        if (result == null || result.getData() == null) {
            sessionManager.clearSession();
            return null;
        }
        String accessToken = result.getData().getAccessToken();
        long expiresIn = result.getData().getAccessTokenExpiresIn();
        // The token is stored with its Bearer prefix so the double checks compare the same string
        // that is sent. commit writes synchronously, so the next reader sees the new token.
        sessionManager.preferences.edit()
                .putString("accessToken", "Bearer " + accessToken)
                .putLong("accessTokenExpiresIn", System.currentTimeMillis() + expiresIn)
                .commit();
        ((MutableLiveData<TokenState>) sessionManager.tokenState).postValue(new TokenState(true, null));
        return "Bearer " + accessToken;
    }
}
