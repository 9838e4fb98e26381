/*
 * Declares the backend's HTTP endpoints for Retrofit, and each method returns an RxJava Observable
 * that emits the parsed response of one request. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance that builds this interface. Almost every call takes a lang
 * query parameter that selects the language of the returned text. The token returned by login or
 * loginByNetwork is passed back to the subscription, feedback and access-check endpoints, so those
 * calls need a completed login first.
 */
package ky.beeline.amediateka.networking;

import rx.Observable;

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

    /**
     * The about, agreement and FAQ texts share the Text model, so each arrives as a single text
     * field.
     */
    @GET("application")
    Observable<Text> getAbout(@Query("lang") String lang);

    @GET("agreement")
    Observable<Text> getAgreement(@Query("lang") String lang);

    @GET("faq")
    Observable<Text> getFaq(@Query("lang") String lang);

    @GET("rule")
    Observable<Rule> getRules(@Query("lang") String lang);

    /**
     * The token query parameter carries the value that LoginResponse.getToken returned.
     */
    @GET("user_subs")
    Observable<SubscriptionsResponse> getSubscriptions(@Query("token") String token, @Query("lang") String lang);

    @GET("videos/{video}")
    Observable<VideoDetailResponse> getVideo(@Path("video") int id, @Query("lang") String lang);

    /**
     * Phone and password travel as query parameters of a GET request, so they become part of the
     * request URL.
     */
    @GET("login")
    Observable<LoginResponse> login(@Query("phone") String phone,
                              @Query("pass") String pass);

    /**
     * Uses the same login path as the method above but sends no parameters at all.
     */
    @GET("login")
    Observable<LoginResponse> loginByNetwork();

    /**
     * FormUrlEncoded is required for the Field parameters, which are sent as a form body with the
     * email, message and token keys.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<ReportResult> report(@Field("email") String email,
                              @Field("message") String message,
                              @Field("token") String token);

    @GET("search_data")
    Observable<ServerFilterData> getFilterData(@Query("lang") String lang);

    /**
     * The term is filled into the path, and Retrofit URL-encodes it; limit and offset are sent as
     * given for paging.
     */
    @GET("search/{term}")
    Observable<Videos> findVideos(@Path("term") String term,
                            @Query("limit") int limit,
                            @Query("offset") int offset,
                            @Query("lang") String lang);

    @GET("categories")
    Observable<Categories> getCategories(@Query("lang") String lang);

    /**
     * Pages through one category, whose id comes from ServerCategory.getId.
     */
    @GET("categories/{category}/videos")
    Observable<Videos> getVideos(@Path("category") int categoryId,
                           @Query("limit") int limit,
                           @Query("offset") int offset,
                           @Query("lang") String lang);
    /**
     * Videos and channels both answer with VideoCheckResponse, whose ok() reports whether the
     * token's user is subscribed.
     */
    @GET("videos/{video}/check")
    Observable<VideoCheckResponse> checkVideo(@Path("video") int id, @Query("token") String token);

    @GET("channel/{channel}")
    Observable<TvChannelResponse> getChannel(@Path("channel") int id, @Query("lang") String lang);

    @GET("channel/{channel}/check")
    Observable<VideoCheckResponse> checkChannel(@Path("channel") int id, @Query("token") String token);

    /**
     * Returns whether the server still treats a saved token as logged in.
     */
    @GET("users/check")
    Observable<TokenCheckResponse> checkToken(@Query("token") String token);

}
