/*
 * Callbacks for the order screen; updateUi receives the server's reply to a submitted order.
 */
package com.evvedex.ezee4sale;

import com.evvedex.ezee4sale.model.NewOrderResponse;

public interface NewOrderView {

    void updateUi(NewOrderResponse orderResponse);

    void showLoadingProgress();

    void dismissLoadingProgress();
}
