/*
 * Fetches sponsor data for a SponsorView: loadSetting requests the settings response and
 * loadSounds requests the sounds list. Each call shows a loading dialog that is dismissed on
 * success or failure. On success the data goes to the attached view through updateUi or updateUi2;
 * on failure the view is told nothing.
 */
package com.evvedex.ezee4sale.sponsor;

import android.app.Dialog;
import android.content.Context;

import com.evvedex.ezee4sale.MainPresenter;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.ExampleSounds;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;
import com.evvedex.ezee4sale.utils.loadingDialog;

public class SponsorPresenter extends MainPresenter<SponsorView>{
    Context mContext;
    /**
     * Holds the dialog of the latest request; each load replaces it, and loadSounds is started
     * from updateUi after loadSetting has already dismissed its own dialog.
     */
    Dialog dialogsLoading;

    void loadSetting(Context context){
        dialogsLoading = new loadingDialog().showDialog(context);
        RestClient.getCountriesTypes(new NetworkResponseListener<Example>() {
            @Override
            public void networkOperationSuccess(NetworkResponse<Example> networkResponse) {
                dialogsLoading.dismiss();
                Example response = networkResponse.data;
                view.updateUi(response);
            }

            @Override
            public void networkOperationFail(Throwable throwable) {
                dialogsLoading.dismiss();
            }
        });
    }

    void loadSounds(Context context){
        dialogsLoading = new loadingDialog().showDialog(context);
        RestClient.getSounds(new NetworkResponseListener<ExampleSounds>() {
            @Override
            public void networkOperationSuccess(NetworkResponse<ExampleSounds> networkResponse) {

                // Here the dialog closes after updateUi2 returns, whereas loadSetting closes its
                // dialog before calling updateUi.
                ExampleSounds response = networkResponse.data;
                view.updateUi2(response);
                dialogsLoading.dismiss();

            }

            @Override
            public void networkOperationFail(Throwable throwable) {
                dialogsLoading.dismiss();
            }
        });
    }
}
