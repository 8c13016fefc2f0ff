/*
 * Declares the server endpoints as Retrofit methods returning RxJava 1 Observables: GET calls for
 * settings, paged offer, ad and craft listings, per-category listings, single offer details and
 * sounds, plus two form-encoded POSTs. Retrofit builds each request from the method's annotations,
 * and each subscription to a returned Observable sends its own request.
 */
package com.evvedex.ezee4sale.network;

import com.google.gson.JsonObject;
import com.evvedex.ezee4sale.model.CategoryAdsExample;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.ExampleSounds;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;
import com.evvedex.ezee4sale.model.HomeCategory;
import com.evvedex.ezee4sale.model.NewOrderResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {
    @GET("settings")
    Observable<Example> getSetting();

    /**
     * page is appended as a query parameter, so getHomeGallery(2) requests
     * offers/alloffers?page=2.
     */
    @GET("offers/alloffers")
    Observable<HomeCategory> getHomeGallery(@Query("page") int page);

    @GET("offers/view/{id}")
    Observable<GalleryDetailsResult> getGalleryDetails(@Path("id") int id);

    @GET("ads/allads")
    Observable<HomeCategory> getHomeAds(@Query("page") int page);

    /**
     * id fills the path segment and page the query, so getAdsCategory(5, 1) requests
     * ads/category/5?page=1.
     */
    @GET("ads/category/{id}")
    Observable<CategoryAdsExample> getAdsCategory(@Path("id") int id, @Query("page") int page);

    @GET("crafts/allads")
    Observable<HomeCategory> getJobs(@Query("page") int page);

    @GET("crafts/category/{id}")
    Observable<CategoryAdsExample> getJobsCategory(@Path("id") int id, @Query("page") int page);

    @GET("offers/category/{id}")
    Observable<CategoryAdsExample> getGalleryCategory(@Path("id") int id,@Query("page") int page);

    @GET("sounds")
    Observable<ExampleSounds> getSounds();

    @FormUrlEncoded
    @POST("onesignalnotification")
    Observable<JsonObject> requestSenPlayerId( @Field("player_id") String playerId);


    /**
     * Sends all five values as form fields; items travels as one string, so the caller must encode
     * any list into that string before this call.
     */
    @FormUrlEncoded
   @POST("ordering/new")
    Observable<NewOrderResponse> requestNewOrder( @Field("user_id") int user_id,
                                          @Field("offer_id") int offer_id,
                                          @Field("items") String items,
                                          @Field("phone") String phone,
                                          @Field("address") String address);


}
