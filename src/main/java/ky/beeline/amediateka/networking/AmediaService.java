package ky.beeline.amediateka.networking;

import retrofit2.Call;

import ky.beeline.amediateka.networking.serverModel.Categories;
import ky.beeline.amediateka.networking.serverModel.LoginResponse;
import ky.beeline.amediateka.networking.serverModel.ReportResult;
import ky.beeline.amediateka.networking.serverModel.Rule;
import ky.beeline.amediateka.networking.serverModel.ServerFilterData;
import ky.beeline.amediateka.networking.serverModel.SubscriptionsResponse;
import ky.beeline.amediateka.networking.serverModel.Text;
import ky.beeline.amediateka.networking.serverModel.TokenCheckResponse;
import ky.beeline.amediateka.networking.serverModel.TvChannelResponse;
import ky.beeline.amediateka.networking.serverModel.VideoCheckResponse;
import ky.beeline.amediateka.networking.serverModel.VideoDetailResponse;
import ky.beeline.amediateka.networking.serverModel.Videos;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AmediaService {

    @GET("application")
    Call<Text> getAbout(@Query("lang") String lang);

    @GET("agreement")
    Call<Text> getAgreement(@Query("lang") String lang);

    @GET("faq")
    Call<Text> getFaq(@Query("lang") String lang);

    @GET("rule")
    Call<Rule> getRules(@Query("lang") String lang);

    @GET("user_subs")
    Call<SubscriptionsResponse> getSubscriptions(@Query("token") String token, @Query("lang") String lang);

    @GET("videos/{video}")
    Call<VideoDetailResponse> getVideo(@Path("video") int id, @Query("lang") String lang);

    @GET("login")
    Call<LoginResponse> login(@Query("phone") String phone,
                              @Query("pass") String pass);

    @GET("login")
    Call<LoginResponse> loginByNetwork();

    @FormUrlEncoded
    @POST("feedback")
    Call<ReportResult> report(@Field("email") String email,
                              @Field("message") String message,
                              @Field("token") String token);

    @GET("search_data")
    Call<ServerFilterData> getFilterData(@Query("lang") String lang);

    @GET("search/{term}")
    Call<Videos> findVideos(@Path("term") String term,
                            @Query("limit") int limit,
                            @Query("offset") int dropNumber,
                            @Query("lang") String lang);

    @GET("categories")
    Call<Categories> getCategories(@Query("lang") String lang);

    @GET("categories/{category}/videos")
    Call<Videos> getVideos(@Path("category") int categoryId,
                           @Query("limit") int limit,
                           @Query("offset") int dropNumber,
                           @Query("lang") String lang);
    @GET("videos/{video}/check")
    Call<VideoCheckResponse> checkVideo(@Path("video") int id, @Query("token") String token);

    @GET("channel/{channel}")
    Call<TvChannelResponse> getChannel(@Path("channel") int id, @Query("lang") String lang);

    @GET("channel/{channel}/check")
    Call<VideoCheckResponse> checkChannel(@Path("channel") int id, @Query("token") String token);

    @GET("users/check")
    Call<TokenCheckResponse> checkToken(@Query("token") String token);

}
