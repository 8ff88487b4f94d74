package com.dalsalor.yiyuan.main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalsalor.yiyuan.bean.game.DownUserInfo;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.custom.gameinfo.LoopScrollAvatar;
import com.dalsalor.yiyuan.dialog.GameInfoDrainageWebDialog;
import com.dalsalor.yiyuan.dialog.GameShareDialog;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.appapi.LocalServerRule;

/**
 * The game page's rules: a game the server marks taken off (status 2) offers no download, another
 * review order reloads the reviews, a page opened without a game id says so and closes, the roll of
 * players' avatars takes a new list, and the page's share sheet and web pop-up open over it.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePageRulesTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private ActivityController<GameInfoActivity> controller;

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void close() {
        // the page's calls are answered and what it posted runs before it closes, as on a device
        local.settle();
        // and a few frames: views that wait to attach run what they posted (the banner's height) while it is open
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (controller.get().isFinishing()) controller.destroy();
        else controller.pause().stop().destroy();
    }

    /** The page as a game row starts it; one that finishes in onCreate goes no further, as on a device. */
    private GameInfoActivity open(int gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameInfoActivity.class).putExtra("gameId", gameId);
        controller = Robolectric.buildActivity(GameInfoActivity.class, intent).create();
        if (!controller.get().isFinishing()) controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    @Test
    public void gameTakenOffOffersNoDownload() throws Exception {
        View screen = open(1006).getWindow().getDecorView();

        GamePageTest.waitFor(() -> GamePageTest.texts(screen).contains("已下架"));
        List<String> shown = GamePageTest.texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("江湖夜雨", "已下架")));
        assertFalse(shown.toString(), shown.contains("下载(980M)"));
    }

    @Test
    public void choosingTheNewestOrderReloadsTheReviews() throws Exception {
        GameInfoActivity page = open(1001);
        page.binding.tabLayout.getTabAt(1).select();
        GamePageTest.waitFor(() -> page.commentFragment.getView() != null
                && GamePageTest.rowShowing(page.commentFragment.getView(), "画面很棒") != null);
        View reviews = page.commentFragment.requireView();

        // a review another player writes meanwhile shows once the list is asked for again
        Map<String, Object> review = new HashMap<>();
        review.put("objId", 1001);
        review.put("objType", 2);
        review.put("comment", "新版本的舰队编成更灵活了");
        local.server.answer("comment/addorupdatecomment", review);

        reviews.findViewById(R.id.secondFilterText).performClick();
        GamePageTest.waitFor(() -> GamePageTest.rowShowing(reviews, "新版本的舰队编成更灵活了") != null);
        List<String> shown = GamePageTest.texts(reviews);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("最新评价", "新版本的舰队编成更灵活了")));
    }

    @Test
    public void pageWithoutGameIdCloses() throws Exception {
        GameInfoActivity page = open(0);

        GamePageTest.waitFor(() -> GameReviewRulesTest.latestToast() != null);
        assertEquals("游戏id错误", GameReviewRulesTest.latestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void avatarRollTakesAShorterListAgain() throws Exception {
        GameInfoActivity page = open(1001);
        local.settle();
        LoopScrollAvatar roll = page.binding.userRoll.userInfo.avatarLooper;

        // two players, then a refresh that lists only one of them
        roll.setLooperImageList(new ArrayList<>(Arrays.asList(new DownUserInfo("a.png"), new DownUserInfo("b.png"))));
        roll.setLooperImageList(new ArrayList<>(Collections.singletonList(new DownUserInfo("a.png"))));
        assertEquals(3, roll.getChildCount());
    }

    @Test
    public void shareSheetCopiesTheGameLink() throws Exception {
        GameInfoActivity page = open(1001);
        GameShareDialog sheet = new GameShareDialog(page) {};
        sheet.shareBean = new ShareBean.Builder().setFromType(1).setUrl("https://example.com/game/1001").build();
        sheet.show();
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));

        // the fifth option of the menu copies the link
        ((ViewGroup) sheet.findViewById(R.id.ll_menu)).getChildAt(4).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/game/1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void drainagePageOpensOverTheGameAndCloses() throws Exception {
        GameInfoActivity page = open(1001);
        GameInfoDrainageWebDialog popUp = new GameInfoDrainageWebDialog(page) {};
        popUp.activity = page;
        popUp.url = "https://example.com/drainage";
        popUp.show();

        assertEquals("https://example.com/drainage", shadowOf((WebView) popUp.binding.webView).getLastLoadedUrl());
        popUp.closeDialog();
        assertFalse(popUp.isShowing());
    }
}
