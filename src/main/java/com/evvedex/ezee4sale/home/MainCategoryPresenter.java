/*
 * Fetches one page of items for a category grid, either all items of a mode or one category by id,
 * and returns it through the attached view's updateUiHome. The page number goes to RestClient
 * unchanged, and the view decides how to merge each page. On success the response data is passed
 * to updateUiHome(data). loadJobs and the category loaders report failures with the no-argument
 * updateUiHome(), while loadHomeAds and loadHomeGallery do nothing on failure.
 */
package com.evvedex.ezee4sale.home;

import android.app.Dialog;
import android.content.Context;

import com.evvedex.ezee4sale.MainPresenter;
import com.evvedex.ezee4sale.model.CategoryAdsExample;
import com.evvedex.ezee4sale.model.HomeCategory;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;

public class MainCategoryPresenter extends MainPresenter<MainCategoryView> {
    Context mContext;
    Dialog dialogsLoading;

    void loadHomeAds(int page) {
        RestClient.getHomeAds(new NetworkResponseListener<HomeCategory>() {

            @Override
            public void networkOperationSuccess(NetworkResponse<HomeCategory> networkResponse) {
                HomeCategory data = networkResponse.data;
                view.updateUiHome(data);
            }

            @Override
            public void networkOperationFail(Throwable e) {

            }
        }, page);
    }

    void loadJobs(int page) {
        RestClient.getJobs(new NetworkResponseListener<HomeCategory>() {

            @Override
            public void networkOperationSuccess(NetworkResponse<HomeCategory> networkResponse) {
                HomeCategory data = networkResponse.data;
                view.updateUiHome(data);
            }

            @Override
            public void networkOperationFail(Throwable er) {
                // A failure becomes an empty page, so the view shows no_items if this was the
                // first page.
                view.updateUiHome();
            }
        }, page);
    }

    void loadHomeGallery(int page) {
        RestClient.getHomeGallery(new NetworkResponseListener<HomeCategory>() {

            @Override
            public void networkOperationSuccess(NetworkResponse<HomeCategory> networkResponse) {
                HomeCategory data = networkResponse.data;
                view.updateUiHome(data);
            }

            @Override
            public void networkOperationFail(Throwable e) {

            }
        }, page);
    }

    /**
     * id selects the category. All three category loaders share the listener built by
     * categoryListener.
     */
    void loadAdsCategory(int id, int page) {
        RestClient.getAddsCategory(id, categoryListener(), page);
    }

    void loadJobsCategory(int id, int page) {
        RestClient.getJobsCategory(id, categoryListener(), page);
    }

    void loadGalleryCategory(int id, int page) {
        RestClient.getGalleryCategory(id, categoryListener(), page);
    }

    /**
     * A page of one category has the shape of a page of all items; a failure reports an empty
     * result, like loadJobs.
     */
    private NetworkResponseListener<CategoryAdsExample> categoryListener() {
        return new NetworkResponseListener<CategoryAdsExample>() {

            @Override
            public void networkOperationSuccess(NetworkResponse<CategoryAdsExample> networkResponse) {
                // This compiles only because CategoryAdsExample is assignable to HomeCategory, the
                // parameter type of updateUiHome.
                view.updateUiHome(networkResponse.data);
            }

            @Override
            public void networkOperationFail(Throwable e) {
                view.updateUiHome();
            }
        };
    }
}
