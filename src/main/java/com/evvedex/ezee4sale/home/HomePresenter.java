/*
 * Loads the settings payload for HomeActivity through RestClient.getCountriesTypes and shows a
 * loading dialog while the request runs. The dialog is shown before the request and dismissed in
 * both callbacks. Only success passes the Example to view.updateUi, so after a failure updateUi is
 * not called. view comes from MainPresenter through attachView, which HomeActivity calls before
 * loadSetting.
 */
package com.evvedex.ezee4sale.home;

import android.app.Dialog;
import android.content.Context;

import com.evvedex.ezee4sale.MainPresenter;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;
import com.evvedex.ezee4sale.utils.loadingDialog;

public class HomePresenter extends MainPresenter<HomeView> {
    Context mContext;
    Dialog dialogsLoading;

    public void loadSetting(final Context context) {
        this.dialogsLoading = new loadingDialog().showDialog(context);
        RestClient.getCountriesTypes(new NetworkResponseListener<Example>() {

            @Override
            public void networkOperationSuccess(NetworkResponse<Example> networkResponse) {
              dialogsLoading.dismiss();
                Example data = networkResponse.data;
                view.updateUi(data);
            }

            @Override
            public void networkOperationFail(Throwable er) {
                dialogsLoading.dismiss();
            }
        });
    }
}
