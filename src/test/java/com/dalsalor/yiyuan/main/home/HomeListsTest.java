package com.dalsalor.yiyuan.main.home;

import static com.dalsalor.yiyuan.main.home.Screens.list;
import static com.dalsalor.yiyuan.main.home.Screens.scrollThrough;
import static com.dalsalor.yiyuan.main.home.Screens.shows;
import static com.dalsalor.yiyuan.main.home.Screens.tap;
import static com.dalsalor.yiyuan.main.home.Screens.texts;
import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.adapter.GameReserveAdapter;
import com.dalsalor.yiyuan.main.home.adapter.RankAdapter;
import com.dalsalor.yiyuan.main.home.adapter.RecentOpenServerAdapter;
import com.dalsalor.yiyuan.main.home.adapter.RecentTestAdapter;
import com.dalsalor.yiyuan.main.home.adapter.RecentUpdateAdapter;
import com.dalsalor.yiyuan.main.helper.WebGameEntranceFloatHelper;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.norteria.webgame.WebGameActivity;
import com.norteria.webgame.util.JumpUtils;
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

import java.util.HashMap;
import java.util.Set;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;

/**
 * The home lists against the local server: rankings, new games, open-test, open-server and reservation
 * lists reached from their home templates and from the classify tab; a reservation made from the
 * reservation list, which a second tap does not undo, and a guest sent to log in instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() throws InterruptedException {
        Screens.freshStart();
    }

    private ActivityController<MainActivity> controller;

    /** MainActivity as the launcher opens it; closed after the test. */
    private MainActivity openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void closeAndLogout() {
        if (controller != null) controller.pause().stop().destroy();
        SessionUtils.logout(app);
    }

    private String myReservations() {
        return String.valueOf(local.server.answer("getMyReserveGames", new HashMap<>()));
    }

    /** Waits until the shown list of the adapter draws the texts, and gives it. */
    private static RecyclerView showsRows(View root, Class<?> adapter, String... rows) throws InterruptedException {
        waitFor(() -> list(root, adapter) != null && shows(list(root, adapter), rows));
        RecyclerView shown = list(root, adapter);
        assertTrue(adapter.getSimpleName() + ": " + (shown == null ? texts(root) : texts(shown)), shown != null && shows(shown, rows));
        return shown;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void homeTemplatesOpenTheRankingAndNewGameLists() throws Exception {
        // a user whose real name the server holds (an H5 game opens for such a user at once)
        LoginData login = new LoginData();
        login.setToken("token-ranks");
        SessionUtils.saveLoginData(app, login);
        HashMap<String, Object> realName = new HashMap<>();
        realName.put("realName", "张三");
        realName.put("cardNo", "110101199003071234");
        local.server.answer("user/realnameauth", realName);
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "排行", "新游"));

        tap(root, "排行");
        RecyclerView rank = showsRows(root, RankAdapter.class, "星海远征", "极速赛道", "方块消消乐");
        assertTrue(texts(root).toString(), shows(root, "热门榜", "休闲榜"));
        assertFalse(texts(rank).toString(), texts(rank).contains("萌宠农场"));
        // a game on sale offers its download, an H5 game plays at once: a tap opens its page
        View onSale = row(rank, "星海远征");
        assertTrue(texts(onSale).toString(), texts(onSale).contains("下载") && !texts(onSale).contains("下架"));
        View h5 = row(rank, "方块消消乐");
        // on the small default screen the third row starts just above the list's end: scroll it into view, as a user does
        rank.scrollBy(0, Math.max(0, h5.getBottom() - rank.getHeight()));
        waitFor(() -> !rank.isLayoutRequested());
        assertTrue(h5.findViewById(R.id.light_view).isShown() && !h5.findViewById(R.id.download_button).isShown());
        assertTrue(texts(h5).toString(), texts(h5).contains("直接玩") && !texts(h5).contains("下架"));
        h5.findViewById(R.id.light_view).performClick();
        Intent[] game = new Intent[1];
        waitFor(() -> (game[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertTrue(String.valueOf(game[0]), game[0] != null
                && WebGameActivity.class.isAssignableFrom(Class.forName(game[0].getComponent().getClassName())));
        assertEquals("http://127.0.0.1/h5/blocks", game[0].getStringExtra(JumpUtils.EXTRA_URL));
        // the game leaves the float entry's list, as when its screen closes
        WebGameEntranceFloatHelper.getInstance().removeGameByActivity(Class.forName(game[0].getComponent().getClassName()).getSimpleName());

        tap(root, "新游");
        RecyclerView newGames = showsRows(root, RecentUpdateAdapter.class, "今日上新", "10:00", "星海远征", "星际矿工");
        Set<String> drawn = scrollThrough(newGames);
        assertTrue(drawn.toString(), drawn.contains("下周上线") && drawn.contains("江湖夜雨"));
        tap(root, "开测表");
        showsRows(root, RecentTestAdapter.class, "星海远征", "10:00", "剑影江湖", "14:00");
        tap(root, "开服表");
        showsRows(root, RecentOpenServerAdapter.class, "星海远征");
        tap(root, "预约榜");
        showsRows(root, GameReserveAdapter.class, "江湖夜雨", "角色扮演", "武侠");
    }

    @Test
    public void classifyTabOpensTheOpenServerAndOpenTestLists() throws Exception {
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        main.mBinding.classifyNavLayout.performClick();
        waitFor(() -> shows(root, "开服", "开测"));

        tap(root, "开服");
        showsRows(root, RecentOpenServerAdapter.class, "星海远征");
        tap(root, "开测");
        showsRows(root, RecentTestAdapter.class, "星海远征", "10:00", "剑影江湖", "14:00");
    }

    @Test
    public void reservingAGameFromTheReservationListReachesTheServer() throws Exception {
        LoginData login = new LoginData();
        login.setToken("token-reserve");
        SessionUtils.saveLoginData(app, login);
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        waitFor(() -> shows(root, "新游预约"));

        tap(root, "新游预约");
        RecyclerView rows = showsRows(root, GameReserveAdapter.class, "角色扮演", "武侠", "预约");
        tap(rows, "预约");

        waitFor(() -> shows(rows, "已预约"));
        assertTrue(texts(rows).toString(), shows(rows, "武侠", "已预约"));
        assertTrue(myReservations(), myReservations().contains("江湖夜雨"));

        // the list redrawn still shows the game reserved, and a tap on it sends no second request
        // (the server's toggle would undo the reservation)
        rows.getAdapter().notifyDataSetChanged();
        waitFor(() -> !rows.isLayoutRequested());
        tap(rows, "已预约");
        waitFor(() -> false);
        assertTrue(texts(rows).toString(), shows(rows, "已预约"));
        assertTrue(myReservations(), myReservations().contains("江湖夜雨"));
    }

    @Test
    public void aGuestWhoTapsReserveIsSentToLogInAndNothingIsReserved() throws Exception {
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        tap(root, "新游预约");
        RecyclerView rows = showsRows(root, GameReserveAdapter.class, "武侠", "预约");

        tap(rows, "预约");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneAuthActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> false);
        assertFalse(myReservations(), myReservations().contains("江湖夜雨"));
        assertTrue(texts(rows).toString(), shows(rows, "预约"));
    }
}
