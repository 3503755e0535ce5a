package app.network;

import a2.D_2;
import a2.E_2;
import a2.K_2;
import a2.v_2;

import android.util.Log;

import com.galbenix.read.auth.Keys;

import f2.f_2;

import java.util.UUID;

/**
 * 这类是签名拦截器
 */
public final class SignatureInterceptor implements v_2 {
    public static final String apiKey = Keys.getApiKey();
    public static final String apiSecret = Keys.getApiSecret();

    @Override
    public K_2 a(f_2 chain) {
        E_2 request = chain.e;
        D_2 builder = request.a();
        // Seconds-resolution timestamp and random nonce are signed with the method and body.
        String katas = String.valueOf(System.currentTimeMillis() / 1000);
        String cap = UUID.randomUUID().toString();
        try {
            String body = request.a.b();
            // Headers are added only after signing succeeds; on failure the request is only logged
            // and sent unsigned.
            String signature = Keys.generateSignature(request.b.toUpperCase(), body, katas, cap, apiSecret);
            builder.b("asyne", apiKey);
            builder.b("katas", katas);
            builder.b("tncap", cap);
            builder.b("referce", signature);
            builder.b("cvroew", "1.2");
        } catch (Exception e) {
            Log.i("sign failed", e.getMessage());
        }
        return chain.b(
                builder.a());
    }
}
