package com.dalsalor.yiyuan.main.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.databinding.GameinfoCommentBindingImpl;
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagActivity;
import com.dalsalor.yiyuan.main.game.activity.GameInfoTagRankActivity;
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity;
import com.dalsalor.yiyuan.main.game.activity.GroupGamesActivity;
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity;
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity;
import com.dalsalor.yiyuan.main.home.Screens;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import qsch.qtech.qtech.user.SessionUtils;
import stub.appapi.LocalServerRule;
import stub.appapi.OnScreen;
import support.core.ui.tab.TabFragmentManager;

/**
 * The game's page and the screens it leads to, each started from the game row the user taps in a list
 * (the home tab's search), against the local server: the page, its reviews and replies, the lists, its
 * open-server list with the reminder bell, and the 648 gift its voucher entry claims.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshTabs() {
        // the tab factory is process-wide; fragments of an earlier test's MainActivity must not be reused
        TabFragmentManager.getInstance().clearFragments();
        GameInfoActivity.lastClickTime = 0;
        // list footers run an endless loading animation; frames come only as the clock is moved on
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeScreens() {
        local.settle();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        SessionUtils.logout(app);
    }

    @Test
    public void gamePageShowsTheServersGame() throws Exception {
        GameInfoActivity page = openGameFromList("星海远征");
        View screen = page.getWindow().getDecorView();

        waitFor(() -> texts(screen).containsAll(Arrays.asList("下载(520M)", "新游榜", "策略", "攻略")));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("星海远征", "8.6", "下载(520M)")));
        // tags, and the tabs: 详情 / 评价 and the one the server's game turns on
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("新游榜", "策略", "科幻", "详情", "评价", "攻略")));

        page.findViewById(R.id.tv_introduce).performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(intro.getWindow().getDecorView()).contains("指挥舰队探索星海，建立星际帝国。"));
        assertTrue(texts(intro.getWindow().getDecorView()).contains("指挥舰队探索星海，建立星际帝国。"));
    }

    @Test
    public void reviewIsWrittenRepliedToAndLiked() throws Exception {
        login();
        GameInfoActivity page = openGameFromList("星海远征");
        page.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> page.commentFragment.getView() != null && rowShowing(page.commentFragment.getView(), "画面很棒") != null);
        View reviews = page.commentFragment.requireView();

        // liking a review changes its count (the server's 2 becomes 3)
        View row = rowShowing(reviews, "画面很棒");
        // its reply shows under it as "name:reply"
        assertTrue(texts(row).toString(), texts(row).contains("小鱼:同感，配乐也好听"));
        row.findViewById(R.id.replyLayout).performClick();
        waitFor(() -> "3".contentEquals(((TextView) row.findViewById(R.id.likeCountText)).getText()));
        assertEquals("3", ((TextView) row.findViewById(R.id.likeCountText)).getText().toString());

        // writing a review: score and text, sent with this game's id, shown in the list
        GameinfoCommentBindingImpl tab = (GameinfoCommentBindingImpl) DataBindingUtil.getBinding(reviews);
        tab.mboundView17.performClick();
        Intent write = shadowOf(page).getNextStartedActivity();
        assertEquals(1001, write.getIntExtra("game_id", -1));
        GameCommentActivity editor = open(GameCommentActivity.class, write);
        rate(editor.binding.sourceView);
        String text = "星海远征的舰队玩法很有深度，推荐给喜欢策略的玩家";
        editor.binding.etContent.setText(text);
        editor.binding.tvCommit.performClick();
        waitFor(() -> editor.isFinishing() && rowShowing(reviews, text) != null);
        assertTrue(editor.isFinishing());
        assertTrue(texts(reviews).toString(), texts(reviews).contains(text));

        // the review's replies, and a reply posted there
        scrollToRow(reviews, "画面很棒").performClick();
        MessageReplayActivity replies = open(MessageReplayActivity.class, shadowOf(page).getNextStartedActivity());
        View thread = replies.getWindow().getDecorView();
        waitFor(() -> textsScrolling(thread).containsAll(Arrays.asList("画面很棒", "同感，配乐也好听", "1条回复")));
        assertTrue(textsScrolling(thread).toString(), textsScrolling(thread).containsAll(Arrays.asList("画面很棒", "同感，配乐也好听", "1条回复")));
        // the bar's reply hint under the thread
        ArrayList<View> hint = new ArrayList<>();
        thread.findViewsWithText(hint, "回复@阿杰", View.FIND_VIEWS_WITH_TEXT);
        hint.get(hint.size() - 1).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_comment)).setText("舰队配乐确实好听");
        box.findViewById(R.id.sendButton).performClick();
        waitFor(() -> textsScrolling(thread).containsAll(Arrays.asList("舰队配乐确实好听", "2条回复")));
        assertTrue(textsScrolling(thread).toString(), textsScrolling(thread).containsAll(Arrays.asList("舰队配乐确实好听", "2条回复")));
    }

    @Test
    public void theRepliesBottomLikeCountLikesTheReview() throws Exception {
        login();
        GameInfoActivity page = openGameFromList("星海远征");
        page.binding.tabLayout.getTabAt(1).select();
        waitFor(() -> page.commentFragment.getView() != null && rowShowing(page.commentFragment.getView(), "画面很棒") != null);
        scrollToRow(page.commentFragment.requireView(), "画面很棒").performClick();
        MessageReplayActivity replies = open(MessageReplayActivity.class, shadowOf(page).getNextStartedActivity());
        TextView likes = replies.findViewById(R.id.tvLikeCount);
        waitFor(() -> "2".contentEquals(likes.getText()));
        assertEquals("2", likes.getText().toString());

        // the bar's count itself (not its thumb icon) likes the review: the server's 2 becomes 3
        likes.performClick();
        waitFor(() -> "3".contentEquals(likes.getText()));
        assertEquals("3", likes.getText().toString());
    }

    @Test
    public void listsFromTheGamePageShowTheServersGames() throws Exception {
        GameInfoActivity page = openGameFromList("星海远征");
        View screen = page.getWindow().getDecorView();
        waitFor(() -> rowShowing(screen, "策略游戏合集") != null && rowShowing(screen, "新游榜") != null);

        // games of a tag, and the tag's ranking
        GameInfoTagActivity tag = openFrom(page, rowShowing(screen, "策略"), GameInfoTagActivity.class);
        assertRows(tag, "星海远征", "极速赛道");
        // the first and second rows show their rank icon and not their number
        for (String name : new String[] {"星海远征", "极速赛道"}) {
            View row = scrollToRow(tag.getWindow().getDecorView(), name);
            assertTrue(name, row.findViewById(R.id.iv_rank_num_icon).isShown() && !row.findViewById(R.id.num).isShown());
        }
        GameInfoTagRankActivity ranking = openFrom(page, rowShowing(screen, "新游榜"), GameInfoTagRankActivity.class);
        assertRows(ranking, "星海远征", "星际矿工", "方块消消乐");
        View rank = ranking.getWindow().getDecorView();
        // a game on sale offers its download, an H5 game its play view
        List<String> onSale = texts(rowShowing(rank, "星海远征"));
        assertTrue(onSale.toString(), onSale.contains("下载") && !onSale.contains("下架"));
        View h5 = rowShowing(rank, "方块消消乐");
        assertTrue(h5.findViewById(R.id.light_view).isShown() && !h5.findViewById(R.id.download_button).isShown());
        // a topic and its games, a group's games
        assertRows(openFrom(page, scrollToRow(screen, "本周新游专题"), GameTopicActivity.class), "本周新游", "星海远征", "极速赛道");
        assertRows(openFrom(page, scrollToRow(screen, "策略游戏合集"), GroupGamesActivity.class), "策略游戏合集", "星海远征", "极速赛道");

        // the image viewer from the game's screenshots
        RecyclerView shots = page.findViewById(R.id.rv_game_info_banner);
        waitFor(() -> shots.getChildCount() > 0);
        ImageReaderActivity viewer = openFrom(page, shots.getChildAt(0).findViewById(R.id.iv), ImageReaderActivity.class);
        assertEquals(Arrays.asList("http://127.0.0.1/img/s1001a.png", "http://127.0.0.1/img/s1001b.png"),
                viewer.getIntent().getStringArrayListExtra("images_url"));
        waitFor(() -> texts(viewer.getWindow().getDecorView()).contains("1/2"));
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("1/2"));
    }

    @Test
    public void openServersListTheGamesServersAndTheBellKeepsAReminder() throws Exception {
        login();
        GameInfoActivity page = openGameFromList("星海远征");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("05-20 10:00 星海3服"));
        page.findViewById(R.id.openServerTimeText).performClick();
        View servers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> rowShowing(servers, "星海4服") != null);
        assertTrue(texts(servers).toString(), texts(servers).containsAll(Arrays.asList("星海3服", "05-20 10:00", "星海4服")));
        assertFalse(texts(servers).contains("江湖12服"));
        // each cell shows its server's name under its time, not 0 px wide
        assertTrue(rowShowing(servers, "星海3服").findViewById(R.id.serverText).getWidth() > 0);
        assertTrue(rowShowing(servers, "星海4服").findViewById(R.id.serverText).getWidth() > 0);
        // the first server bears its 首服 mark, the next none; the servers lie right under the title, no blank band
        ArrayList<View> first = new ArrayList<>();
        ArrayList<View> next = new ArrayList<>();
        rowShowing(servers, "星海3服").findViewsWithText(first, "首服", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        rowShowing(servers, "星海4服").findViewsWithText(next, "首服", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, first.size());
        assertEquals(0, next.size());
        View list = servers.findViewById(R.id.list);
        assertEquals(((ViewGroup) list.getParent()).getChildAt(0).getBottom(), list.getTop());

        rowShowing(servers, "星海3服").findViewById(R.id.iconImage).performClick();
        waitFor(() -> local.server.answer("gamedetail/getnewopenserverlist", Map.<String, Object>of("gameid", 1001)).toString().contains("reserveStatus=1"));
        assertTrue(local.server.answer("gamedetail/getnewopenserverlist", Map.<String, Object>of("gameid", 1001)).toString()
                .matches(".*星海3服.*reserveStatus=1.*星海4服.*reserveStatus=0.*"));
    }

    @Test
    public void openServersOfAGameWithoutServersSayThereAreNone() throws Exception {
        GameInfoActivity page = openGameFromList("萌宠农场");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("下载(210M)"));
        page.findViewById(R.id.openServerTimeText).performClick();
        View servers = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(servers).contains("暂无开服信息"));
        assertTrue(texts(servers).toString(), texts(servers).contains("暂无开服信息"));
    }

    @Test
    public void voucherEntryClaimsTheGames648GiftOnce() throws Exception {
        login();
        // installed, so the claim starts no download
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starsea";
        shadowOf(app.getPackageManager()).installPackage(installed);
        GameInfoActivity page = openGameFromList("星海远征");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("代金券"));
        page.findViewById(R.id.cl_group_voucher).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("礼包码：XH648-7Q2M"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("星海远征648礼包领取成功"));

        Thread.sleep(900);
        page.findViewById(R.id.cl_group_voucher).performClick();
        waitFor(() -> OnScreen.toasts().contains("您已领取过该礼包"));
        assertTrue(OnScreen.toasts().toString(), OnScreen.toasts().contains("您已领取过该礼包"));
    }

    @Test
    public void gameFetchedAgainLeavesItsBannerOneScrollListener() throws Exception {
        GameInfoActivity page = openGameFromList("星海远征");
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("下载(520M)"));
        RecyclerView banner = page.findViewById(R.id.rv_game_info_banner);
        int listening = scrollListeners(banner);

        // the page fetches its game again, as after a login on it or a new intent
        page.reloadGameInfo();
        local.settle();
        assertEquals(listening, scrollListeners(banner));
    }

    /** How many scroll listeners the list calls on each scroll. */
    private static int scrollListeners(RecyclerView list) throws ReflectiveOperationException {
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(list);
        return listeners == null ? 0 : listeners.size();
    }

    private static void assertRows(Activity list, String... names) throws InterruptedException {
        View screen = list.getWindow().getDecorView();
        waitFor(() -> textsScrolling(screen).containsAll(Arrays.asList(names)));
        assertTrue(list.getClass().getSimpleName() + " " + textsScrolling(screen), textsScrolling(screen).containsAll(Arrays.asList(names)));
    }

    /** Taps the view and opens the screen it starts, of the given type. */
    private <T extends Activity> T openFrom(Activity from, View tap, Class<T> type) {
        tap.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * From the home tab's search, the list of games whose names hold the keyword; taps the row that
     * shows the game's name and opens the page it starts.
     */
    private GameInfoActivity openGameFromList(String name) throws Exception {
        // MainActivity stays open: its destroy stops the cloud session, which is no part of this test
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.searchButton) != null);
        main.findViewById(R.id.searchButton).performClick();
        SearchActivity search = open(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search)).setText(name);
        // the hits' row (the start page's hot games may show the name until the hits come)
        View screen = search.getWindow().getDecorView();
        waitFor(() -> Screens.list(screen, SearchAdapter.class) != null
                && rowShowing(Screens.list(screen, SearchAdapter.class), name) != null);
        return openFrom(search, rowShowing(Screens.list(screen, SearchAdapter.class), name), GameInfoActivity.class);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private void login() {
        LoginData login = new LoginData();
        login.setToken("token-game");
        SessionUtils.saveLoginData(app, login);
    }

    /** A press at the star row's right end: the full score. */
    private static void rate(View stars) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0);
        stars.dispatchTouchEvent(down);
        down.recycle();
    }

    /** Moves the main looper's clock on, frame by frame, until the condition holds (about 10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The innermost row of a shown list that draws the text. */
    static View rowShowing(View view, String text) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    View inner = rowShowing(list.getChildAt(i), text);
                    return inner != null ? inner : list.getChildAt(i);
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row showing the text, scrolling the shown lists to it row by row; null if none shows it. */
    static View scrollToRow(View view, String text) {
        for (RecyclerView list : lists(view)) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (rowShowing(list, text) != null) return rowShowing(list, text);
            }
        }
        return null;
    }

    /** The texts the user sees scrolling each shown list from its first row to its last. */
    static List<String> textsScrolling(View view) {
        List<String> out = new ArrayList<>(texts(view));
        for (RecyclerView list : lists(view)) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                out.addAll(texts(list));
            }
        }
        return out;
    }

    /** The shown lists below the view, outer ones first (a pager's own list is no list the user scrolls). */
    private static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view instanceof RecyclerView && view.isShown() && !(view.getParent() instanceof ViewPager2)) out.add((RecyclerView) view);
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(lists(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The texts of the shown TextViews below the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
