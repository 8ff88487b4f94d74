package app.base.core.minigame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.dalsalor.yiyuan.base.BTBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import qsch.qtech.qtech.case_.webgame.WebGameJumper;

/**
 * The screens the app starts by class are declared in its manifest: the mini-game scan (which opens the
 * barcode capture) and the web-game slots WebGameJumper picks for one, two or more open games, upright and
 * landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclaredScreensTest {

    @Test
    public void startedScreensAreDeclared() throws Exception {
        Activity host = Robolectric.buildActivity(BTBaseActivity.class).setup().get();
        Set<String> declared = new HashSet<>();
        for (ActivityInfo info : host.getPackageManager()
                .getPackageInfo(host.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }

        MiniGameManager.getInstance().openScanActivity(host);
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertTrue(scan.getComponent().getClassName(), declared.contains(scan.getComponent().getClassName()));

        WebGameJumper jumper = WebGameJumper.getInstance();
        for (int games = 1; games <= 3; games++) {
            for (Class<?> screen : new Class<?>[] {jumper.getActivityClass(games), jumper.getLandscapeActivityClass(games)}) {
                assertTrue(screen.getName(), declared.contains(screen.getName()));
            }
        }

        Activity scanner = Robolectric.buildActivity(Class.forName(scan.getComponent().getClassName())
                .asSubclass(Activity.class), scan).setup().get();
        String capture = shadowOf(scanner).getNextStartedActivity().getComponent().getClassName();
        assertTrue(capture, declared.contains(capture));
    }
}
