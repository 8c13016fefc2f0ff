/*
 * Shows the advertisers' terms taken from the settings response. onCreate attaches the screen to a
 * HomePresenter and asks it for the settings only when a network is connected. Otherwise it shows
 * the no-internet dialog, whose button recreates the activity and so runs onCreate again. The
 * presenter's answer arrives in updateUi.
 */
package com.evvedex.ezee4sale.adds;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.home.HomePresenter;
import com.evvedex.ezee4sale.home.HomeView;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.Settings;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.AppUtils;

/**
 * Put an ad: the server takes no ads from the app, so this shows what the settings hold for
 * advertisers: the ad period, and the price and period of featured and sticked ads.
 */
public class PutAddsActivity extends AppCompatActivity implements HomeView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_adds);
        findViewById(R.id.iv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        HomePresenter presenter = new HomePresenter();
        presenter.attachView(this);
        if (!AppUtils.isInternetAvailable(this))
            AppUtils.showNoInternetDialog(this);
        else
            presenter.loadSetting(this);
    }

    @Override
    public void updateUi(Example example) {
        // Each label is a string resource filled with settings values; for the featured and
        // sticked labels the price is passed before the period.
        Settings settings = example.getResult().getData().getSettings();
        ((TextView) findViewById(R.id.tv_ad_period)).setText(getString(R.string.str_ad_period, settings.getAdPeriod()));
        ((TextView) findViewById(R.id.tv_featured_ad)).setText(getString(R.string.str_featured_ad,
                settings.getFeaturedPrice(), settings.getFeaturedAdPeriod()));
        ((TextView) findViewById(R.id.tv_sticked_ad)).setText(getString(R.string.str_sticked_ad,
                settings.getStickedPrice(), settings.getStickAdPeriod()));
    }

    /**
     * Empty, so this screen shows no spinner when the presenter reports that loading has started.
     */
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
