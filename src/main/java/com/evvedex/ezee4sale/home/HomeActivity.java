/*
 * Hosts the home screen: a ViewPager of categories in one of three modes, jobs, ads or gallery,
 * chosen from the launching intent. It also has buttons to switch mode, open the departments
 * screen and step through pages. onCreate starts OneSignal push handling, reads the intent, wires
 * the views and HomePresenter, then loads settings; updateUi receives the category lists and
 * builds a BasicPagerAdapter for the active mode. The lists and the isAds/isJobs flags are public
 * so FragmentHome and the page listener can read them, and the lists stay null until updateUi
 * runs. Switching mode starts a fresh HomeActivity with new extras and finishes this one.
 */
package com.evvedex.ezee4sale.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.onesignal.OneSignal;
import com.evvedex.ezee4sale.adapter.BasicPagerAdapter;
import com.evvedex.ezee4sale.category.DepartmentsActivity;
import com.evvedex.ezee4sale.model.AdsCategory;
import com.evvedex.ezee4sale.model.Data;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.GalleryCategory;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.Foreground;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, HomeView {
    /**
     * Page 0 comes before the category pages, so page n shows entry n-1 of the active mode's list.
     */
    public ViewPager mBasicViewPager;
    public List<AdsCategory> mCraftsCategoriesList;
    public List<AdsCategory> mAdsCategoriesList;
    public List<GalleryCategory> mGalleryCategoriesList;

    private ImageView mGoToCategoriesButton;
    private TextView mGoToAdsOrGallery;
    private ImageView mBackImageView;
    public TextView mCategoryTitleTV;
    private TextView mGoToJobsButton;

    /**
     * Set in receiveArgs from the intent. Wherever both flags are checked, isJobs is tested first.
     */
    public boolean isAds;
    public boolean isJobs;

    public static final String ARGS_COMMING_FROM = "args_from";
    public static final String ARGS_SPONSOR_TYPE = "args_sponsor_type";
    public static final String ARGS_SPONSOR_TYPE_JOBS = "args_sponsor_type_Jobs";

    /**
     * Key for the pager position that DepartmentsActivity returns; onActivityResult falls back to
     * 0 when it is missing.
     */
    public static final String ARGS_CATEGORY_POSITION_TO_OPEN = "args_current_position";

    private String mComingFrom;

    public ImageView mNextIV;
    public ImageView mPreviousIV;

    private HomePresenter mPresenter;

    /**
     * Reference to this activity, used as a Context and to finish it from listeners.
     */
    private HomeActivity mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        initViews();
        requestSettings();

    }

    /**
     * receiveArgs runs first because the jobs button label set below depends on isJobs.
     */
    private void initViews() {
        //get args sent from activity
        receiveArgs();
        mCurrent = this;

        mBasicViewPager = (ViewPager) this.findViewById(R.id.viewpager_categories);
        mGoToAdsOrGallery = (TextView) this.findViewById(R.id.btn_go_to_ads_or_gallery);
        mGoToAdsOrGallery.setOnClickListener(this);
        mGoToCategoriesButton = (ImageView) this.findViewById(R.id.btn_category);
        mGoToCategoriesButton.setOnClickListener(this);
        mGoToJobsButton = (TextView) this.findViewById(R.id.btn_category2);
        mGoToJobsButton.setOnClickListener(this);
        mBackImageView = (ImageView) this.findViewById(R.id.iv_back_home);
        mBackImageView.setOnClickListener(this);
        mCategoryTitleTV = (TextView) this.findViewById(R.id.tv_category_title);

        mGoToAdsOrGallery.setText(getString(R.string.str_btn_go_to_ads));
        // In jobs mode the second button shows the jobs label. onClick compares that button's text
        // with the go-to-ads string to pick where to go.
        if (isJobs)
            mGoToJobsButton.setText(getString(R.string.str_tv_jobs_lbl));

        mNextIV = (ImageView) this.findViewById(R.id.iv_next);
        mNextIV.setOnClickListener(this);
        mPreviousIV = (ImageView) this.findViewById(R.id.iv_previous);
        mPreviousIV.setOnClickListener(this);

        // Create the presenter
        mPresenter = new HomePresenter();
        // Set the home view on the presenter
        mPresenter.attachView(this);

        //configure category title text view
        mBasicViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Position 0 always shows the main label. For example, position 3 in ads mode shows
            // mAdsCategoriesList.get(2).
            @Override
            public void onPageSelected(int position) {
                //Here will check position which category opened depens on position
                String title;
                if (position == 0)
                    title = getString(R.string.str_tv_main_category_lbl_job);
                else {
                    if (isJobs)
                        title = mCraftsCategoriesList.get(position - 1).getTitle();
                    else
                        title = isAds ? mAdsCategoriesList.get(position - 1).getTitle() : mGalleryCategoriesList.get(position - 1).getTitle();
                }
                setCategoryTitle(title);
                // The arrows are recomputed after each page change so they match the new position.
                configPreviousAndNextButtons();
            }
        });
    }


    /**
     * The from extra must be present because equals is called on it. The sponsor type is read only
     * when that extra names SponsorActivity, and isAds becomes true only for ARGS_ADS.
     */
    private void receiveArgs() {
        Intent intent = getIntent();
        mComingFrom = intent.getStringExtra(ARGS_COMMING_FROM);
        if (mComingFrom.equals(SponsorActivity.class.getName())) {
            String sponsorType = intent.getStringExtra(ARGS_SPONSOR_TYPE);
            isAds = sponsorType.equals(SponsorActivity.ARGS_ADS);
        }
        // The jobs extra is read under the literal key and must be present. Only the exact value
        // "Jobs" turns on jobs mode, so "No" and "false" leave it off.
        String sponsorTypeJobs = intent.getExtras().getString("ARGS_SPONSOR_TYPE_JOBS");
        isJobs = sponsorTypeJobs.equals("Jobs");
    }


    public void setCategoryTitle(String title) {
        mCategoryTitleTV.setText(title);
    }


    /**
     * Previous shows on any page after 0. Next shows while the active list is non-empty and the
     * current item is not its last index. With 5 gallery categories the pages are 0 to 5, so Next
     * shows on 0 to 4 and hides on 5.
     */
    public void configPreviousAndNextButtons() {

        //configure previous button
        mPreviousIV.setVisibility(mBasicViewPager.getCurrentItem() > 0 ? View.VISIBLE : View.INVISIBLE);

        //configure next button
        if (isJobs) {
            mNextIV.setVisibility(isJobs && mCraftsCategoriesList.size() > 0 && mBasicViewPager.getCurrentItem() != mCraftsCategoriesList.size() ? View.VISIBLE : View.INVISIBLE);
        } else
            mNextIV.setVisibility(!isAds && mGalleryCategoriesList.size() > 0 && mBasicViewPager.getCurrentItem() != mGalleryCategoriesList.size() || isAds && mAdsCategoriesList.size() > 0 && mBasicViewPager.getCurrentItem() != mAdsCategoriesList.size() ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * With no connection, the dialog's button recreates the activity to try again. Otherwise the
     * presenter fetches settings and later calls updateUi.
     */
    private void requestSettings() {

        if (!AppUtils.isInternetAvailable(mCurrent)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View customView = inflater.inflate(R.layout.no_internet, null);
            Button button = (Button) customView.findViewById(R.id.cancel);
            dialog.setView(customView);

            final AlertDialog alertDialog = dialog.show();

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recreate();
                    alertDialog.dismiss();
                }
            });

        } else
            mPresenter.loadSetting(mCurrent);

    }


    /**
     * HomePresenter shows and dismisses its own loading dialog and never calls these two methods,
     * so they do nothing.
     */
    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void dismissLoadingProgress() {

    }

    /**
     * All three lists are stored for the page listener and the arrow logic, but the adapter gets
     * only the active mode's list. The casts require the model to return ArrayList instances.
     */
    @Override
    public void updateUi(Example example) {
        Data data = example.getResult().getData();

        this.mAdsCategoriesList = data.getAdsCategories();
        this.mGalleryCategoriesList = data.getOffersCategories();
        this.mCraftsCategoriesList = data.getCrafts_categories();

        BasicPagerAdapter adapter = new BasicPagerAdapter(getSupportFragmentManager());
        if (isJobs) {
            Log.e("hgi", "ggg");
            adapter.addCraftsCategoriesList((ArrayList<AdsCategory>) mCraftsCategoriesList);
            mBasicViewPager.setAdapter(adapter);
        } else if (isAds) {
            adapter.addAdsCategoriesList((ArrayList<AdsCategory>) this.mAdsCategoriesList);
            mBasicViewPager.setAdapter(adapter);
        } else if (!isAds) {
            adapter.addGalleryCategoriesList((ArrayList<GalleryCategory>) this.mGalleryCategoriesList);
            mBasicViewPager.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View view) {

        // Restarts this screen in ads mode with jobs turned off, then finishes the current one.
        if (view.equals(mGoToAdsOrGallery)) {
            Intent adsIntent = new Intent(mCurrent, HomeActivity.class);
            adsIntent.putExtra(ARGS_COMMING_FROM, SponsorActivity.class.getName());
            adsIntent.putExtra(ARGS_SPONSOR_TYPE, SponsorActivity.ARGS_ADS);
            adsIntent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "No");
            startActivity(adsIntent);
            mCurrent.finish();
        } else if (view.equals(mGoToCategoriesButton)) {
            // The second putExtra under the same key replaces the first, so DepartmentsActivity
            // receives false here.
            if (isJobs) {
                Intent intent = new Intent(mCurrent, DepartmentsActivity.class);
                intent.putExtra(DepartmentsActivity.class.getName(), true);
                intent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "Jobs");
                intent.putExtra(DepartmentsActivity.class.getName(), false);
                // Request code 6792 is the one onActivityResult matches to get the chosen category
                // position.
                startActivityForResult(intent, 6792);
            } else {
                Intent intent = new Intent(mCurrent, DepartmentsActivity.class);
                intent.putExtra(DepartmentsActivity.class.getName(), isAds);
                intent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "false");
                startActivityForResult(intent, 6792);
            }
        } else if (view.equals(mGoToJobsButton)) {
            // If the button still shows the go-to-ads text, it opens ads mode. Otherwise it opens
            // jobs mode and passes the opposite of the current ads flag as the sponsor type.
            if (mGoToJobsButton.getText().equals(getString(R.string.str_btn_go_to_ads))) {
                Intent adsIntent = new Intent(mCurrent, HomeActivity.class);
                adsIntent.putExtra(ARGS_COMMING_FROM, SponsorActivity.class.getName());
                adsIntent.putExtra(ARGS_SPONSOR_TYPE, SponsorActivity.ARGS_ADS);
                adsIntent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "No");
                startActivity(adsIntent);
                mCurrent.finish();
            } else {
                Intent adsIntent = new Intent(mCurrent, HomeActivity.class);
                adsIntent.putExtra(ARGS_COMMING_FROM, SponsorActivity.class.getName());
                adsIntent.putExtra(ARGS_SPONSOR_TYPE, isAds ? SponsorActivity.ARGS_GALLERY : SponsorActivity.ARGS_ADS);
                adsIntent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "Jobs");
                startActivity(adsIntent);
                mCurrent.finish();
            }

        } else if (view.equals(mBackImageView)) {
            mCurrent.finish();
        } else if (view.equals(mNextIV)) {
            // No bounds check here; configPreviousAndNextButtons hides each arrow at its end of
            // the pager.
            mBasicViewPager.setCurrentItem(mBasicViewPager.getCurrentItem() + 1, true);
        } else if (view.equals(mPreviousIV)) {
            mBasicViewPager.setCurrentItem(mBasicViewPager.getCurrentItem() - 1, true);
        }
    }


    /**
     * On RESULT_OK the returned intent must not be null. The pager jumps to the position it
     * carries, or to 0 if the extra is missing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6792) {

            if (resultCode == RESULT_OK) {
                mComingFrom = data.getStringExtra(ARGS_COMMING_FROM);
                int currentCPosition = data.getIntExtra(HomeActivity.ARGS_CATEGORY_POSITION_TO_OPEN, 0);
                mBasicViewPager.setCurrentItem(currentCPosition);
            }
        }
    }

    /**
     * Uses the Foreground tracker and SponsorActivity's static player. When the app is in the
     * background and the player is enabled, activated and paused, playback continues. While the
     * app is still in the foreground, a playing player is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Foreground.get(getApplication()).isBackground()) {
            //app is background
            if (SponsorActivity.jcplayer != null && SponsorActivity.jcplayer.isEnabled()) {
                if (SponsorActivity.jcplayer != null && SponsorActivity.jcAudios != null) {
                    if (SponsorActivity.jcplayer.isActivated() && SponsorActivity.jcplayer.isPaused())
                        SponsorActivity.jcplayer.continueAudio();
                }
            }
        }
        if (Foreground.get(getApplication()).isForeground()) {
            //app is foreground
            if (SponsorActivity.jcplayer != null && SponsorActivity.jcAudios != null) {
                if (!SponsorActivity.jcplayer.isPaused())
                    SponsorActivity.jcplayer.pause();
            }

        }

    }

    /**
     * On return, a paused player that is enabled resumes playback.
     */
    @Override
    protected void onResume() {

        super.onResume();
        getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        if (SponsorActivity.jcplayer != null && SponsorActivity.jcAudios != null)
            if (SponsorActivity.jcplayer.isPaused())
                if (SponsorActivity.jcplayer.isEnabled())
                    SponsorActivity.jcplayer.continueAudio();

    }
}
