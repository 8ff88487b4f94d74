package com.dalsalor.yiyuan.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.main.home.activity.MainActivity;
import com.dalsalor.yiyuan.main.splash.AppStartTest;
import com.dalsalor.yiyuan.main.search.activity.SearchActivity;
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter;
import com.welvezo.youxiaofugdtyz01.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.appapi.LocalServerRule;
import support.core.ui.tab.TabFragmentManager;

/**
 * The home tab's search button opens SearchActivity, which shows the server's hot keys as tags; a keyword
 * lists only the games whose names hold it, drawn as rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStartTest.ShadowXml.class)
public class SearchFromHomeTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void homeSearchShowsHotKeysAndAKeywordListsOnlyTheMatchingGames() throws Exception {
        // The tab fragments are kept in a process-wide manager; an earlier test's MainActivity may hold them.
        TabFragmentManager.getInstance().clearFragments();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServerRule.idleUntil(() -> main.findViewById(R.id.searchButton) != null);
        main.findViewById(R.id.searchButton).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().visible().get();
        View hotKeys = search.findViewById(R.id.hotKeyLayout);
        List<String> keys = Arrays.asList("星海远征", "江湖", "农场", "赛车");
        LocalServerRule.idleUntil(() -> texts(hotKeys).containsAll(keys));
        assertTrue(texts(hotKeys).toString(), texts(hotKeys).containsAll(keys));

        ((EditText) search.findViewById(R.id.search)).setText("星");
        RecyclerView results = find(search.getWindow().getDecorView(), SearchAdapter.class);
        LocalServerRule.idleUntil(() -> results.getChildCount() == 2);
        List<String> shown = texts(results);
        assertTrue(shown.toString(), shown.contains("星海远征") && shown.contains("星际矿工"));
        assertTrue(shown.toString(), !shown.contains("剑影江湖") && !shown.contains("萌宠农场"));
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
