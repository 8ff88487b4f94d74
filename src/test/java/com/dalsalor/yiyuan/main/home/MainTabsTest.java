package com.dalsalor.yiyuan.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.splash.AppStartTest;
import com.dalsalor.yiyuan.manager.DemandManager;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;
import stub.appapi.PathAnswers;
import support.core.ui.tab.TabFragmentManager;

/**
 * MainActivity's tabs against the local server: the mine tab draws its amounts in the font it loads from
 * the assets; the classify tab's featured page (switch type 1) reads its cards from a RecommendListResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.ShadowXml.class)
public class MainTabsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private PathAnswers answers;

    @Before
    public void freshTabs() {
        // the tab factory is process-wide; fragments of an earlier test's MainActivity must not be reused
        TabFragmentManager.getInstance().clearFragments();
        // list footers run an endless loading animation; frames come only as the clock is moved on
        ShadowChoreographer.setPaused(true);
    }

    /** Moves the main looper's clock on, frame by frame, until the condition holds (about 10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @After
    public void cleanUp() {
        if (answers != null) answers.stop();
        SessionUtils.logout(app);
    }

    @Test
    public void mineTabShowsTheUserInItsAssetFont() throws Exception {
        LoginData login = new LoginData();
        login.setToken("token-mine");
        SessionUtils.saveLoginData(app, login);
        answers = new PathAnswers(Map.of("messageType/getRedPoint",
                "{\"code\":0,\"message\":\"success\",\"data\":{\"msgCount\":3,\"showCountStr\":\"3\"}}"));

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
    public void featuredPageShowsTheCardsOfItsAnswer() throws Exception {
        answers = new PathAnswers(Map.of(
                "setting/getByCode", "{\"code\":0,\"message\":\"success\",\"data\":[{\"type\":1,\"status\":1}]}",
                "home/gethomecardpage", "{\"code\":0,\"message\":\"success\",\"dataPage\":{\"totalPages\":1,"
                        + "\"pageNo\":1,\"result\":[{\"title\":\"本周精选\",\"cardGameList\":"
                        + "[{\"gameId\":1001,\"gameName\":\"星海远征\"}]}]}}"));
        // the switch config is kept process-wide; wait until it holds this server's answer
        waitFor(() -> {
            DemandManager.Companion.getInstance().requestSwitchConfig();
            return DemandManager.Companion.getInstance().getHasConfig();
        });

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.classifyNavLayout.performClick();

        waitFor(() -> texts(main.getWindow().getDecorView()).contains("星海远征"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("本周精选"));
        assertTrue(shown.toString(), shown.contains("星海远征"));
    }

    /** The texts of the shown TextViews below the view. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
