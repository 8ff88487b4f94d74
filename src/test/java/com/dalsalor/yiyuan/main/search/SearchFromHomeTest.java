package com.dalsalor.yiyuan.main.search;

import static com.dalsalor.yiyuan.main.home.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.main.home.Screens;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.search.adapter.HotSearchRecommendAdapter;
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.appapi.LocalServerRule;

/**
 * The home tab's search button opens SearchActivity, which shows the server's hot keys as tags; a keyword
 * lists only the games whose names hold it, drawn as rows; a keyword that matches none says so and lists
 * recommended games; an empty keyword goes back to the hot keys.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFromHomeTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /** The search screen opened from the home tab's search button, once it shows the server's hot keys. */
    private static SearchActivity openSearchFromHome() throws InterruptedException {
        Screens.freshStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.searchButton) != null);
        main.findViewById(R.id.searchButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().visible().get();
        View hotKeys = search.findViewById(R.id.hotKeyLayout);
        waitFor(() -> texts(hotKeys).containsAll(KEYS));
        assertTrue(texts(hotKeys).toString(), texts(hotKeys).containsAll(KEYS));
        return search;
    }

    private static final List<String> KEYS = Arrays.asList("星海远征", "江湖", "农场", "赛车");

    @Test
    public void homeSearchShowsHotKeysAndAKeywordListsOnlyTheMatchingGames() throws Exception {
        SearchActivity search = openSearchFromHome();

        ((EditText) search.findViewById(R.id.search)).setText("星");
        RecyclerView results = find(search.getWindow().getDecorView(), SearchAdapter.class);
        waitFor(() -> results.getChildCount() == 2);
        List<String> shown = texts(results);
        assertTrue(shown.toString(), shown.contains("星海远征") && shown.contains("星际矿工"));
        assertTrue(shown.toString(), !shown.contains("剑影江湖") && !shown.contains("萌宠农场"));
        List<String> screen = texts(search.getWindow().getDecorView());
        assertFalse(screen.toString(), screen.contains("没有找到“星”，为你推荐以下游戏"));
    }

    @Test
    public void aKeywordThatMatchesNothingSaysSoAndListsRecommendedGames() throws Exception {
        SearchActivity search = openSearchFromHome();
        View screen = search.getWindow().getDecorView();

        ((EditText) search.findViewById(R.id.search)).setText("云");
        waitFor(() -> texts(screen).containsAll(Arrays.asList("没有找到“云”，为你推荐以下游戏", "口碑佳作", "剑影江湖")));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("没有找到“云”，为你推荐以下游戏"));
        List<String> recommended = texts(find(screen, HotSearchRecommendAdapter.class));
        assertTrue(recommended.toString(), recommended.containsAll(Arrays.asList("热门新游", "江湖夜雨", "口碑佳作", "剑影江湖")));
    }

    @Test
    public void anEmptyKeywordKeepsTheHotKeyView() throws Exception {
        SearchActivity search = openSearchFromHome();
        EditText input = search.findViewById(R.id.search);
        RecyclerView results = find(search.getWindow().getDecorView(), SearchAdapter.class);
        input.setText("星");
        waitFor(() -> results.isShown() && results.getChildCount() == 2);

        input.setText("  ");
        waitFor(() -> !results.isShown());
        assertFalse(results.isShown());
        View hotKeys = search.findViewById(R.id.hotKeyLayout);
        assertTrue(hotKeys.isShown());
        assertTrue(texts(hotKeys).toString(), texts(hotKeys).containsAll(KEYS));
    }

    @Test
    public void theBackArrowClosesTheSearchScreen() throws Exception {
        SearchActivity search = openSearchFromHome();
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }

    /** The texts drawn under a view (its shown TextViews). */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The list under a view whose adapter is of the given class. */
    private static RecyclerView find(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }
}
