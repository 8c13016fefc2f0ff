/*
 * Fetches a gallery's details for an offer id through RestClient and hands the outcome to the
 * attached GalleryDetailsView: the parsed result on success, the no-argument updateUi on failure.
 * The view comes from MainPresenter, so one must be attached before loadGalleryDetails runs.
 */
package com.evvedex.ezee4sale;

import android.app.Dialog;
import android.content.Context;

import com.evvedex.ezee4sale.model.GalleryDetailsResult;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;

public class GalleryDetailsPresenter extends MainPresenter<GalleryDetailsView> {
    Context mContext;
    Dialog dialogsLoading;

    void loadGalleryDetails(int offerId) {
        RestClient.getGalleryDetails(offerId, new NetworkResponseListener<GalleryDetailsResult>() {
            @Override
            public void networkOperationSuccess(NetworkResponse<GalleryDetailsResult> response) {
                GalleryDetailsResult galleryDetailsResult = response.data;
                view.updateUi(galleryDetailsResult);
            }

            @Override
            public void networkOperationFail(Throwable e) {
                view.updateUi();
            }
        });
    }
}
