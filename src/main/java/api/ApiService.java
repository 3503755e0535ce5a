package api;

import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.AudioCategory;
import com.galbenix.read.pojo.FavoriteReqVo;
import com.galbenix.read.pojo.PrepayPaytResp;
import com.galbenix.read.pojo.QueryVo;
import com.galbenix.read.pojo.ResultVo;
import com.galbenix.read.pojo.UserVo;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The app server's calls for lessons, the user's account, favourites, progress and pay. Paths are
 * relative to ApiClient's base URL. Ids and scalar arguments go in the path, which the request
 * signature covers (SignatureInterceptor signs the method and the encoded path).
 */
public interface ApiService {

    /** The logged-in user's account. */
    @GET("user")
    Call<ResultVo<UserVo>> getUser();

    /** Deletes the logged-in user's account. */
    @POST("user/delete")
    Call<ResultVo<Boolean>> deleteUser();

    /** Logs the user out on the server. */
    @POST("auth/logout")
    Call<ResultVo<Boolean>> logout();

    /** Every category with its lessons (the audio tab's "all" list). */
    @GET("category/list")
    Call<ResultVo<List<AudioCategory>>> getCategoryList();

    /** A category's lessons for the user by status: 4 to learn, 2 learned (fetchText's key spans all). */
    @GET("audio/list/{categoryId}/{status}")
    Call<ResultVo<List<Audio>>> getDataList(@Path("categoryId") String categoryId, @Path("status") int status);

    /** The key the book tab's lists are fetched with. */
    @GET("book/key")
    Call<ResultVo<String>> fetchText();

    /** One lesson. */
    @GET("audio/{id}")
    Call<ResultVo<Audio>> getAudio(@Path("id") String id);

    /** The lessons of the lesson's category. */
    @GET("audio/{id}/related")
    Call<ResultVo<List<Audio>>> fetchAudio(@Path("id") String id);

    /** The lesson's transcript: the Page JSON itself, not in a ResultVo. */
    @GET("audio/{id}/page")
    Call<ResponseBody> getPage(@Path("id") String id);

    /** The user's finished flag for the lesson. */
    @GET("audio/{id}/finish")
    Call<ResultVo<Boolean>> getFinishStatus(@Path("id") String id);

    /** Sets the user's finished flag for the lesson; answers the flag as stored. */
    @POST("audio/{id}/finish/{finished}")
    Call<ResultVo<Boolean>> setFinishStatus(@Path("id") String id, @Path("finished") boolean finished);

    /** A text of the lesson by type; type 7 is the media URL. */
    @GET("audio/{id}/text/{type}")
    Call<ResultVo<String>> getAudioText(@Path("id") String id, @Path("type") int type);

    /** The user's favourite lessons, latest first. */
    @GET("favorite/list")
    Call<ResultVo<List<Audio>>> getFavoriteAudioList();

    /** Adds (type 1) or removes (type 3) a favourite; answers whether it is now a favourite. */
    @POST("favorite")
    Call<ResultVo<Boolean>> favorite(@Body FavoriteReqVo favoriteReqVo);

    /** Translates the selected text. */
    @POST("translate")
    Call<ResultVo<String>> query(@Body QueryVo queryVo);

    /** Places a WeChat pay order for a plan. */
    @POST("vip/order/{priceId}")
    Call<ResultVo<PrepayPaytResp>> payGoodsOrder(@Path("priceId") String priceId);

    /** Redeems a membership code. */
    @FormUrlEncoded
    @POST("vip/redeem")
    Call<ResultVo<Boolean>> redeem(@Field("code") String code);
}
