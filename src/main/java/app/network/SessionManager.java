/*
 * Keeps the login session in the private "READ" preferences: a "Bearer"-prefixed access token, its
 * absolute expiry, the refresh token and the user as Gson JSON. There is one instance, created
 * lazily with double-checked locking. saveSession writes synchronously and then posts a successful
 * TokenState. clearSession removes only the session keys and posts nothing. isLoggedIn looks only
 * at whether an access token exists.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.pojo.TokenResponse;
import com.galbenix.read.pojo.UserVo;
import com.google.gson.Gson;

/**
 * The login session: the tokens TokenRefreshInterceptor reads and the cached user (USER_JSON), kept
 * in the "READ" preferences, and the token state TokenRefreshInterceptor posts.
 */
public final class SessionManager {
    public static final String PREFS = "READ";
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_REFRESH_TOKEN = "refreshToken";
    public static final String KEY_ACCESS_EXPIRES = "accessTokenExpiresIn";
    public static final String KEY_USER_JSON = "USER_JSON";

    private static volatile SessionManager instance;

    public final SharedPreferences preferences;

    /** TokenState(true, null) after a login or refresh, (false, message) when the session is lost. */
    public final MutableLiveData<TokenState> tokenState = new MutableLiveData<>();

    private SessionManager(Context appContext) {
        this.preferences = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The one session, made with the application context on the first call. Callers that have no
     * context at hand pass null; the application itself is used then.
     */
    public static SessionManager getInstance(Context context) {
        // Double-checked locking on the volatile field builds the instance only once, even with
        // concurrent first calls. Later calls ignore their context.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so no activity is held by the
                    // singleton.
                    Context app = context != null ? context.getApplicationContext() : ReadApplication.instance;
                    instance = new SessionManager(app);
                }
            }
        }
        return instance;
    }

    public static SessionManager getRead(Context context) {
        return getInstance(context);
    }

    public boolean isLoggedIn() {
        // Only the token's presence counts. An expired token still reads as logged in.
        return preferences.getString(KEY_ACCESS_TOKEN, null) != null;
    }

    /**
     * Stores a login: the access token as "Bearer ..." with its absolute expiry in epoch millis (as
     * TokenRefreshInterceptor stores a refreshed one), the refresh token and the user's JSON.
     */
    public void saveSession(TokenResponse token, UserVo user) {
        // The expiry is the current time plus the duration from the token response. For example,
        // with a duration of 3600000 at time T, the stored expiry is T + 3600000.
        SharedPreferences.Editor editor = preferences.edit()
                .putString(KEY_ACCESS_TOKEN, "Bearer " + token.getAccessToken())
                .putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
                .putLong(KEY_ACCESS_EXPIRES, System.currentTimeMillis() + token.getAccessTokenExpiresIn());
        // Without a user, the JSON saved earlier is left in place.
        if (user != null) {
            editor.putString(KEY_USER_JSON, new Gson().toJson(user));
        }
        // commit writes synchronously, so the tokens are stored before observers learn of the
        // login.
        editor.commit();
        tokenState.postValue(new TokenState(true, null));
    }

    /** Forgets the tokens and the cached user; the other "READ" settings stay. */
    public void clearSession() {
        // Only the four session keys are removed. No TokenState is posted here.
        preferences.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(KEY_ACCESS_EXPIRES)
                .remove(KEY_USER_JSON)
                .commit();
    }
}
