package qsch.qtech.sq.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link names a screen by its type; JumpKit starts that screen with the link's parameters. */
@RunWith(RobolectricTestRunner.class)
public class JumpKitTest {

    @Test
    public void gameLinkOpensTheGameScreenOfThatGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(JumpKit.jumpByUrl("type=3&gameid=42sdkfrom=push", activity, false, null, null));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra(GameInfoActivity.GAMEID, -1));
    }

    @Test
    public void linkWithoutAKnownTypeOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(JumpKit.jumpByUrl("gameid=42", activity, false, null, null));
        assertFalse(JumpKit.jumpByUrl("type=99&x=1", activity, false, null, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void chatBrowserLinkWithoutJumpTypeOpensItsWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String page = "https://share.app.example/chat/min/browser?roomId=7";

        JumpKit.handleDeepLink(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("youxiaofu://qlbs/web?url=" + page)));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra("url"));
    }
}
