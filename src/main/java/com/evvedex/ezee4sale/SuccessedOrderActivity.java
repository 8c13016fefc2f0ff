/*
 * Confirmation screen after an order: the back icon and the system back key both run
 * backToHomeActivity, which finishes the screen referenced by GalleryDetailsActivity.mCurrent and
 * then this one. The pause and resume handlers keep SponsorActivity's player in step with the
 * app's foreground state, as the other screens do.
 */
package com.evvedex.ezee4sale;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.Foreground;

public class SuccessedOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_is_ok);

        findViewById(R.id.iv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToHomeActivity();
            }
        });
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called; closing happens only through backToHomeActivity.
        backToHomeActivity();
    }


    private void backToHomeActivity() {

        // Requires the static GalleryDetailsActivity.mCurrent to be set when this screen is
        // reached, since it is dereferenced without a check.
        GalleryDetailsActivity.mCurrent.finish();
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Same rule as the other screens: resume a paused player once the app is in the
        // background, pause a playing one while it stays in front.
        if (Foreground.get(getApplication()).isBackground() && SponsorActivity.jcplayer !=null &&
                SponsorActivity.jcplayer.isEnabled() && SponsorActivity.jcAudios != null && SponsorActivity.jcplayer.isActivated()) {
            if(SponsorActivity.jcplayer.isPaused())
                SponsorActivity.jcplayer.continueAudio();
        }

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
