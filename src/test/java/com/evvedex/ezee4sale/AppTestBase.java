package com.evvedex.ezee4sale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evvedex.ezee4sale.sponsor.SponsorActivity;
import com.evvedex.ezee4sale.utils.Foreground;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.LogManager;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the stub server, which is started once for the whole run
 * (RestClient reads its link once).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The same 30 s, zero-delay audio as the launcher uses.
     */
    protected static final int AUDIO_MILLIS = 30000;
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Static, so every test class in one JVM shares one server. api.link is set only once,
        // because the client reads it once.
        if (server == null) {
            LogManager.getLogManager().reset();
            server = StubServer.start(0);
            System.setProperty("api.link", server.url());
        }
    }

    /** Each test is a fresh start of the app process: no player or foreground state is left over. */
    @Before
    public void freshProcess() throws Exception {
        // Set again before every test so each one sees the same audio.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));
        // These static fields would otherwise carry a player from one test into the next.
        SponsorActivity.jcplayer = null;
        SponsorActivity.jcAudios = null;
        // The private singleton has no reset, so reflection clears it. The next get then registers
        // a fresh instance with this test's application.
        Field foreground = Foreground.class.getDeclaredField("instance");
        foreground.setAccessible(true);
        foreground.set(null, null);
    }

    /** Lets the main looper and the network run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Has a 10 s real-time limit. Each round runs the due tasks, tests the condition, then
        // sleeps 20 ms so network threads can deliver.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Moves the main clock forward and fires delayed tasks such as timers, without real waiting.
     */
    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The intent of the activity that was started last, which must be of the given class. */
    protected static Intent started(Class<? extends Activity> expected) {
        // Reading removes the intent from the queue, so each start can be checked only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the last started intent names, as the system would. */
    protected static <T extends Activity> T open(Class<T> expected) {
        // Builds the screen with the intent that was actually started, so the real extras reach
        // it.
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The first view under root, in layout order, with that id. */
    protected static View find(View root, int id) {
        // Depth-first, with the root checked before its children. Pager pages share ids, so the
        // search starts from one page rather than from the activity.
        if (root.getId() == id)
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null)
                    return found;
            }
        return null;
    }
}
