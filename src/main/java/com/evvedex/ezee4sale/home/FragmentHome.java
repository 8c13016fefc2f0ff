/*
 * Shows a two-column grid of items that grows page by page as the user scrolls, loading each page
 * through MainCategoryPresenter. onViewCreated wires the views and presenter, then asks for page
 * 1. The presenter answers through updateUiHome: on page 1 that builds the adapter and the scroll
 * listener, and on later pages it adds to the same list. The page counter is shared by
 * requestAdsOrGallery, which raises it before each request, and onUpdateUi, which reads it to tell
 * the first page from later ones. The mode (jobs, ads or gallery) is read from the parent
 * HomeActivity's flags on every request.
 */
package com.evvedex.ezee4sale.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evvedex.ezee4sale.adapter.CategoryRVAdapter;
import com.evvedex.ezee4sale.model.Datum;
import com.evvedex.ezee4sale.model.HomeCategory;
import com.evvedex.ezee4sale.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends Fragment implements MainCategoryView {

    private SuperRecyclerView mCategoriesRV;
    MainCategoryPresenter mPresenter;
    private List<Datum> mCategoriesList;
    /**
     * Number of the last page requested. Zero means nothing has been asked for yet, so the first
     * request is for page 1.
     */
    private int page = 0;
    TextView no_items;
    private CategoryRVAdapter mCategoryAdapter;
    HomeActivity mParentAct;

    /**
     * The arguments bundle stays empty because the fragment takes its mode from the parent
     * activity, not from arguments.
     */
    public static FragmentHome newInstance() {

        Bundle args = new Bundle();

        FragmentHome fragment = new FragmentHome();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    /**
     * init must run before the first request, because the presenter's callback uses mCategoriesRV,
     * no_items and mParentAct.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init(view);
        requestAdsOrGallery();
    }

    private void init(View view) {
        // The cast requires the host to be HomeActivity; its public pager, flags and title methods
        // drive this fragment.
        mParentAct = (HomeActivity) getActivity();
        mCategoriesRV = (SuperRecyclerView) view.findViewById(R.id.rv_categories);
        no_items = (TextView) view.findViewById(R.id.no_items);

        // Create the presenter
        mPresenter = new MainCategoryPresenter();
        // Set the home view on the presenter
        mPresenter.attachView(this);

        //set category title
        if (mParentAct.mBasicViewPager.getCurrentItem() == 0) {
            // The title is set only while the parent's pager is on item 0.
            if (mParentAct.isJobs) {
                mParentAct.setCategoryTitle(AppUtils._s(mParentAct, R.string.str_tv_main_category_lbl_job));
            } else
                mParentAct.setCategoryTitle(AppUtils._s(mParentAct, R.string.str_tv_main_category_lbl_job));
        }

        //set previous and next button
        mParentAct.configPreviousAndNextButtons();
    }

    /**
     * With no connection, a dialog is shown and page is not advanced. Its button recreates the
     * host activity, which rebuilds this fragment and starts again from page 1.
     */
    private void requestAdsOrGallery() {

        if (!AppUtils.isInternetAvailable(mParentAct)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View customView = inflater.inflate(R.layout.no_internet, null);
            Button button = (Button) customView.findViewById(R.id.cancel);
            dialog.setView(customView);

            final AlertDialog alertDialog = dialog.show();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().recreate();
                    alertDialog.dismiss();
                }
            });

        } else {

            // Pre-increment keeps the stored counter equal to the page requested. The first call
            // asks for page 1, and each later call from the more-listener asks for 2, 3 and so on.
            loadPage(++page);
        }
    }

    /**
     * Asks for one page of all items of the parent's mode; FragmentChild asks for its category's.
     */
    void loadPage(int page) {
        // isJobs is tested first, so jobs mode wins even if isAds is also set.
        if (mParentAct.isJobs)
            mPresenter.loadJobs(page);
        else if (mParentAct.isAds)
            mPresenter.loadHomeAds(page);
        else
            mPresenter.loadHomeGallery(page);
    }


    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void dismissLoadingProgress() {
        mPresenter.dialogsLoading.cancel();
        mPresenter.dialogsLoading.dismiss();
    }

    /**
     * A successful response is unwrapped down to result.data.data, the list of items for this
     * page.
     */
    @Override
    public void updateUiHome(HomeCategory homeCategory) {
        onUpdateUi(homeCategory.getResult().getData().getData());
    }


    /**
     * Failure path: an empty page goes through the same logic, so a failed first page shows
     * no_items.
     */
    @Override
    public void updateUiHome() {
        onUpdateUi(new ArrayList<Datum>());
    }

    private void onUpdateUi(List<Datum> categoriesList) {

        // Only page 1 creates the adapter. A null or empty first page, or one whose last element
        // is null, shows no_items instead.
        if (page == 1) {
            mCategoriesList = categoriesList;
            if (mCategoriesList != null && mCategoriesList.size() != 0 && categoriesList.size() != 0 && mCategoriesList.get(mCategoriesList.size() - 1) != null) {
                if (mParentAct.isJobs) {
                    mCategoryAdapter = new CategoryRVAdapter(mCategoriesList, true, mParentAct.isJobs);
                    mCategoriesRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    mCategoriesRV.setAdapter(mCategoryAdapter);
                } else {
                    mCategoryAdapter = new CategoryRVAdapter(mCategoriesList, mParentAct.isAds, mParentAct.isJobs);
                    mCategoriesRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    mCategoriesRV.setAdapter(mCategoryAdapter);
                }
                // SuperRecyclerView calls this when the user scrolls to within the given threshold
                // (2) of the end, and each call requests the next page.
                mCategoriesRV.setupMoreListener(new OnMoreListener() {
                    @Override
                    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                        requestAdsOrGallery();
                    }
                }, 2);
            } else
                no_items.setVisibility(View.VISIBLE);
        } else {
            // Later pages rely on mCategoriesList and mCategoryAdapter from page 1; the page's
            // items are inserted at the end of the list.
            mCategoriesList.addAll(categoriesList);
            // Example: 20 items are shown and a page of 10 arrives. The size becomes 30, so the
            // inserted range starts at 30 - 10 = 20 and is 10 items long.
            mCategoryAdapter.notifyItemRangeInserted(mCategoriesList.size() - categoriesList.size(), categoriesList.size());
        }
    }

}
