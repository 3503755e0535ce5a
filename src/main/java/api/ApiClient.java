/*
 * Builds the app server's Retrofit services once per process and hands them out. create,
 * getInstance and getConfigApi all go through build, which checks the volatile `service` before
 * and after taking the class lock. Only one thread therefore builds, and the others see finished
 * fields. The TokenRefreshInterceptor gets the Context of the first caller, and later contexts are
 * ignored. getConfigApi passes null, so if it runs first the interceptor receives null.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.network.SignatureInterceptor;
import app.network.TokenRefreshInterceptor;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit/OkHttp client of the app server. Every request is signed (SignatureInterceptor)
 * and carries the session's bearer token, refreshed when it runs out (TokenRefreshInterceptor).
 * The base URL is the setting "read.api.baseUrl" (a system property; DEFAULT_BASE_URL when it
 * is not set).
 */
public final class ApiClient {
    public static final String BASE_URL_SETTING = "read.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    /** The ApiService, once the client is built. */
    public static volatile ApiService service;

    /**
     * configApi is written before `service`, so a caller that finds `service` set also finds this
     * field set.
     */
    private static volatile ConfigApi configApi;

    private ApiClient() {
    }

    public static ApiService create(Context context) {
        build(context);
        return service;
    }

    public static ApiService getInstance(Context context) {
        return create(context);
    }

    public static ConfigApi getConfigApi() {
        build(null);
        return configApi;
    }

    private static void build(Context context) {
        if (service != null) {
            return;
        }
        synchronized (ApiClient.class) {
            // The second check under the lock stops a thread that waited for the lock from
            // building a second client.
            if (service != null) {
                return;
            }
            String baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
            // Retrofit requires a base URL that ends in '/', so a setting ending in /api becomes
            // /api/.
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            TokenRefreshInterceptor tokenInterceptor = new TokenRefreshInterceptor(context);
            // The signing client, used alone for the token refresh: a refresh sent through
            // TokenRefreshInterceptor would try to refresh itself again.
            OkHttpClient signedClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new SignatureInterceptor())
                    .build();
            // The app's client shares its connections and threads. The token goes on first, so a
            // request retried after a refresh is signed anew.
            OkHttpClient.Builder builder = signedClient.newBuilder();
            builder.interceptors().add(0, tokenInterceptor);
            OkHttpClient client = builder.build();

            Executor mainThread = new MainThreadExecutor();
            // tokenApi is set before `service` is published, so no request through the app's
            // client can reach the interceptor before it has its refresh API.
            tokenInterceptor.tokenApi = retrofit(baseUrl, signedClient, mainThread).create(ConfigApi.class);
            Retrofit retrofit = retrofit(baseUrl, client, mainThread);
            configApi = retrofit.create(ConfigApi.class);
            // `service` is written last because a non-null `service` is what tells build that the
            // work is done.
            service = retrofit.create(ApiService.class);
        }
    }

    private static Retrofit retrofit(String baseUrl, OkHttpClient client, Executor callbackExecutor) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(callbackExecutor)
                .build();
    }

    /** Delivers enqueued calls' callbacks on the main thread, as the LiveData callbacks need. */
    private static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // Each callback is posted to the main looper's queue, so callbacks run there one at a
            // time in the order they were posted.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
