/*
 * Robolectric tests of the listing screen. Each test reaches it through the sponsor screen with
 * home(), which picks ads, jobs or gallery mode by the control it clicks, and then checks the
 * pager's pages, titles and arrows, each page's grid, and the buttons that leave or restart the
 * screen. shownPage() and grid() find the visible pager fragment and its grid adapter, waiting or
 * idling first because the data loads asynchronously. The expected counts and titles are fixed
 * values of the data each mode loads, so they change with that data.
 */
package com.evvedex.ezee4sale;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.adapter.CategoryRVAdapter;
import com.evvedex.ezee4sale.category.DepartmentsActivity;
import com.evvedex.ezee4sale.home.FragmentChild;
import com.evvedex.ezee4sale.home.FragmentHome;
import com.evvedex.ezee4sale.home.HomeActivity;
import com.evvedex.ezee4sale.model.Datum;
import com.evvedex.ezee4sale.model.HomeCategory;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /** Opens Home from the sponsor screen's control of that mode and waits for its pages. */
    static HomeActivity home(int sponsorControl) {
        SponsorActivity sponsor = SponsorTest.sponsor();
        // The flag row is a RecyclerView, so gallery mode is entered by clicking its first child;
        // click() only takes a view id.
        if (sponsorControl == R.id.recyclerView2)
            ((RecyclerView) sponsor.findViewById(sponsorControl)).getChildAt(0).performClick();
        else
            click(sponsor, sponsorControl);
        // open() is given the activity class the click is expected to have started.
        HomeActivity home = open(HomeActivity.class);
        // Waiting for the pager adapter lets callers read page counts and titles straight away.
        waitFor(() -> home.mBasicViewPager.getAdapter() != null);
        return home;
    }

    static Fragment shownPage(HomeActivity home) {
        // The short idle lets a page change from an arrow click settle before the visible fragment
        // is looked up.
        idleFor(100);
        // The fragment manager also holds the neighbouring pages the pager keeps alive, so the
        // visible page is picked by having a view and its user-visible hint set; the first match
        // wins.
        for (Fragment page : home.getSupportFragmentManager().getFragments())
            if (page.getView() != null && page.getUserVisibleHint())
                return page;
        // Failing here, rather than returning null, makes a missing page fail at the lookup
        // instead of later.
        throw new AssertionError("no page shown");
    }

    /** The grid of the pager page that is shown, once its first page of items is in. */
    static RecyclerView.Adapter<?> grid(HomeActivity home) {
        View page = shownPage(home).getView();
        SuperRecyclerView grid = page.findViewById(R.id.rv_categories);
        View noItems = page.findViewById(R.id.no_items);
        // A page without results shows no_items and may never get an adapter, so either condition
        // ends the wait; grid() then returns null for that page.
        waitFor(() -> grid.getAdapter() != null || noItems.getVisibility() == View.VISIBLE);
        return grid.getAdapter();
    }

    static String title(HomeActivity home) {
        return home.mCategoryTitleTV.getText().toString();
    }

    @Test
    public void pagerHasHomeThenOnePagePerCategoryWithTitlesAndArrows() {
        // Ads mode has the home page plus three category pages, so the pager holds 4, and the
        // previous arrow is hidden on index 0.
        HomeActivity home = home(R.id.iv_ads);
        assertEquals(4, home.mBasicViewPager.getAdapter().getCount());
        assertEquals("All items", title(home));
        assertEquals(View.INVISIBLE, home.mPreviousIV.getVisibility());

        click(home, R.id.iv_next);
        assertEquals(1, home.mBasicViewPager.getCurrentItem());
        assertEquals("Cars", title(home));
        assertEquals(View.VISIBLE, home.mPreviousIV.getVisibility());
        // Two more clicks reach index 3, the last page, where the next arrow is hidden.
        click(home, R.id.iv_next);
        click(home, R.id.iv_next);
        assertEquals("Boats", title(home));
        assertEquals(View.INVISIBLE, home.mNextIV.getVisibility());
        // Going back from index 3 lands on index 2.
        click(home, R.id.iv_previous);
        assertEquals("Phones", title(home));
    }

    @Test
    public void goToAdsJobsAndBackButtons() {
        HomeActivity home = home(R.id.iv_jobs);
        // Jobs mode relabels the second category button and has one page fewer than ads mode.
        assertEquals("Jobs", ((TextView) home.findViewById(R.id.btn_category2)).getText().toString());
        assertEquals(3, home.mBasicViewPager.getAdapter().getCount());

        // Switching mode starts HomeActivity again with new extras and finishes the current
        // screen, rather than reloading in place.
        click(home, R.id.btn_go_to_ads_or_gallery);
        Intent ads = started(HomeActivity.class);
        assertEquals("args_ads", ads.getStringExtra(HomeActivity.ARGS_SPONSOR_TYPE));
        assertEquals("No", ads.getStringExtra("ARGS_SPONSOR_TYPE_JOBS"));
        assertTrue(home.isFinishing());

        // The restarted screen is built from the captured intent, so its own switch back to jobs
        // can be checked.
        HomeActivity adsHome = Robolectric.buildActivity(HomeActivity.class, ads).setup().get();
        click(adsHome, R.id.btn_category2);
        assertEquals("Jobs", started(HomeActivity.class).getStringExtra("ARGS_SPONSOR_TYPE_JOBS"));

        HomeActivity other = home(R.id.iv_ads);
        click(other, R.id.iv_back_home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void homePageListsAllItemsOfTheModePageByPage() {
        HomeActivity home = home(R.id.iv_ads);
        RecyclerView.Adapter<?> grid = grid(home);
        // Index 0 is a FragmentHome, which lists every item of the mode; the category pages are
        // FragmentChild.
        assertTrue(shownPage(home) instanceof FragmentHome);
        // the first page has 4 of the 6 ads; the grid asks for the next page when it reaches the end
        waitFor(() -> grid.getItemCount() == 6);

        // a further page's items are inserted after those already in the grid
        List<Integer> inserted = new ArrayList<>();
        // The observer records each inserted range as start then count.
        grid.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.addAll(Arrays.asList(positionStart, itemCount));
            }
        });
        ((FragmentHome) shownPage(home)).updateUiHome(new Gson().fromJson(
                "{\"result\":{\"data\":{\"data\":[{\"id\":107},{\"id\":108}]}}}", HomeCategory.class));
        // Feeding a further page of two items straight to updateUiHome checks appending: the six
        // rows already shown stay put and the new ones start at position 6, giving [6, 2].
        assertEquals(Arrays.asList(6, 2), inserted);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRowReboundToAnItemWithoutPhotosOpensNothing() {
        // The first item has a photo and the second has none, so a click after rebinding the same
        // holder to item 1 must not open item 0's details.
        List<Datum> items = new Gson().fromJson("[{\"id\":101,\"photos\":[{\"photo\":\"car1.jpg\"}]},{\"id\":109}]",
                new TypeToken<List<Datum>>() {}.getType());
        RecyclerView.Adapter adapter = new CategoryRVAdapter(items, true, false);
        // The FrameLayout only serves as a parent for inflation; the holder is created and bound
        // by hand, outside any RecyclerView.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.imageView27).performClick();
        // No started activity means the image click did nothing for the item without photos.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void categoryPageListsOnlyItsCategoryOrNoItems() {
        HomeActivity home = home(R.id.iv_ads);
        click(home, R.id.iv_next);
        RecyclerView.Adapter<?> cars = grid(home);
        // The idle gives a further page time to arrive, so 4 is the settled count for the category
        // and not just its first page.
        idleFor(500);
        assertEquals(4, cars.getItemCount());

        click(home, R.id.iv_next);
        click(home, R.id.iv_next);
        // Boats has no items, so grid() returns once no_items shows, with the adapter still null.
        assertEquals(null, grid(home));
        Fragment boats = shownPage(home);
        assertTrue(boats instanceof FragmentChild);
        assertEquals(View.VISIBLE, boats.getView().findViewById(R.id.no_items).getVisibility());
    }

    @Test
    public void jobsAndGalleryModesListTheirOwnItems() {
        HomeActivity jobs = home(R.id.iv_jobs);
        RecyclerView.Adapter<?> allJobs = grid(jobs);
        // The jobs all-items page settles at 5 after paging, against 6 in ads mode.
        waitFor(() -> allJobs.getItemCount() == 5);
        click(jobs, R.id.iv_next);
        RecyclerView.Adapter<?> carpentry = grid(jobs);
        idleFor(500);
        assertEquals(3, carpentry.getItemCount());

        // Gallery mode is entered through the flag list, the case home() handles separately.
        HomeActivity gallery = home(R.id.recyclerView2);
        click(gallery, R.id.iv_next);
        assertEquals("Fashion", title(gallery));
        RecyclerView.Adapter<?> fashion = grid(gallery);
        idleFor(500);
        assertEquals(3, fashion.getItemCount());
    }

    @Test
    public void departmentsListTheModesCategoriesAndReturnTheTappedPage() {
        HomeActivity home = home(R.id.iv_ads);
        click(home, R.id.btn_category);
        // The category button starts DepartmentsActivity for a result; the same request intent is
        // reused to build that screen and to deliver its answer back.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DepartmentsActivity.class.getName(), request.getComponent().getClassName());
        DepartmentsActivity departments = Robolectric.buildActivity(DepartmentsActivity.class, request).setup().get();
        RecyclerView list = departments.findViewById(R.id.rv_departments);
        // The list has three rows, one per category of ads mode; the home page has no row.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("Boats", ((TextView) list.getChildAt(2).findViewById(R.id.tv_item_category)).getText().toString());

        // Row 1 (Phones) maps to pager index 2, one more than the row, because index 0 is the home
        // page.
        list.getChildAt(1).findViewById(R.id.tv_item_category).performClick();
        assertTrue(departments.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(departments).getResultCode());
        // The result is handed to home through its shadow, since the two screens are built
        // separately here.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(departments).getResultIntent());
        assertEquals(2, home.mBasicViewPager.getCurrentItem());
        assertEquals("Phones", title(home));
    }
}
