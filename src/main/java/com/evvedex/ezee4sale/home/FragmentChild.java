package com.evvedex.ezee4sale.home;

import android.os.Bundle;

/**
 * A pager page of one category: the same grid, paging and "no items" label as FragmentHome, with
 * the items of that category in the parent HomeActivity's mode. The page title is set by
 * HomeActivity when the page is selected.
 */
public class FragmentChild extends FragmentHome {
    private static final String ARGS_CATEGORY_ID = "args_category_id";

    /**
     * Only the id goes into the arguments. The title is not kept, because HomeActivity sets the
     * page title when the page is selected.
     */
    public static FragmentChild newInstance(int id, String title) {

        Bundle args = new Bundle();
        args.putInt(ARGS_CATEGORY_ID, id);

        FragmentChild fragment = new FragmentChild();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Loads the page for this category in the parent's mode. Jobs is checked before ads, and
     * gallery is the fallback.
     */
    @Override
    void loadPage(int page) {
        int id = getArguments().getInt(ARGS_CATEGORY_ID);
        if (mParentAct.isJobs)
            mPresenter.loadJobsCategory(id, page);
        else if (mParentAct.isAds)
            mPresenter.loadAdsCategory(id, page);
        else
            mPresenter.loadGalleryCategory(id, page);
    }
}
