/*
 * Each public static method makes one backend call and hands the decoded result to a
 * NetworkResponseListener. The method gets a fresh Retrofit proxy from getApi and subscribes to
 * the returned rx Observable on the io scheduler. It observes on the Android main thread, so
 * listener callbacks may touch views. In every method onNext wraps the model in a new
 * NetworkResponse's data field and calls networkOperationSuccess, while onError logs and calls
 * networkOperationFail. Apart from the constant URL strings, the calls share no state, so they can
 * be made in any order and at the same time.
 */
package com.evvedex.ezee4sale.network;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonObject;
import com.evvedex.ezee4sale.model.CategoryAdsExample;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.ExampleSounds;
import com.evvedex.ezee4sale.model.GalleryDetailsResult;
import com.evvedex.ezee4sale.model.HomeCategory;
import com.evvedex.ezee4sale.model.NewOrderResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only static members, so callers use the class directly and never create an instance.
 */
public class RestClient {

    /**
     * The media type that getRequestBody puts on the JSON bodies it builds.
     */
    public static final String JSON_TYPE = "application/json";
    //base link, a setting so that a run can point the app at another server
    public static final String API_LINK = System.getProperty("api.link", "http://shop-host.example/api/");

    //image product
    public static final String IMAGE_PRODUCT_BASE_URL = ("http://shop-host.example/media/ads/");
    /**
     * Ends inside the src query value, so any path appended to this string becomes part of src
     * under media/ads/ rather than a new query parameter.
     */
    public static final String IMAGE_PRODUCT_BASE_URL2 = ("http://shop-host.example/resize?w=500&r=1&src=media/ads/");
    /**
     * Built like IMAGE_PRODUCT_BASE_URL2, but the src value starts under media/banners/.
     */
    public static final String IMAGE_PRODUCT_BASE_URL3 = ("http://shop-host.example/resize?w=500&r=1&src=media/banners/");

    /**
     * The host root, with a trailing slash, so a relative path can be appended directly.
     */
    public static final String IMAGE_IP = ("http://shop-host.example/");

    public static final String TAG_DATE_PICKER = "datepicker";

    public static final String API_LINK_NEW = "https://getpostman.com/collections/COLLECTION_ID";

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call, so no connection pool or
     * configuration is shared between requests. Retrofit requires the base URL to end with "/". An
     * api.link property without the trailing slash makes build() throw IllegalArgumentException,
     * and every public method here would then fail before any request is sent.
     */
    private static ApiInterface getApi() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of each request and response, including the
        // userId, name and address sent by requestNewOrder.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A request fails with an error after 30 seconds without a connection or 30 seconds
        // between reads, and that error reaches the listener through onError.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // The RxJava adapter lets ApiInterface methods return rx Observables, and the Gson
        // converter decodes each response body into the declared model type.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(API_LINK)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return restAdapter.create(ApiInterface.class);
    }

    /**
     * Turns the JSON object into its toString text and labels it application/json. A null param
     * throws NullPointerException here, before any request is made.
     */
    @NonNull
    private static RequestBody getRequestBody(JSONObject param) {
        return RequestBody.create(MediaType.parse(JSON_TYPE), param.toString());
    }


    /**
     * Loads the result of the getSetting endpoint as an Example and reports it to the listener.
     */
    public static void getCountriesTypes(final NetworkResponseListener<Example> listener) {

        // subscribeOn(io) keeps the blocking HTTP work off the main thread. observeOn(mainThread)
        // moves onNext and onError back to the UI thread, which the listener relies on.
        getApi().getSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Example>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", because
                        // Android's Log throws NullPointerException when the message itself is
                        // null.
                        Log.e("eeee1",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(Example exampleParent) {
                        // Only data is filled in. Any other fields of NetworkResponse keep their
                        // defaults.
                        NetworkResponse<Example> response = new NetworkResponse<>();
                        response.data = exampleParent;
                        listener.networkOperationSuccess(response);
                    }
                });
    }

    /**
     * userID goes to getHomeAds unchanged. The result type, HomeCategory, is the same one that
     * getHomeGallery and getJobs use.
     */
    public static void getHomeAds(final NetworkResponseListener<HomeCategory> listener, int userID) {

        getApi().getHomeAds(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeCategory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee2",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(HomeCategory exampleParent) {
                        NetworkResponse<HomeCategory> response = new NetworkResponse<>();
                        response.data = exampleParent;
                        listener.networkOperationSuccess(response);
                    }
                });
    }

    /**
     * Takes no arguments and delivers an ExampleSounds to the listener.
     */
    public static void getSounds(final NetworkResponseListener<ExampleSounds> listener) {

        getApi().getSounds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExampleSounds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee3",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(ExampleSounds exampleSounds) {

                        NetworkResponse<ExampleSounds> response = new NetworkResponse<>();
                        response.data = exampleSounds;
                        listener.networkOperationSuccess(response);
                    }
                });
    }

    /**
     * id goes to getHomeGallery unchanged. The flow is the same as getHomeAds, with its own log
     * tag.
     */
    public static void getHomeGallery(final NetworkResponseListener<HomeCategory> listener, int id) {

        getApi().getHomeGallery(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeCategory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee4",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(HomeCategory exampleParent) {
                        NetworkResponse<HomeCategory> response = new NetworkResponse<>();
                        response.data = exampleParent;
                        listener.networkOperationSuccess(response);
                    }
                });
    }


    /**
     * request is the only argument sent to getJobs.
     */
    public static void getJobs(final NetworkResponseListener<HomeCategory> listener,  int request) {

        getApi().getJobs( request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeCategory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the listener is called before the log line, unlike most methods, so
                        // the log line is written only after the listener's failure handling
                        // returns.
                        listener.networkOperationFail(e);
                        Log.e("eeee5",String.valueOf(e.getLocalizedMessage()));

                    }

                    @Override
                    public void onNext(HomeCategory exampleParent) {
                        NetworkResponse<HomeCategory> response = new NetworkResponse<>();
                        response.data = exampleParent;
                        listener.networkOperationSuccess(response);
                        // Logs a fixed marker after each successful delivery.
                        Log.e("dd","si");
                    }
                });
    }

    /**
     * The listener sits between the two ints in the signature, but only id and then request are
     * sent to getAdsCategory.
     */
    public static void getAddsCategory(int id, final NetworkResponseListener<CategoryAdsExample> listener, int request) {

        getApi().getAdsCategory(id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryAdsExample>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee6",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(CategoryAdsExample gAddsCategoryExample) {
                        NetworkResponse<CategoryAdsExample> response = new NetworkResponse<>();
                        response.data = gAddsCategoryExample;
                        listener.networkOperationSuccess(response);

                    }
                });
    }

    public static void getGalleryCategory(int id, final NetworkResponseListener<CategoryAdsExample> listener, int request) {

        // Same argument order and result type as getAddsCategory, but it calls the gallery
        // endpoint.
        getApi().getGalleryCategory(id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryAdsExample>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.networkOperationFail(e);
                        // Logs fixed text rather than the error message. The listener still
                        // receives the full Throwable.
                        Log.e("eeee7","eeeeeee");
                    }

                    @Override
                    public void onNext(CategoryAdsExample gAddsCategoryExample) {
                        NetworkResponse<CategoryAdsExample> response = new NetworkResponse<>();
                        response.data = gAddsCategoryExample;
                        listener.networkOperationSuccess(response);
                        Log.e("qqqqqq","eeeeeee");

                    }
                });
    }

    /**
     * The reply is kept as a raw Gson JsonObject rather than a model class, so callers must read
     * its fields by name.
     */
    public static void sendPlayerId(String playerId, final  NetworkResponseListener<JsonObject> listener) {


        getApi().requestSenPlayerId(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged twice: at verbose level under the class name, and at
                        // error level under eeee8.
                        Log.v(RestClient.class.getSimpleName(), String.valueOf(e.getMessage()));
                        Log.e("eeee8",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(JsonObject data) {
                        NetworkResponse<JsonObject> response = new NetworkResponse<>();
                        response.data = data;
                        listener.networkOperationSuccess(response);
                    }
                });
    }

    /**
     * id and request go to getJobsCategory in that order. The result is the CategoryAdsExample
     * type used by the two category methods above.
     */
    public static void getJobsCategory(int id, final NetworkResponseListener<CategoryAdsExample> listener, int request) {


        getApi().getJobsCategory(id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryAdsExample>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee9",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(CategoryAdsExample gAddsCategoryExample) {
                        NetworkResponse<CategoryAdsExample> response = new NetworkResponse<>();
                        response.data = gAddsCategoryExample;
                        listener.networkOperationSuccess(response);
                        // Logs a fixed marker after the listener has handled the result.
                        Log.e("trie","true");

                    }
                });
    }

    /**
     * Fetches one gallery entry by id and delivers it as a GalleryDetailsResult.
     */
    public static void getGalleryDetails(int id, final NetworkResponseListener<GalleryDetailsResult> listener) {


        getApi().getGalleryDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GalleryDetailsResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee10",String.valueOf(e.getLocalizedMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(GalleryDetailsResult galleryDetails) {
                        NetworkResponse<GalleryDetailsResult> response = new NetworkResponse<>();
                        response.data = galleryDetails;
                        listener.networkOperationSuccess(response);
                    }
                });
    }

    /**
     * The five values go to ApiInterface.requestNewOrder in this order, so swapping two String
     * arguments here sends them under each other's names. backDate is passed as a plain String,
     * with no date parsing or checking.
     */
    public static void requestNewOrder(int userId, int itemId, String name, String address,
                                        String backDate, final NetworkResponseListener<NewOrderResponse> listener) {

        getApi().requestNewOrder(userId, itemId, name, address, backDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewOrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("eeee11",String.valueOf(e.getLocalizedMessage()));
                        // Logs the failure a second time, at verbose level under the class name,
                        // as sendPlayerId does.
                        Log.v(RestClient.class.getSimpleName(), String.valueOf(e.getMessage()));
                        listener.networkOperationFail(e);
                    }

                    @Override
                    public void onNext(NewOrderResponse data) {
                        // The decoded order reply is handed over unchanged. Checking its content
                        // is left to the listener.
                        NetworkResponse<NewOrderResponse> response = new NetworkResponse<>();
                        response.data = data;
                        listener.networkOperationSuccess(response);
                    }
                });
    }
}
