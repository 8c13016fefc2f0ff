/*
 * Receives a page of items, or the no-data call on failure, from MainCategoryPresenter.
 */
package com.evvedex.ezee4sale.home;

import com.evvedex.ezee4sale.model.HomeCategory;

public interface MainCategoryView{
    void showLoadingProgress();

    void dismissLoadingProgress();

    void updateUiHome(HomeCategory homeCategory);

    void updateUiHome();
}
