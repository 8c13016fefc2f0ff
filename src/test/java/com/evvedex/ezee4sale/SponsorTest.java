/*
 * Robolectric tests of the splash and sponsor screens. The splash sets Arabic and, after three
 * seconds, starts the sponsor screen, which shows flags and looping banners, plays a sound
 * playlist and has call, chat and listing-mode buttons. sponsor() builds the screen and waits for
 * the static jcAudios list; tests read that list and the static jcplayer directly. Several tests
 * first click on_off to stop the slideshow, so that the banner they scroll to stays in place for
 * the call and chat buttons, which use the number of the banner on view.
 */
package com.evvedex.ezee4sale;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.home.HomeActivity;
import com.evvedex.ezee4sale.model.ExampleSounds;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SponsorTest extends AppTestBase {

    /** Builds the sponsor screen and waits until its settings and sounds are in. */
    static SponsorActivity sponsor(ActivityController<SponsorActivity> controller) {
        SponsorActivity sponsor = controller.setup().get();
        // jcAudios is a static field filled when the sounds arrive, so non-null marks the load;
        // the short idle then lets the player start its first track.
        waitFor(() -> SponsorActivity.jcAudios != null);
        idleFor(10);
        return sponsor;
    }

    static SponsorActivity sponsor() {
        return sponsor(Robolectric.buildActivity(SponsorActivity.class));
    }

    static String playerTitle(SponsorActivity sponsor) {
        return ((TextView) sponsor.findViewById(R.id.txt_current_music)).getText().toString();
    }

    @Test
    public void splashSetsArabicAndOpensTheSponsorScreenAfterThreeSeconds() {
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first configured locale shows the language the splash applied.
        assertEquals("ar", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // OneSignal's own threads may move the clock on too, so the delay is checked as a minimum
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)
            idleFor(100);
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        started(SponsorActivity.class);
        assertTrue(splash.isFinishing());
        // OneSignal's stand-in has no player id, so none is sent
        assertTrue(server.playerIds.isEmpty());
    }

    @Test
    public void sponsorScreenShowsBannersFlagsAndPlaysTheSounds() {
        SponsorActivity sponsor = sponsor();
        RecyclerView flags = sponsor.findViewById(R.id.recyclerView2);
        assertEquals(3, flags.getAdapter().getItemCount());
        RecyclerView banners = sponsor.findViewById(R.id.banners);
        // Having more than three items lets the banners repeat, which the looping relies on.
        assertTrue(banners.getAdapter().getItemCount() > 3);
        // each sound is followed by the asset audio
        assertEquals(4, SponsorActivity.jcAudios.size());
        // The playlist starts on its first entry and is playing, so pause is shown and play is
        // hidden.
        assertEquals("url audio", playerTitle(sponsor));
        assertEquals(View.VISIBLE, sponsor.findViewById(R.id.btn_puse).getVisibility());
        assertEquals(View.INVISIBLE, sponsor.findViewById(R.id.btn_play).getVisibility());
    }

    @Test
    public void slideshowToggleAndArrowsMoveTheLoopingBanners() {
        SponsorActivity sponsor = sponsor();
        ImageView toggle = sponsor.findViewById(R.id.on_off);
        click(sponsor, R.id.on_off);
        // The toggle stops the slideshow and swaps its icon to playbutton; the resource id the
        // drawable was made from identifies the icon.
        assertEquals(R.drawable.playbutton, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // A 3 s idle would let a running slideshow move, so the position read after it is a stable
        // baseline for the arrow clicks.
        idleFor(3000);
        RecyclerView banners = sponsor.findViewById(R.id.banners);
        LinearLayoutManager layout = (LinearLayoutManager) banners.getLayoutManager();
        int first = layout.findFirstVisibleItemPosition();
        for (int i = 0; i < 4; i++) {
            click(sponsor, R.id.right);
            idleFor(1000);
        }
        // past the third banner the pager goes on with the first one again
        assertTrue(layout.findFirstVisibleItemPosition() >= first + 3);
        click(sponsor, R.id.left);
        idleFor(1000);
        // One left click moves back a single place, so the position stays at least first + 2.
        assertTrue(layout.findFirstVisibleItemPosition() >= first + 2);
        click(sponsor, R.id.on_off);
        assertEquals(R.drawable.puse1, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEmptySoundsListPlaysNothing() {
        SponsorActivity sponsor = sponsor();
        // With no sounds nothing is queued, not even the asset audio that otherwise follows them.
        sponsor.updateUi2(new Gson().fromJson("{\"result\":{\"data\":[]}}", ExampleSounds.class));
        assertTrue(SponsorActivity.jcAudios.isEmpty());
    }

    @Test
    public void noInternetDialogRetriesWithItsButton() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removing the active network makes setup show the no-internet dialog; the original
        // network is kept so it can be restored before the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<SponsorActivity> controller = Robolectric.buildActivity(SponsorActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The dialog's cancel button retries the load; with the network back, the sounds load and
        // jcAudios fills.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> SponsorActivity.jcAudios != null);
    }

    @Test
    public void callButtonAsksForThePermissionThenCallsWithTheKuwaitPrefix() {
        SponsorActivity sponsor = sponsor();
        click(sponsor, R.id.on_off);
        click(sponsor, R.id.phone);
        // Without the permission, the click only requests CALL_PHONE, and whatever it starts is
        // not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(sponsor).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(sponsor).getNextStartedActivity().getAction()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ((RecyclerView) sponsor.findViewById(R.id.banners)).scrollToPosition(0);
        // The number of banner 0 lacks the country prefix, so the call adds +965.
        idleFor(100);
        click(sponsor, R.id.phone);
        Intent call = shadowOf(sponsor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+96550001111", call.getDataString());

        // a number that has the prefix already keeps it once
        ((RecyclerView) sponsor.findViewById(R.id.banners)).scrollToPosition(4);
        idleFor(100);
        click(sponsor, R.id.phone);
        assertEquals("tel:+96550002222", shadowOf(sponsor).getNextStartedActivity().getDataString());
    }

    @Test
    public void whatsappOpensTheChatOrToastsWithoutWhatsapp() {
        SponsorActivity sponsor = sponsor();
        click(sponsor, R.id.on_off);
        ((RecyclerView) sponsor.findViewById(R.id.banners)).scrollToPosition(0);
        idleFor(100);
        click(sponsor, R.id.whats);
        Intent chat = shadowOf(sponsor).getNextStartedActivity();
        // The chat intent targets the com.whatsapp package and carries the banner number, without
        // +, as the jid.
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("96550001111@s.whatsapp.net", chat.getStringExtra("jid"));

        // checkActivities(true) makes starting an intent no activity can handle throw, as on a
        // device without the app, and the screen answers with an Error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(sponsor, R.id.whats);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void audioButtonsSwapPlaylistAdvancesAndDestroyKillsIt() throws Exception {
        ActivityController<SponsorActivity> controller = Robolectric.buildActivity(SponsorActivity.class);
        SponsorActivity sponsor = sponsor(controller);
        click(sponsor, R.id.btn_puse);
        // jcplayer is static, so its state can be read without going through the activity.
        assertTrue(SponsorActivity.jcplayer.isPaused());
        assertEquals(View.VISIBLE, sponsor.findViewById(R.id.btn_play).getVisibility());
        assertEquals(View.INVISIBLE, sponsor.findViewById(R.id.btn_puse).getVisibility());
        // a pause of the user's is not undone by coming back to the screen
        controller.pause().resume();
        assertTrue(SponsorActivity.jcplayer.isPaused());

        click(sponsor, R.id.btn_play);
        assertFalse(SponsorActivity.jcplayer.isPaused());
        assertEquals(View.VISIBLE, sponsor.findViewById(R.id.btn_puse).getVisibility());

        // Waiting past the first track's length, AUDIO_MILLIS, moves the playlist on to the asset
        // audio.
        idleFor(AUDIO_MILLIS + 100);
        assertEquals("Asset audio", playerTitle(sponsor));

        controller.pause().stop().destroy();
        // Destroying the screen kills the player, which leaves the title empty.
        assertEquals("", playerTitle(sponsor));
        // the slideshow's timer stops with the screen
        Field timer = SponsorActivity.class.getDeclaredField("timer");
        // timer is private, so it is read by reflection; a cancelled java.util.Timer throws
        // IllegalStateException on schedule, which shows that destroy cancelled it.
        timer.setAccessible(true);
        assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(sponsor)).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void otherScreensPauseAndResumeTheSponsorAudio() {
        ActivityController<SponsorActivity> controller = Robolectric.buildActivity(SponsorActivity.class);
        SponsorActivity sponsor = sponsor(controller);
        click(sponsor, R.id.iv_ads);
        controller.pause();
        // Home is built from the intent the ads click started.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class));
        home.setup();
        // the screen that takes over continues the audio that the sponsor screen paused
        assertFalse(SponsorActivity.jcplayer.isPaused());
        home.pause();
        // Pausing and resuming home pauses and continues the same static player.
        assertTrue(SponsorActivity.jcplayer.isPaused());
        home.resume();
        assertFalse(SponsorActivity.jcplayer.isPaused());
    }

    @Test
    public void iconsAndFlagsOpenTheListingInAdsJobsOrGalleryMode() {
        SponsorActivity sponsor = sponsor();
        click(sponsor, R.id.iv_ads);
        HomeActivity ads = open(HomeActivity.class);
        // isAds and isJobs follow the launch extras; gallery mode sets neither.
        assertTrue(ads.isAds);
        assertFalse(ads.isJobs);

        click(sponsor, R.id.iv_jobs);
        assertTrue(open(HomeActivity.class).isJobs);

        RecyclerView flags = sponsor.findViewById(R.id.recyclerView2);
        flags.getChildAt(1).performClick();
        HomeActivity gallery = open(HomeActivity.class);
        assertFalse(gallery.isAds);
        assertFalse(gallery.isJobs);
    }
}
