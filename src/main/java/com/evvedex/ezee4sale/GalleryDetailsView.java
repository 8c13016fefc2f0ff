/*
 * Screen callbacks: updateUi with fetched details, updateUi without them on failure, and loading
 * toggles.
 */
package com.evvedex.ezee4sale;

import com.evvedex.ezee4sale.model.GalleryDetailsResult;

public interface GalleryDetailsView {

    void updateUi(GalleryDetailsResult galleryDetailsResult);

    void showLoadingProgress();

    void dismissLoadingProgress();

    void updateUi();
}
