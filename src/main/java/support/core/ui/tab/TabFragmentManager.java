/*
 * Process-wide cache of tab fragments keyed by tab index, creating each fragment on its first
 * request and reusing it afterward. setCurrentTab records the active tab, which
 * getOrCreateFragment reads to swap the index-4 page from FocusActivityFragment to
 * CommunityMainFragment when the tab is 23. detachFragmentViews pulls cached fragments' views out
 * of their parents, clearFragments empties the cache, and getFragments returns the live map
 * itself.
 */
package support.core.ui.tab;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.dalsalor.yiyuan.base.BTBaseFragment;
import com.dalsalor.yiyuan.main.community.fragment.CommunityMainFragment;
import com.dalsalor.yiyuan.main.home.fragment.ClassFragment;
import com.dalsalor.yiyuan.main.home.fragment.FocusActivityFragment;
import com.dalsalor.yiyuan.main.home.fragment.MyFragment2;
import com.dalsalor.yiyuan.main.home.fragment.RecommendMainFragment;
import com.dalsalor.yiyuan.main.home.fragment.WelfareCenterFragment;

import java.util.HashMap;
import java.util.Map;

public class TabFragmentManager {

    public static TabFragmentManager instance;

    /**
     * Maps tab index to fragment; getFragments returns this same map, so changes made through it
     * change the cache.
     */
    public Map<Integer, BTBaseFragment> fragments = new HashMap<>();

    public int currentTab = 0;

    public void setCurrentTab(int index) {
        currentTab = index;
    }

    public static TabFragmentManager getInstance() {
        if (instance == null) {
            instance = new TabFragmentManager();
        }
        return instance;
    }

    public Fragment getFragment(int index) {
        // Returns null when no fragment is cached under this index.
        if (!fragments.containsKey(index)) {
            return null;
        }
        return fragments.get(index);
    }

    public void clearFragments() {
        fragments.clear();
    }

    public void detachFragmentViews() {
        for (BTBaseFragment fragment : fragments.values()) {
            View view = fragment.getView();
            // A fragment with no view or no parent is skipped, and the loop goes on to the rest.
            if (view == null) {
                continue;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                continue;
            }
            // Only a ViewGroup parent can remove a child, so views under any other parent stay
            // attached.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public Map<Integer, BTBaseFragment> getFragments() {
        return fragments;
    }

    /**
     * Synchronized on the manager, so two concurrent callers of this method for an uncached index
     * cannot both create and store a fragment.
     */
    public synchronized BTBaseFragment getOrCreateFragment(int currentIndex) {
        // The field is public, so it may have been set to null from outside; a fresh map is made
        // in that case.
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        BTBaseFragment result = fragments.get(currentIndex);
        if (result == null) {
            // Only indexes 0 to 4 have fragments; any other index, such as 7, returns null and
            // caches nothing.
            if (currentIndex == 0) {
                result = RecommendMainFragment.Companion.newInstance();
            } else if (currentIndex == 1) {
                //游戏分类
                result = ClassFragment.Companion.newInstance();
            } else if (currentIndex == 2) {
                result = WelfareCenterFragment.Companion.newInstance();
            } else if (currentIndex == 3) {
                result = new MyFragment2();
            } else if (currentIndex == 4) {
                result = FocusActivityFragment.Companion.newInstance();
            }
            if (result != null) {
                fragments.put(currentIndex, result);
            }
        } else if (currentIndex == 4) {
            // Swap the focus page for the community page when tab 23 is active
            if (result instanceof FocusActivityFragment && currentTab == 23) {
                // The old focus fragment is dropped from the cache; later calls get the
                // CommunityMainFragment even if currentTab changes back, since the swap only
                // checks for a FocusActivityFragment.
                fragments.remove(currentIndex);
                result = CommunityMainFragment.Companion.newInstance();
                fragments.put(currentIndex, result);
            }
        }
        return result;
    }
}
