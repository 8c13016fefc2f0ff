/*
 * Robolectric checks of three smaller screens: putting an ad, whose advertiser settings fill text
 * views after the screen opens; the notification open handler, which starts the splash screen in a
 * new task; and the videos screen's player view.
 */
package com.evvedex.ezee4sale;

import android.content.Intent;
import android.widget.TextView;

import com.a4sale.saleapp.R;
import com.evvedex.ezee4sale.adds.PutAddsActivity;
import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.onesignal.OneSignalNotification;
import com.onesignal.OSNotificationOpenResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tcking.github.com.giraffeplayer2.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OtherScreensTest extends AppTestBase {

    @Test
    public void putAnAdShowsTheAdvertisersSettings() {
        SponsorActivity sponsor = SponsorTest.sponsor();
        click(sponsor, R.id.imageView);
        PutAddsActivity putAd = open(PutAddsActivity.class);
        TextView featured = putAd.findViewById(R.id.tv_featured_ad);
        // The settings arrive asynchronously; the featured-ad text becoming non-empty marks that
        // they are in.
        waitFor(() -> featured.getText().length() > 0);
        assertEquals("Ad period: 30 days", ((TextView) putAd.findViewById(R.id.tv_ad_period)).getText().toString());
        assertEquals("Featured ad: 5 KWD for 7 days", featured.getText().toString());
        assertEquals("Sticked ad: 10 KWD for 3 days", ((TextView) putAd.findViewById(R.id.tv_sticked_ad)).getText().toString());
        click(putAd, R.id.iv_back_home);
        assertTrue(putAd.isFinishing());
    }

    @Test
    public void openingANotificationOpensTheAppInANewTask() {
        OneSignalNotification notifications = new OneSignalNotification(RuntimeEnvironment.getApplication());
        // ExtraLifeNotificationOpenedHandler is an inner class, so it is created from an
        // OneSignalNotification instance; an empty open result is enough to start the launch.
        notifications.new ExtraLifeNotificationOpenedHandler().notificationOpened(new OSNotificationOpenResult());
        Intent opened = started(SplashActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which
        // this bit test checks.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void videosScreenShowsItsPlayer() {
        Videos videos = Robolectric.buildActivity(Videos.class).setup().get();
        assertTrue(videos.findViewById(R.id.video_view) instanceof VideoView);
    }
}
