/*
 * Shows one listed item handed over by the screen that started it. The item's photos feed the
 * pager adapter, while the price and the number for the chat button come from their own string
 * extras rather than from the item. Pause and resume are reported to SponsorActivity, as on the
 * other screens.
 */
package com.evvedex.ezee4sale;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.adapter.AdsItemPagerAdapter;
import com.evvedex.ezee4sale.model.Datum;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;

/**
 * Details of an ad or a job: its photos in a pager (a tap zooms), its price and a WhatsApp button,
 * from the "Timeline", "price" and "whats" extras.
 */
public class AdsDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_details);

        // The item must be under "Timeline"; its photo list is the only part of it that this
        // screen reads.
        Datum item = (Datum) getIntent().getSerializableExtra("Timeline");
        // Final so that the click listener below can capture it; it goes to
        // SponsorActivity.whatsapp unchanged.
        final String whats = getIntent().getStringExtra("whats");

        ViewPager photosPager = (ViewPager) findViewById(R.id.vp_ads_photos);
        photosPager.setAdapter(new AdsItemPagerAdapter(this, item.getPhotos()));
        ((TextView) findViewById(R.id.tv_ads_price)).setText(getIntent().getStringExtra("price"));

        findViewById(R.id.whats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SponsorActivity.whatsapp(AdsDetailsActivity.this, whats);
            }
        });
        findViewById(R.id.iv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
