// The host's part of a run of the app, with Robolectric standing in for the device: it starts the
// stub server, builds the launcher activity, lets its timer and the network run, follows each
// activity that is started, and prints each screen reached with the texts that it shows.
// Run it with the README's start command; it is not a test.

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvedex.ezee4sale.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.logging.LogManager;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner loads the app's classes and Android's shadows on the host. The single
 * method is the whole run, and nothing in it asserts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** How long the app runs, in milliseconds of its own clock, which follows the real one. */
    private static final long RUN_MILLIS = Long.getLong("run.millis", 10000);
    /** What the device's decoder would tell of every audio: 30 s long, ready at once. */
    private static final int AUDIO_MILLIS = 30000;

    @Test
    public void run() throws Exception {
        LogManager.getLogManager().reset(); // the device's log is not the console
        // The link has to be set before the launcher activity is built, because the app's client
        // reads it from the api.link property.
        StubServer server = StubServer.start(0);
        System.setProperty("api.link", server.url());
        // Every audio reports 30 s and no preparation delay, so players start without a decoder on
        // the host.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== " + screen.getClass().getSimpleName());
        // Each step sleeps 100 ms of real time so that network replies can arrive, then moves the
        // main looper the same 100 ms. With the default 10000 ms this gives 100 steps.
        for (long time = 0; time < RUN_MILLIS; time += 100) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // At most one started activity is taken per step. The old screen is printed just
            // before it is replaced, so each screen appears as it was left.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                print(screen);
                // The next screen gets the very intent that was started, so its extras reach it.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("== " + screen.getClass().getSimpleName());
            }
        }
        print(screen);
        server.stop();
    }

    private static void print(Activity screen) {
        print(screen.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            print(dialog.getWindow().getDecorView(), "   dialog: ");
    }

    /**
     * An invisible view is skipped with its whole subtree, and empty texts are left out. A
     * RecyclerView prints its id name and laid-out child count, and its children are still printed
     * below it.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof RecyclerView)
            System.out.println(indent + "[" + view.getResources().getResourceEntryName(view.getId()) + ": "
                    + ((ViewGroup) view).getChildCount() + " shown]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
    }
}
