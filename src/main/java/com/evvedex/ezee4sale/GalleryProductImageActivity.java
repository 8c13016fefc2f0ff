/*
 * Full-screen pager of product photos: onCreate inflates the layout, init binds views and the back
 * button, then receivePhotosList fills the pager from an intent extra. onPause and onResume pause
 * or resume the player held in SponsorActivity, depending on whether Foreground reports the app in
 * front.
 */
package com.evvedex.ezee4sale;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.adapter.ProductPhotosVPAdapter;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.Foreground;

import java.util.ArrayList;

public class GalleryProductImageActivity extends AppCompatActivity {

    ViewPager mPhotosPager;
    GalleryProductImageActivity mCurrent;
    private ProductPhotosVPAdapter mPhotosPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_producr_image);
        init();
        // Must run after init, which assigns mPhotosPager and mCurrent used here.
        receivePhotosList();
    }

    private void init() {
        mCurrent = this;
        mPhotosPager = (ViewPager) findViewById(R.id.vp_product_images);

        findViewById(R.id.iv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent.finish();
            }
        });
    }

    private void receivePhotosList() {
        // The extra's key is this class's fully qualified name, so the launching code must put the
        // list under that same key.
        ArrayList<String> photosList = getIntent().getStringArrayListExtra(GalleryProductImageActivity.class.getName());
        mPhotosPagerAdapter = new ProductPhotosVPAdapter(mCurrent ,photosList);
        mPhotosPager.setAdapter(mPhotosPagerAdapter);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // When the app as a whole has gone to the background and the player is enabled and
        // activated, a paused player is resumed so audio keeps playing.
        if (Foreground.get(getApplication()).isBackground() && SponsorActivity.jcplayer !=null &&
                SponsorActivity.jcplayer.isEnabled() && SponsorActivity.jcAudios != null && SponsorActivity.jcplayer.isActivated()) {
            if(SponsorActivity.jcplayer.isPaused())
                SponsorActivity.jcplayer.continueAudio();
        }

        // When Foreground still reports the app in front, a playing player is paused.
        if (Foreground.get(getApplication()).isForeground() && SponsorActivity.jcplayer !=null && SponsorActivity.jcAudios != null) {
            if(!SponsorActivity.jcplayer.isPaused())
                SponsorActivity.jcplayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (SponsorActivity.jcplayer !=null && SponsorActivity.jcAudios != null)
            if (SponsorActivity.jcplayer.isPaused() && SponsorActivity.jcplayer.isEnabled()) {
                SponsorActivity.jcplayer.continueAudio();
            }
    }
}
