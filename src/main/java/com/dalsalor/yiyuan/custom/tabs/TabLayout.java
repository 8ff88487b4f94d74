package com.dalsalor.yiyuan.custom.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, scrollable or fixed, with a line under the selected one. It can follow a
 * ViewPager: the titles of the pager's adapter (also one set later) become the tabs, and paging and
 * tab clicks select each other.
 */
public class TabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its text, its place in the row and its view. */
    public static class Tab {
        private CharSequence text;
        private int position = -1;
        @Nullable
        private TabLayout parent;
        public TabView tabView;

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (tabView != null) {
                tabView.titleView.setText(text);
            }
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position;
        }
    }

    /** The view of a tab: an icon (hidden unless set) and the title. */
    public class TabView extends LinearLayout {
        public final ImageView iconView;
        public final TextView titleView;
        private final Tab tab;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // 6dp a side: four titles of four characters fit a 360dp bar beside its search icon
            int padding = dp(6);
            setPadding(padding, 0, padding, 0);
            iconView = new ImageView(context);
            iconView.setVisibility(GONE);
            addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            titleView.setMaxLines(1);
            titleView.setText(tab.text);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> selectTab(this.tab));
        }
    }

    private final LinearLayout tabStrip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    private Tab selectedTab;
    private int tabMode = MODE_FIXED;
    private int tabTextColor = Color.parseColor("#666666");
    private int selectedTabTextColor = Color.parseColor("#333333");
    @Nullable
    private ViewPager viewPager;
    @Nullable
    private PagerAdapter pagerAdapter;
    private final DataSetObserver pagerAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    /** An adapter set on the pager after setupWithViewPager: its titles become the tabs. */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        pagerAdapter = newAdapter;
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPagerAdapter();
    };
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < tabs.size() && tabs.get(position) != selectedTab) {
                selectTab(tabs.get(position));
            }
        }
    };

    public TabLayout(@NonNull Context context) {
        this(context, null);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedTabTextColor);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @NonNull
    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.tabView = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(@NonNull Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        tabStrip.addView(tab.tabView, createTabLayoutParams());
        updateTabColors();
        if (setSelected) {
            selectTab(tab);
        }
    }

    private LinearLayout.LayoutParams createTabLayoutParams() {
        if (tabMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void removeAllTabs() {
        tabStrip.removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    /** MODE_SCROLLABLE (0) lets tabs take their own width; MODE_FIXED (1) shares the width out. */
    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : tabs) {
            tab.tabView.setLayoutParams(createTabLayoutParams());
        }
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        tabTextColor = normalColor;
        selectedTabTextColor = selectedColor;
        indicatorPaint.setColor(selectedColor);
        updateTabColors();
        invalidate();
    }

    private void updateTabColors() {
        for (Tab tab : tabs) {
            tab.tabView.titleView.setTextColor(tab == selectedTab ? selectedTabTextColor : tabTextColor);
        }
    }

    void selectTab(@NonNull Tab tab) {
        Tab current = selectedTab;
        if (current == tab) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        updateTabColors();
        if (current != null) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(current);
            }
        }
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        scrollToTab(tab);
        invalidate();
    }

    private void scrollToTab(Tab tab) {
        View view = tab.tabView;
        post(() -> smoothScrollTo(Math.max(0, view.getLeft() - (getWidth() - view.getWidth()) / 2), 0));
    }

    /** Tabs follow the pager's titles, and the pager and the tabs select each other. */
    public void setupWithViewPager(@Nullable ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
            pagerAdapter = null;
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    /** Builds one tab per page of the pager's adapter and selects the pager's current page. */
    public void populateFromPagerAdapter() {
        removeAllTabs();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            selectTab(current);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab == null) {
            return;
        }
        View view = selectedTab.tabView;
        int width = dp(16);
        float centre = view.getLeft() + view.getWidth() / 2f;
        float bottom = getHeight() - dp(2);
        canvas.drawRect(centre - width / 2f, bottom - dp(3), centre + width / 2f, bottom, indicatorPaint);
    }

    /** Bold title for the selected tab, normal for the others. */
    public static void setTabSelectedStyle(@Nullable Tab tab, boolean selected) {
        if (tab == null || tab.tabView == null) {
            return;
        }
        tab.tabView.titleView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** Bold and larger title for the selected tab (its tab widens to fit it); the others go back to normal size. */
    public static void scaleTab(@Nullable Tab tab, boolean selected, float scale) {
        if (tab == null || tab.tabView == null) {
            return;
        }
        setTabSelectedStyle(tab, selected);
        float value = selected ? scale : 1f;
        tab.tabView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 * value);
    }

    /** A light sweeping across the view, over and over. */
    public static void highlight(@NonNull View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
