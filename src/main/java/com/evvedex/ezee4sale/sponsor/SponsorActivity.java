/*
 * Shows the sponsor screen: a looping banner pager with call, WhatsApp and arrow buttons, a
 * country flag list, links to the home screen, and a playlist of sponsor sounds. onCreate attaches
 * a SponsorPresenter and, when online, asks it for settings. The response arrives in updateUi,
 * which builds the banners, flags and slideshow timer and then asks for sounds; those arrive in
 * updateUi2, which starts playback. The player and its playlist live in static fields, so the
 * static helpers at the end let other screens pause or resume the same audio from their own
 * lifecycle callbacks.
 */
package com.evvedex.ezee4sale.sponsor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.a4sale.saleapp.R;
import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcPlayerView;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;
import com.evvedex.ezee4sale.adapter.BannarAdapter;
import com.evvedex.ezee4sale.adapter.FalgAdapter;
import com.evvedex.ezee4sale.adds.PutAddsActivity;
import com.evvedex.ezee4sale.home.HomeActivity;
import com.evvedex.ezee4sale.model.Banner;
import com.evvedex.ezee4sale.model.Example;
import com.evvedex.ezee4sale.model.ExampleSounds;
import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.Foreground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the SponsorView the presenter reports to and as the player's service listener, so
 * playback events land in the listener callbacks below.
 */
public class SponsorActivity extends Activity implements SponsorView, JcPlayerView.JcPlayerViewServiceListener {
    private SponsorActivity mCurrent;
    SponsorPresenter mPresenter;
    RecyclerView rv;
    ImageView mBanar, Whats;
    LoopRecyclerViewPager mBannars;
    CircleImageView phone,left,right,aSwitch;
    public boolean state;
    public int position;
    List<Banner> banners = new ArrayList<>();
    Timer timer;
    String url = null;
    /**
     * Delay between slideshow steps in milliseconds, used both by the timer started in updateUi
     * and by the one restarted from the on/off button.
     */
    private int SLIDESHOW_PERIOD = 2000;
    /**
     * True while the slideshow runs; it starts true because updateUi starts the slideshow when
     * there are banners, and the on/off button flips it.
     */
    private boolean checked = true;
    /**
     * Gates the automatic slideshow start in updateUi; the on/off button clears it.
     */
    private boolean tmp_checked = true;
    BannarAdapter adapter_su;
    public int working = 0;
    /**
     * Static so that onScreenPaused and onScreenResumed, called from other screens, act on this
     * player; it stays null until onCreate runs, and the helpers check for that.
     */
    public static JcPlayerView jcplayer;
    /**
     * Filled by updateUi2; while it is null the lifecycle code treats the player as having no
     * playlist and leaves it alone.
     */
    public static ArrayList<JcAudio> jcAudios;
    public static int paused;
    /**
     * Counts down from 1 in onPause so that the background pause branch runs at most once per
     * instance.
     */
    int once = 1;
    SharedPreferences.Editor editor;
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    public static String ARGS_ADS = "args_ads", ARGS_GALLERY = "args_gallery";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        editor.apply();
        mCurrent = SponsorActivity.this;
        rv = findViewById(R.id.recyclerView2);
        mBannars = findViewById(R.id.banners);
        aSwitch = findViewById(R.id.on_off);
        ImageView imageView = findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mCurrent, PutAddsActivity.class);
                startActivity(intent);
            }
        });
        right = findViewById(R.id.right);
        left = findViewById(R.id.left);
        phone = findViewById(R.id.phone);
        jcplayer = findViewById(R.id.jcplayer);
        Whats = findViewById(R.id.whats);
        mPresenter = new SponsorPresenter();
        mPresenter.attachView(this);
        // When offline, the dialog's cancel button recreates the activity, which runs this check
        // again; settings are requested only when a connection is reported.
        if(!AppUtils.isInternetAvailable(this)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View mView = LayoutInflater.from(this).inflate(R.layout.no_internet, null);
            Button cancel = mView.findViewById(R.id.cancel);
            builder.setView(mView);
            final AlertDialog alertDialog = builder.show();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recreate();
                    alertDialog.dismiss();
                }
            });
        }else
            mPresenter.loadSetting(SponsorActivity.this);

        // Both buttons open HomeActivity and differ only in the destination string they hand to
        // goToMainActivity.
        ImageView ivAds = findViewById(R.id.iv_ads);
        ivAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity(ARGS_ADS);
            }
        });

        ImageView ivJobs = findViewById(R.id.iv_jobs);
        ivJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity("args_sponsor_type_Jobs");
            }
        });

    }

    /**
     * Sends three extras: args_from with this class name, args_sponsor_type with dest as given,
     * and ARGS_SPONSOR_TYPE_JOBS. That last extra is "Jobs" only for the exact string
     * "args_sponsor_type_Jobs" and "No" for anything else, ARGS_ADS included. dest must not be
     * null, since equals is called on it.
     */
    public void goToMainActivity(String dest) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("args_from", SponsorActivity.class.getName());

        if (dest.equals("args_sponsor_type_Jobs"))
            intent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "Jobs");
        else
            intent.putExtra("ARGS_SPONSOR_TYPE_JOBS", "No");

        intent.putExtra("args_sponsor_type", dest);
        startActivity(intent);
    }

    @Override
    public void updateUi(final Example example) {
        // Called by the presenter with the settings response; the banners path and the banner list
        // from it replace whatever banners held before and feed a new adapter.
        url=example.getResult().getData().getPaths().getBanners();
        banners=example.getResult().getData().getBanners();
        adapter_su =new BannarAdapter(banners,getBaseContext(),url);
        final LinearLayoutManager linearLayoutManagersu=new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBannars .setLayoutManager(linearLayoutManagersu);
        mBannars.setAdapter(adapter_su);
                mBannars.scrollToPosition(0);
        // With no banners, none of the buttons below get listeners and no timer starts, which also
        // keeps the modulo operations below from dividing by zero.
        if (banners.size()!=0){
        // Returning true marks every fling as handled, so a fling gesture does not throw the pager
        // along; it moves by the arrow buttons and the timer.
        mBannars.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return true;
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the looping pager reports positions beyond the banner list, so map back into it
                int indexCurrentItem = ((linearLayoutManagersu.findFirstVisibleItemPosition())) % banners.size();
                Intent intent = new Intent(Intent.ACTION_CALL);
                // A number that already contains +965 is dialled as stored; otherwise the code is
                // put in front, so a stored "12345678" is dialled as "tel:+96512345678".
                if (banners.get(indexCurrentItem).getPhone().toString().contains("+965"))
                    intent.setData(Uri.parse("tel:" + banners.get(indexCurrentItem).getPhone()));
                else {
                    intent.setData(Uri.parse("tel:+965" + banners.get(indexCurrentItem).getPhone()));
                }
                // Without CALL_PHONE the click only requests it, with request code 10, and
                // returns; the call is placed on a later click once the permission is granted.
                if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SponsorActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 10);
                    return;
                }
                // startActivity throws ActivityNotFoundException when nothing can handle the call
                // intent; the catch turns that into a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Whats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same mapping as the phone button: with 3 banners and first visible position 7,
                // the index is 7 % 3 = 1, the second banner.
                int indexCurrentItem = linearLayoutManagersu.findFirstVisibleItemPosition() % banners.size();
                // Same +965 rule as the phone button; whatsapp then strips the plus sign and
                // spaces.
                if (banners.get(indexCurrentItem).getPhone().toString().contains("+965"))
                    whatsapp(SponsorActivity.this, banners.get(indexCurrentItem).getPhone());
                else {
                    whatsapp(SponsorActivity.this, "+965" + banners.get(indexCurrentItem).getPhone());
                }

            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one from the first visible position, for example from 4 to 3; at
                // position 0 it stays at 0 instead of going negative.
                if (linearLayoutManagersu.findFirstVisibleItemPosition() > 0)
                    mBannars.smoothScrollToPosition(linearLayoutManagersu.findFirstVisibleItemPosition() - 1);
                else
                    mBannars.smoothScrollToPosition(0);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps forward to one past the last visible item; with one banner filling the
                // view at position 2, that is position 3.
                mBannars.smoothScrollToPosition(linearLayoutManagersu.findLastVisibleItemPosition() + 1);

            }
        });
        timer = new Timer();
        position = 0;
        // The slideshow starts here only on an updateUi that comes before any use of the on/off
        // button, because every click of that button clears tmp_checked.
        if (tmp_checked == true) {
            timer = new Timer();
            // Runs immediately, then every SLIDESHOW_PERIOD (2000 ms), advancing one banner per
            // tick on the UI thread, which owns the views.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (linearLayoutManagersu.findFirstVisibleItemPosition() < 0)
                                mBannars.smoothScrollToPosition(linearLayoutManagersu.findFirstVisibleItemPosition() - 1);
                            else
                                mBannars.smoothScrollToPosition(linearLayoutManagersu.findLastVisibleItemPosition() + 1);
                        }
                    });
                }
            }, 0, SLIDESHOW_PERIOD);
        }

        // Toggles the slideshow. The icon shows the action a click would take: the pause image
        // while the slideshow runs, the play image while it is stopped.
        aSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting needs a new Timer, since a cancelled java.util.Timer accepts no
                // further tasks. This task also wraps around, jumping to position 0 when the first
                // visible item is the last banner, for example index 2 of 3.
                if (checked == false) {
                    aSwitch.setImageResource(R.drawable.puse1);
                    timer = new Timer();
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (linearLayoutManagersu.findFirstVisibleItemPosition() == banners.size() - 1)
                                        mBannars.smoothScrollToPosition(0);
                                    else {
                                        if (linearLayoutManagersu.findFirstVisibleItemPosition() < 0)
                                            mBannars.smoothScrollToPosition(linearLayoutManagersu.findFirstVisibleItemPosition() - 1);
                                        else
                                            mBannars.smoothScrollToPosition(linearLayoutManagersu.findLastVisibleItemPosition() + 1);
                                    }
                                }
                            });
                        }
                    }, 0, SLIDESHOW_PERIOD);

                    checked = true;
                    tmp_checked = false;
                } else {
                    aSwitch.setImageResource(R.drawable.playbutton);
                    // Cancelling drops every task on this timer; checked becomes false, so the
                    // next click takes the restart branch.
                    timer.cancel();
                    checked = false;
                    tmp_checked = false;
                }

            }
        });
        }
        // This sits outside the banner check, so the country flags appear even when there are no
        // banners; the adapter receives both the country list and the whole response.
        FalgAdapter adapter = new FalgAdapter(SponsorActivity.this, example.getResult().getData().getCountries(), example);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(SponsorActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The sounds request, whose response reaches updateUi2, goes out only after the settings
        // have arrived and only while a connection is reported; offline, a toast is shown instead.
        if (!AppUtils.isInternetAvailable(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        } else {
            mPresenter.loadSounds(SponsorActivity.this);
        }

    }

    @Override
    public void updateUi2(ExampleSounds exampleSounds) {

        // Activated marks the player as one that onResume and onScreenPaused may continue; the
        // pause button set up in onPlaying clears it.
        jcplayer.setActivated(true);
        jcAudios = new ArrayList<>();
        // Each sound yields two entries, its URL audio followed by the bundled audio.mp3 asset, so
        // 3 sounds give a 6-entry playlist alternating URL and asset.
        for (int i = 0; i < exampleSounds.getResult().getData().size(); i++) {
            jcAudios.add(JcAudio.createFromURL("url audio", exampleSounds.getResult().getData().get(i).getSound()));
            jcAudios.add(JcAudio.createFromAssets("Asset audio", "audio.mp3"));
        }
        jcplayer.initPlaylist(jcAudios);
        jcplayer.initAnonPlaylist(jcAudios);
        // Playback starts at once with the first entry, when the response held any sounds.
        if (!jcAudios.isEmpty())
            jcplayer.playAudio(jcAudios.get(0));
        // Registering this activity routes player events to onCompletedAudio, onPaused, onPlaying
        // and the other listener callbacks below.
        jcplayer.registerServiceListener(this);

    }

    @Override
    public void showLoadingProgress() {

    }

    @Override
    public void dismissLoadingProgress() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void updateTitle(String title) {

    }
    /**
     * Moves to the next playlist entry whenever one finishes.
     */
    @Override
    public void onCompletedAudio() {
        jcplayer.next();
    }
    /**
     * Shows the play button in place of the pause button, and swaps the pause button's listener so
     * that it continues playback and re-enables the player.
     */
    @Override
    public void onPaused() {
        jcplayer.findViewById(R.id.btn_puse).setVisibility(View.INVISIBLE);
        jcplayer.findViewById(R.id.btn_play).setVisibility(View.VISIBLE);
        jcplayer.findViewById(R.id.btn_puse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jcplayer.continueAudio();
                jcplayer.setEnabled(true);

            }
        });

    }
    @Override
    public void onPreparedAudio(String s, int i) {

    }
    /**
     * After playback continues, the player is enabled again and the pause button replaces the play
     * button.
     */
    @Override
    public void onContinueAudio() {

            jcplayer.setEnabled(true);
            jcplayer.findViewById(R.id.btn_puse).setVisibility(View.VISIBLE);
            jcplayer.findViewById(R.id.btn_play).setVisibility(View.INVISIBLE);

    }
    /**
     * While audio is playing, the pause button disables and deactivates the player before pausing
     * it. onResume checks those cleared flags, so it does not continue audio the user paused.
     */
    @Override
    public void onPlaying() {
            jcplayer.findViewById(R.id.btn_puse).setVisibility(View.VISIBLE);
            jcplayer.findViewById(R.id.btn_play).setVisibility(View.INVISIBLE);
            jcplayer.findViewById(R.id.btn_puse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    jcplayer.setEnabled(false);
                    jcplayer.setActivated(false);
                    jcplayer.pause();

                }
            });
    }

    @Override
    public void onTimeChanged(long currentTime) {

    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * The first time onPause finds the app in the background, a playing player is paused, any
     * exception from pause is ignored, and once drops to 0 so that branch never runs again for
     * this instance. While Foreground reports the app in the foreground, a playing player is
     * paused on every call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Foreground.get(getApplication()).isBackground() && once != 0) {
            if (jcplayer != null && jcAudios != null && !jcplayer.isPaused()) {
                try {
                    jcplayer.pause();
                } catch (Exception e) {
                }
            }
            once--;
        }
        if(Foreground.get(getApplication()).isForeground()) {
            if (jcplayer != null && jcAudios != null && !jcplayer.isPaused()) {
                jcplayer.pause();
           }
        }
    }

    /**
     * Continues audio only when a playlist exists and the player is paused yet still activated and
     * enabled, which excludes a pause made with the pause button from onPlaying.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(jcplayer!=null && jcAudios !=null & jcplayer.isActivated()&& jcplayer.isPaused() && jcplayer.isEnabled()){
            jcplayer.continueAudio();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // jcplayer is static, so it is released here and not left playing after the screen is
        // gone; the slideshow's timer is stopped with the screen.
        if(jcplayer !=null) {
            jcplayer.kill();
        }
        if (timer != null)
            timer.cancel();
    }

    @SuppressLint("NewApi")
    public static void whatsapp(Activity context, String phone) {


        String new_phone = phone.replace("+", "").replace(" ", "");
        try {
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.putExtra("jid", new_phone + "@s.whatsapp.net"); //phone number without "+" prefix
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(sendIntent);

        } catch (Exception e) {
            Toast.makeText(context, "Error\n" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns working, which this class leaves at its initial 0.
     */
    public int clicked() {
        return working;
    }

    /**
     * The sponsor audio on another screen's onPause: in the foreground a playing player pauses;
     * once the app has gone to the background, a paused one that the user did not stop resumes.
     */
    public static void onScreenPaused(Activity screen) {
        // Continuing here requires the player to be enabled and activated, the flags the pause
        // button clears, so audio the user paused stays paused.
        if (Foreground.get(screen.getApplication()).isBackground() && jcplayer != null &&
                jcplayer.isEnabled() && jcAudios != null && jcplayer.isActivated()) {
            if (jcplayer.isPaused())
                jcplayer.continueAudio();
        }

        // Unlike the background branch, this pause ignores the enabled and activated flags.
        if (Foreground.get(screen.getApplication()).isForeground() && jcplayer != null && jcAudios != null) {
            if (!jcplayer.isPaused())
                jcplayer.pause();
        }
    }

    /**
     * The sponsor audio on another screen's onResume: a paused, enabled player continues.
     */
    public static void onScreenResumed() {
        // Unlike onResume, this does not check activated; the enabled flag alone keeps audio the
        // user paused from continuing.
        if (jcplayer != null && jcAudios != null)
            if (jcplayer.isPaused() && jcplayer.isEnabled()) {
                jcplayer.continueAudio();
            }
    }
}
