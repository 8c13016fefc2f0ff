/*
 * Supplies a ViewPager with fragments, each made fresh in getItem and kept or restored by
 * FragmentStatePagerAdapter. Since page 0 is taken by the home fragment, every category page is
 * shifted by one, and page n shows list item n-1. getItem and getCount test the lists in the same
 * order, so the page count and the pages stay in step. The lists must be set before the pager
 * first asks for its count.
 */
package com.evvedex.ezee4sale.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evvedex.ezee4sale.home.FragmentChild;
import com.evvedex.ezee4sale.home.FragmentHome;
import com.evvedex.ezee4sale.model.AdsCategory;
import com.evvedex.ezee4sale.model.GalleryCategory;

import java.util.ArrayList;

/**
 * Pager adapter whose first page is a {@link FragmentHome}; every further page is a
 * {@link FragmentChild} for one category, taken from the crafts, ads or gallery list
 * (the first one that is set).
 */

public class BasicPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<AdsCategory> mAdsCategoriesList = null;
    private ArrayList<GalleryCategory> mGalleryCategoriesList = null;
    private ArrayList<AdsCategory> mCraftsCategoriesList = null;

    public BasicPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Setters only replace a reference. Once crafts is set, setting ads or gallery changes neither
     * the count nor the pages.
     */
    public void addAdsCategoriesList(ArrayList<AdsCategory> adsCategoriesList) {
        this.mAdsCategoriesList = adsCategoriesList;
    }

    public void addCraftsCategoriesList(ArrayList<AdsCategory> craftsCategoriesList) {
        this.mCraftsCategoriesList = craftsCategoriesList;
    }

    public void addGalleryCategoriesList(ArrayList<GalleryCategory> galleryCategoriesList) {
        this.mGalleryCategoriesList = galleryCategoriesList;
    }

    @Override
    public Fragment getItem(int position) {
        // The home page is returned for position 0 even when getCount would be 0.
        if (position == 0) {
            return FragmentHome.newInstance();
        }

        int id;
        String itemTitle;
        if (mCraftsCategoriesList != null) {
            // Example: with three crafts categories getCount is 4, and page 3 reads index 2.
            AdsCategory category = mCraftsCategoriesList.get(position - 1);
            id = category.getId();
            itemTitle = category.getTitle();
        } else if (mAdsCategoriesList != null) {
            AdsCategory category = mAdsCategoriesList.get(position - 1);
            id = category.getId();
            itemTitle = category.getTitle();
        } else {
            // Reached only when crafts and ads are both null. If gallery is null too, getCount is
            // 0, so the pager asks for no page.
            GalleryCategory category = mGalleryCategoriesList.get(position - 1);
            id = category.getId();
            itemTitle = category.getTitle();
        }

        return FragmentChild.newInstance(id, itemTitle);
    }


    @Override
    public int getCount() {
        if (mCraftsCategoriesList != null) {
            return mCraftsCategoriesList.size() + 1;
        } else if (mAdsCategoriesList != null) {
            return mAdsCategoriesList.size() + 1;
        }
        if (mGalleryCategoriesList != null) {
            return mGalleryCategoriesList.size() + 1;
        } else
            return 0;
    }



}
