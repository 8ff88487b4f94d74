package com.dalsalor.yiyuan.main.classify;

import static com.dalsalor.yiyuan.main.home.Screens.list;
import static com.dalsalor.yiyuan.main.home.Screens.shows;
import static com.dalsalor.yiyuan.main.home.Screens.tap;
import static com.dalsalor.yiyuan.main.home.Screens.texts;
import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.main.category.adapter.ChoiceGameAdapter;
import com.dalsalor.yiyuan.main.category.adapter.ClassSubListAdapter;
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagAdapter;
import com.dalsalor.yiyuan.main.category.fragment.ClassOpenServerFragment;
import com.dalsalor.yiyuan.main.category.fragment.ClassifyTagFragment;
import com.dalsalor.yiyuan.main.category.viewmodel.TagListViewModel;
import com.dalsalor.yiyuan.main.home.Screens;
import com.dalsalor.yiyuan.custom.classify.ClassifyNavCardAdapter;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.RecentTestAdapter;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.appapi.LocalServerRule;

/**
 * The classify tab's tag page: the server's tags in the left column, and the games that carry the tag
 * picked when it opens. A tag of the classify card, on the home page and on the tab's 精选 page, opens ClassifyActivity
 * on that tag's games. The 开测 list
 * pages to its end and reloads when pulled down.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Before
    public void freshStart() throws InterruptedException {
        Screens.freshStart();
    }

    /** The games the server gives each tag, and one game it does not. */
    private static final Map<String, List<String>> GAMES = new LinkedHashMap<>();

    static {
        GAMES.put("休闲", Arrays.asList("萌宠农场", "星际矿工", "极速赛道"));
        GAMES.put("科幻", Arrays.asList("星海远征", "星际矿工", "剑影江湖"));
    }

    /** Waits until the shown game list draws the tag's two games, and checks it leaves the third out. */
    private static void assertListsGamesOf(View root, String tag) throws InterruptedException {
        List<String> games = GAMES.get(tag);
        waitFor(() -> list(root, ClassSubListAdapter.class) != null
                && shows(list(root, ClassSubListAdapter.class), games.get(0), games.get(1)));
        RecyclerView rows = list(root, ClassSubListAdapter.class);
        assertTrue(tag + ": " + texts(rows), shows(rows, games.get(0), games.get(1)));
        assertFalse(tag + ": " + texts(rows), texts(rows).contains(games.get(2)));
    }

    @Test
    public void classifyTabShowsTheTagsAndThePickedTagsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.mBinding.classifyNavLayout.performClick();
        tap(root, "分类");

        waitFor(() -> list(root, ClassifyTagAdapter.class) != null
                && shows(list(root, ClassifyTagAdapter.class), "科幻", "策略", "角色扮演", "休闲"));
        RecyclerView tags = list(root, ClassifyTagAdapter.class);
        assertTrue(texts(root).toString(), tags != null && shows(tags, "科幻", "策略", "角色扮演", "休闲"));
        // the first tag is picked when the page opens
        assertListsGamesOf(root, "科幻");
        // a second tag picked moves the pager to its page, which lists that tag's games
        tap(tags, "休闲");
        assertListsGamesOf(root, "休闲");

        // a game of the list opens its page, which keeps the tag page as its download source
        GameInfoActivity.lastClickTime = 0;
        tap(list(root, ClassSubListAdapter.class), "萌宠农场");
        Parcel sent = Parcel.obtain();
        shadowOf(main).getNextStartedActivity().writeToParcel(sent, 0);
        sent.setDataPosition(0);
        GameInfoActivity page = Robolectric.buildActivity(GameInfoActivity.class, Intent.CREATOR.createFromParcel(sent)).setup().get();
        assertEquals(new GrowingData("3", "分类", "1003", "萌宠农场"), page.growingData);
    }

    /** The first fragment of the type among the fragments of fm and theirs, at any depth. */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void tagsLoadedAgainInAnotherOrderShowEachTagsOwnGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.mBinding.classifyNavLayout.performClick();
        tap(root, "分类");
        waitFor(() -> list(root, ClassifyTagAdapter.class) != null && shows(list(root, ClassifyTagAdapter.class), "休闲"));
        assertListsGamesOf(root, "科幻");
        tap(list(root, ClassifyTagAdapter.class), "休闲");
        assertListsGamesOf(root, "休闲");

        // the tags load again with a new fixed tag 动作, which goes ahead of them, so every tag moves one place down
        ClassifyTagFragment tagPage = fragment(main.getSupportFragmentManager(), ClassifyTagFragment.class);
        new ViewModelProvider(tagPage).get(TagListViewModel.class).setData(BaseDataListModel.Companion.onSuccess(Arrays.asList(
                new GameTagBean(1, "策略", 10, 1, false), new GameTagBean(2, "角色扮演", 9, 1, false),
                new GameTagBean(3, "休闲", 8, 1, false), new GameTagBean(4, "科幻", 7, 0, false),
                new GameTagBean(5, "动作", 6, -1, false))));
        waitFor(() -> shows(list(root, ClassifyTagAdapter.class), "动作"));
        assertTrue(texts(root).toString(), shows(list(root, ClassifyTagAdapter.class), "动作", "角色扮演"));

        // 角色扮演 now stands where 休闲 stood: its page lists its own games, not 休闲's
        tap(list(root, ClassifyTagAdapter.class), "角色扮演");
        waitFor(() -> list(root, ClassSubListAdapter.class) != null
                && shows(list(root, ClassSubListAdapter.class), "剑影江湖", "江湖夜雨"));
        RecyclerView rows = list(root, ClassSubListAdapter.class);
        assertTrue(texts(root).toString(), rows != null && shows(rows, "剑影江湖", "江湖夜雨"));
        assertFalse(texts(rows).toString(), texts(rows).contains("萌宠农场"));
    }

    @Test
    public void homeClassifyCardShowsTheTagsAndATagOpensThatTagsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> list(root, RecommendListAdapter.class) != null);
        classifyCardTagOpensItsGames(main, list(root, RecommendListAdapter.class));
    }

    @Test
    public void choicePageClassifyCardShowsTheTagsAndATagOpensThatTagsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.mBinding.classifyNavLayout.performClick();
        // the 精选 page opens first: its cards show their games
        waitFor(() -> list(root, ChoiceGameAdapter.class) != null && shows(list(root, ChoiceGameAdapter.class), "轻松休闲", "萌宠农场"));
        classifyCardTagOpensItsGames(main, list(root, ChoiceGameAdapter.class));
    }

    /** Scrolls the cards to the classify card, whose tags show; its 休闲 opens ClassifyActivity on that tag's games. */
    private static void classifyCardTagOpensItsGames(MainActivity main, RecyclerView feed) throws InterruptedException {
        for (int i = 0; i < 40 && list(feed, ClassifyNavCardAdapter.class) == null; i++) {
            feed.scrollBy(0, feed.getHeight() / 2);
            waitFor(() -> !feed.isLayoutRequested());
        }
        // the card came up from the bottom: a little more, and its tags are above the screen's end
        feed.scrollBy(0, feed.getHeight() / 4);
        waitFor(() -> !feed.isLayoutRequested());
        RecyclerView tags = list(feed, ClassifyNavCardAdapter.class);
        assertTrue(texts(feed).toString(), tags != null && shows(tags, "策略", "角色扮演", "休闲", "科幻"));
        tap(tags, "休闲");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), next.getComponent().getClassName());

        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, next).setup().get();
        assertListsGamesOf(classify.getWindow().getDecorView(), "休闲");
    }

    @Test
    public void openTestListPagesToItsEndAndReloadsWhenPulled() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.mBinding.classifyNavLayout.performClick();
        tap(root, "开测");

        waitFor(() -> list(root, RecentTestAdapter.class) != null && shows(list(root, RecentTestAdapter.class), "星海远征"));
        RecyclerView rows = list(root, RecentTestAdapter.class);
        // the second page comes empty: the footer says there is no more
        Collection<String> seen = Screens.scrollThrough(rows);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("星海远征", "江湖夜雨", "没有更多了~")));

        // pulled down with the server gone, the list asks again and has no games to show
        local.server.stop();
        rows.scrollToPosition(0);
        waitFor(() -> !rows.canScrollVertically(-1));
        View pulled = (View) rows.getParent();
        long now = SystemClock.uptimeMillis();
        float[] ys = {10, 400, 1200, 1200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) pulled.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        waitFor(() -> !rows.isShown());
        assertFalse(texts(root).toString(), rows.isShown());
    }

    @Test
    public void openServerGamesAskForAFailedNextPageAgain() throws Exception {
        ClassifyActivity host = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        ClassOpenServerFragment games = new ClassOpenServerFragment();
        Bundle args = new Bundle();
        args.putBoolean("openServer", true);
        games.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, games).commitNow();
        waitFor(() -> games.binding.recyclerView.getAdapter() != null && shows(games.binding.recyclerView, "星海远征"));
        assertTrue(texts(games.binding.recyclerView).toString(), shows(games.binding.recyclerView, "星海远征"));

        // the list reaches its end with the server gone: the next page fails
        local.server.stop();
        games.binding.recyclerView.loadListener.onLoad();
        waitFor(() -> games.pageNo == 1);
        // so the next load-more asks for that page again, not the one after it
        assertEquals(1, games.pageNo);
    }

    @Test
    public void aLinkToTheOpenTestPageShowsTheOpenTestList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.mBinding.classifyNavLayout.performClick();
        // the 精选 page opens first
        waitFor(() -> list(root, ChoiceGameAdapter.class) != null);

        // a home link of type 5 (开测), as JumpHelper posts it under "home_to_new_class"
        main.jumpClassSubPage(5);
        waitFor(() -> list(root, RecentTestAdapter.class) != null && shows(list(root, RecentTestAdapter.class), "星海远征"));
        RecyclerView rows = list(root, RecentTestAdapter.class);
        assertTrue(texts(root).toString(), rows != null && shows(rows, "星海远征"));
    }
}
