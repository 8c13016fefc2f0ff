/*
 * Sends a new order to the server and reports back: it shows a loading dialog, calls
 * RestClient.requestNewOrder, and on either outcome closes the dialog before passing the reply to
 * the attached NewOrderView or showing an error toast. The context given to the constructor is
 * used for both the dialog and the toast.
 */
package com.evvedex.ezee4sale;

import android.app.Dialog;
import android.content.Context;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.model.NewOrderResponse;
import com.evvedex.ezee4sale.network.NetworkResponse;
import com.evvedex.ezee4sale.network.NetworkResponseListener;
import com.evvedex.ezee4sale.network.RestClient;
import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.loadingDialog;

public class NewOrderPresenter extends MainPresenter<NewOrderView> {

    Context mContext;
    public NewOrderPresenter(Context context) {
        mContext = context;
    }
    Dialog dialogsLoading;

    void requestAddNewOrder(int userId, int offerId, String productsList, String phone, String address) {
        // Kept in a field so the asynchronous callbacks below can dismiss it.
        dialogsLoading = new loadingDialog().showDialog(mContext);
        RestClient.requestNewOrder(userId, offerId, productsList, phone, address, new NetworkResponseListener<NewOrderResponse>() {
            @Override
            public void networkOperationSuccess(NetworkResponse<NewOrderResponse> response) {
                dialogsLoading.dismiss();
                NewOrderResponse orderResponse = response.data;
                view.updateUi(orderResponse);
            }

            @Override
            public void networkOperationFail(Throwable e) {
                dialogsLoading.dismiss();
                // Failures do not reach the view; the user only sees the generic error string.
                AppUtils.showToastMsg(mContext, AppUtils._s(mContext , R.string.str_toast_some_error_occured));
            }
        });
    }

}
