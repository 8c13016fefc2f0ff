/*
 * Shows a single image, given by URL in the "ImgUrl" extra, in a pinch-zoomable ZoomageView loaded
 * with Glide; the back icon closes it. Pause and resume keep SponsorActivity's player in step with
 * whether the app is in front.
 */
package com.evvedex.ezee4sale;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.a4sale.saleapp.R;
import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.Foreground;

public class ZoomImageActivity extends AppCompatActivity {
ZoomageView myZoomageView;
    String imgUrl;
    ImageView iv_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        // The launching intent must supply this key; it is read once here.
        imgUrl=getIntent().getStringExtra("ImgUrl");

        iv_back=(ImageView)findViewById(R.id.iv_back_home);
        myZoomageView=(ZoomageView)findViewById(R.id.myZoomageView);
        // Glide ties the request to this activity's lifecycle, so loading stops when the activity
        // is destroyed.
        Glide.with(this).load(imgUrl).into(myZoomageView);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // onBackPressed gives the icon the same effect as the system back key.
               onBackPressed();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();

        // A paused, enabled and activated player resumes when the app has gone to the background.
        if (Foreground.get(getApplication()).isBackground() && SponsorActivity.jcplayer !=null &&
                SponsorActivity.jcplayer.isEnabled() && SponsorActivity.jcAudios != null && SponsorActivity.jcplayer.isActivated()) {
            if(SponsorActivity.jcplayer.isPaused())
                SponsorActivity.jcplayer.continueAudio();
        }

        // While the app stays in front, a playing player is paused.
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
