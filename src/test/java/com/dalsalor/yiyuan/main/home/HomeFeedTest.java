package com.dalsalor.yiyuan.main.home;

import static com.dalsalor.yiyuan.main.home.Screens.list;
import static com.dalsalor.yiyuan.main.home.Screens.scrollThrough;
import static com.dalsalor.yiyuan.main.home.Screens.shows;
import static com.dalsalor.yiyuan.main.home.Screens.texts;
import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;

import stub.appapi.LocalServerRule;

/**
 * The home tab's recommended feed: home/getTemplates gives the pages (one tab a template), and the
 * recommended page draws the cards of getHomeCardPage with their games as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Before
    public void freshStart() throws InterruptedException {
        Screens.freshStart();
    }

    @Test
    public void homeTabShowsTheTemplatePagesAndTheCardsGames() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(() -> list(root, RecommendListAdapter.class) != null
                && texts(list(root, RecommendListAdapter.class)).contains("星海远征 全新赛季"));
        assertTrue(texts(root).toString(), shows(root, "推荐", "排行", "新游预约", "新游"));

        // the page's first banner, then its cards with their games as the user scrolls down
        Set<String> seen = scrollThrough(list(root, RecommendListAdapter.class));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("星海远征 全新赛季",
                "热门推荐", "星海远征", "剑影江湖", "极速赛道", "轻松休闲", "萌宠农场", "星际矿工", "新游抢先", "江湖夜雨")));
    }
}
