package api;

import com.galbenix.read.pojo.AppVersion;
import com.galbenix.read.pojo.LoginVo;
import com.galbenix.read.pojo.PriceConfig;
import com.galbenix.read.pojo.ResultVo;
import com.galbenix.read.pojo.TokenResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app server's calls for configuration and sign-in. Paths are relative to ApiClient's base URL.
 */
public interface ConfigApi {

    /** The update the client with this version code should show; data null when there is none. */
    @GET("app/version/{versionCode}")
    Call<ResultVo<AppVersion>> getAppVersion(@Path("versionCode") int versionCode);

    /** Sends a sign-in code to the phone by SMS. */
    @FormUrlEncoded
    @POST("auth/sms")
    Call<ResultVo<String>> sendCode(@Field("phone") String phone);

    /** Signs in with the code sent to the phone: answers the tokens and the user. */
    @FormUrlEncoded
    @POST("auth/verify")
    Call<ResultVo<LoginVo>> loginVerifyCode(@Field("phone") String phone, @Field("code") String code);

    /** A new access token for the refresh token. */
    @FormUrlEncoded
    @POST("auth/refresh")
    Call<ResultVo<TokenResponse>> refreshToken(@Field("refreshToken") String refreshToken);

    /** A configuration text by key, such as "lookup_config:wechat". */
    @GET("config/{key}")
    Call<ResultVo<String>> lookupConfig(@Path("key") String key);

    /** The membership plans. */
    @GET("vip/prices")
    Call<ResultVo<List<PriceConfig>>> getPriceConfig();
}
