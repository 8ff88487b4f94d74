package com.dalsalor.yiyuan.main.home;

import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.manager.ActivityLifecycleManager;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.lang.reflect.Field;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;

/**
 * MainActivity's mine tab against the local server: a logged-in user's name and message count, and the
 * amounts drawn in the font the tab loads from the assets; the main screen counts as paused while the user is away.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() throws InterruptedException {
        Screens.freshStart();
    }

    @After
    public void cleanUp() {
        SessionUtils.logout(app);
    }

    @Test
    public void mineTabShowsTheUserInItsAssetFont() throws Exception {
        LoginData login = new LoginData();
        login.setToken("token-mine");
        SessionUtils.saveLoginData(app, login);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mineNavLayout.performClick();

        waitFor(() -> main.findViewById(R.id.tv_nickname) != null
                && "玩家9000".contentEquals(((TextView) main.findViewById(R.id.tv_nickname)).getText()));
        TextView nickname = main.findViewById(R.id.tv_nickname);
        assertEquals("玩家9000", nickname.getText().toString());
        assertTrue(nickname.isShown());
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString());
        TextView voucher = main.findViewById(R.id.tv_voucher);
        ShadowLegacyTypeface font = Shadow.extract(voucher.getTypeface());
        assertEquals("fonts/semiBold.ttf", font.getFontDescription().getFamilyName());
    }

    @Test
    public void leavingTheMainScreenMarksItPausedUntilItIsBack() throws Exception {
        ActivityLifecycleManager lifecycle = ActivityLifecycleManager.getInstance();
        // the splash screen registers it once a process; an earlier test's start registered it on that test's app
        Field initialized = ActivityLifecycleManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(lifecycle, false);
        lifecycle.init(app);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, lifecycle.getMainPausedState().getValue());
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, lifecycle.getMainPausedState().getValue());
        main.pause().stop().destroy();
    }
}
