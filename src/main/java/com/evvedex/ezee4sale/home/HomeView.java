/*
 * Callbacks HomePresenter uses to hand the settings result to its screen.
 */
package com.evvedex.ezee4sale.home;

import com.evvedex.ezee4sale.model.Example;

public interface HomeView{
    void showLoadingProgress();

    void dismissLoadingProgress();

    void updateUi(Example example);
}
