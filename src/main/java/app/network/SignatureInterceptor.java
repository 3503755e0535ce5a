/*
 * Adds signing headers to each outgoing request: the API key, a seconds-resolution timestamp, a
 * random UUID nonce, a signature that Keys.generateSignature builds from the uppercased method,
 * encoded path, timestamp, nonce and secret, and a fixed version string.
 */
package app.network;

import android.util.Log;

import com.galbenix.read.auth.Keys;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 这类是签名拦截器
 */
public final class SignatureInterceptor implements Interceptor {
    /**
     * Both values are read once, when the class loads.
     */
    public static final String apiKey = Keys.getApiKey();
    public static final String apiSecret = Keys.getApiSecret();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Seconds-resolution timestamp and random nonce are signed with the method and path.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString();
        try {
            String path = request.url().encodedPath();
            // If this throws, the error is only logged and the request goes out with none of the
            // headers below, because they are set only after the signature exists.
            String signature = Keys.generateSignature(request.method().toUpperCase(), path, timestamp, nonce, apiSecret);
            builder.header("asyne", apiKey);
            builder.header("katas", timestamp);
            builder.header("tncap", nonce);
            builder.header("referce", signature);
            builder.header("cvroew", "1.2");
        } catch (Exception e) {
            Log.i("sign failed", String.valueOf(e.getMessage()));
        }
        return chain.proceed(
                builder.build());
    }
}
