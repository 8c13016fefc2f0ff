/*
 * Lists the category titles of one of three kinds. onCreate reads the two extras into isJobs and
 * isAds and sets up the list. It then asks a HomePresenter for the settings when a network is
 * connected, or shows the no-internet dialog, whose button recreates the screen. updateUi, called
 * with the settings, picks one list by those flags and hands its titles to the adapter.
 */
package com.evvedex.ezee4sale.category;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.adapter.DepartmentRvAdapter;
import com.evvedex.ezee4sale.home.HomePresenter;
import com.evvedex.ezee4sale.home.HomeView;
import com.evvedex.ezee4sale.model.AdsCategory;
import com.evvedex.ezee4sale.model.Data;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.GalleryCategory;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the titles of the categories of one kind from the settings: crafts when the
 * "ARGS_SPONSOR_TYPE_JOBS" extra is "Jobs", else ads when the boolean extra under this class's name
 * is true, else gallery. A tap returns the category's pager position to the caller.
 */
public class DepartmentsActivity extends AppCompatActivity implements HomeView {
    private RecyclerView mDepartmentsRV;
    private boolean isAds;
    private boolean isJobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departments);
        // A missing extra gives false, so a plain start with neither extra lists gallery
        // categories.
        isAds = getIntent().getBooleanExtra(DepartmentsActivity.class.getName(), false);
        // Comparing from the literal's side keeps a missing (null) extra from throwing; only the
        // exact string "Jobs" selects crafts.
        isJobs = "Jobs".equals(getIntent().getStringExtra("ARGS_SPONSOR_TYPE_JOBS"));
        mDepartmentsRV = (RecyclerView) findViewById(R.id.rv_departments);
        mDepartmentsRV.setLayoutManager(new LinearLayoutManager(this));

        HomePresenter presenter = new HomePresenter();
        presenter.attachView(this);
        if (!AppUtils.isInternetAvailable(this))
            AppUtils.showNoInternetDialog(this);
        else
            presenter.loadSetting(this);
    }

    @Override
    public void updateUi(Example example) {
        Data data = example.getResult().getData();
        List<String> titles = new ArrayList<>();
        // Jobs is checked first, so it wins even when the ads flag is also true: extras "Jobs"
        // plus true list the crafts titles.
        if (isJobs) {
            for (AdsCategory category : data.getCrafts_categories())
                titles.add(category.getTitle());
        } else if (isAds) {
            for (AdsCategory category : data.getAdsCategories())
                titles.add(category.getTitle());
        } else {
            for (GalleryCategory category : data.getOffersCategories())
                titles.add(category.getTitle());
        }
        // The titles keep the order of the chosen settings list.
        mDepartmentsRV.setAdapter(new DepartmentRvAdapter(this, titles, false));
    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void dismissLoadingProgress() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        SponsorActivity.onScreenPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SponsorActivity.onScreenResumed();
    }
}
