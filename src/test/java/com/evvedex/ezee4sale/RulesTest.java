/*
 * Unit checks of AppUtils.round and of the Foreground tracker, which counts the app as foreground
 * until CHECK_DELAY ms after the last activity pause with no resume in between.
 */
package com.evvedex.ezee4sale;

import android.app.Application;

import com.evvedex.ezee4sale.utils.AppUtils;
import com.evvedex.ezee4sale.utils.Foreground;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTestBase {

    @Test
    public void roundIsHalfUpToTheGivenDecimals() {
        assertEquals(12.35, AppUtils.round(12.3456, 2), 0);
        // The double nearest 2.675 lies slightly below it, so rounding its binary value half up
        // would give 2.67; 2.68 shows that round works on the decimal value.
        assertEquals(2.68, AppUtils.round(2.675, 2), 0);
        // 0.1 + 0.2 is 0.30000000000000004 as a double and must come out as 0.3.
        assertEquals(0.3, AppUtils.round(0.1 + 0.2, 2), 0);
    }

    @Test
    public void foregroundLastsAcrossScreenChangesAndEndsAfterTheLastPause() {
        Application app = RuntimeEnvironment.getApplication();
        Foreground foreground = Foreground.get(app);
        assertTrue(foreground.isBackground());
        ActivityController<Videos> first = Robolectric.buildActivity(Videos.class).setup();
        assertTrue(foreground.isForeground());

        first.pause();
        // A new screen resuming within the delay cancels the pending switch to background, so even
        // after twice the delay the app is still foreground.
        Robolectric.buildActivity(Videos.class).setup();
        idleFor(Foreground.CHECK_DELAY * 2);
        assertTrue(foreground.isForeground());

        ActivityController<Videos> last = Robolectric.buildActivity(Videos.class).setup();
        last.pause();
        // Right after the last pause the switch is still pending; one ms past CHECK_DELAY it has
        // happened.
        assertTrue(foreground.isForeground());
        idleFor(Foreground.CHECK_DELAY + 1);
        assertFalse(foreground.isForeground());
    }
}
