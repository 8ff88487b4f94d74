package app.cloud.game.client.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screenshot duplicate filter: a device's screenshot reported again within half the interval
 * is a repeat, however many times it comes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotHistoryTest {

    @Test
    public void eachQuickRepeatIsCaught() {
        ScreenshotHistory.clear();
        ScreenshotHistory.setInterval(60);
        assertFalse(ScreenshotHistory.isDoubleRepeat("device-1"));
        assertTrue(ScreenshotHistory.isDoubleRepeat("device-1"));
        assertTrue(ScreenshotHistory.isDoubleRepeat("device-1"));
    }
}
