package com.dalsalor.yiyuan.main.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.manager.DemandManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.sq.analytics.Constants2;
import support.core.ui.tab.TabFragmentManager;

/**
 * Test helper for screens that show lists: list footers run an endless loading animation, so the
 * Choreographer is paused and the main looper's clock is moved on frame by frame; and the texts drawn.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Before MainActivity is built: frames come only as the clock is moved on; the tab factory, which
     * is process-wide, holds no fragment of an earlier test's MainActivity; and the switch config,
     * also process-wide, holds this server's answer; and the home templates reach the tab bar once a
     * process, so each test is a fresh start of the app; the session, process-wide too, holds no user
     * that an earlier test logged in.
     */
    public static void freshStart() throws InterruptedException {
        SessionUtils.clearLoginState(RuntimeEnvironment.getApplication());
        ShadowChoreographer.setPaused(true);
        TabFragmentManager.getInstance().clearFragments();
        Constants2.navigatorAwaitsTemplates = true;
        waitFor(() -> {
            DemandManager.Companion.getInstance().requestSwitchConfig();
            return DemandManager.Companion.getInstance().getHasConfig();
        });
    }

    /**
     * Moves the main looper's clock on, frame by frame, until the condition holds (about 10 s at most).
     * Each frame also draws the windows, as a device does: scrolling pagers move on while drawn.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            frame();
            Thread.sleep(50);
        }
        frame();
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (View window : windows()) {
            // windows of an earlier test's activities stay listed; they belong to an older application
            boolean current = window.getContext().getApplicationContext() == RuntimeEnvironment.getApplication();
            if (current && window.isShown() && window.getWidth() > 0) window.draw(canvas);
        }
    }

    /** The root views of the open windows. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the view is shown and some of it lies within the window (a page beside the current one does not). */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The non-empty texts of the TextViews on screen below the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && onScreen(view) && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Whether the view shows all the texts. */
    public static boolean shows(View view, String... wanted) {
        List<String> shown = texts(view);
        for (String w : wanted) {
            if (!shown.contains(w)) return false;
        }
        return true;
    }

    /** Whether the adapter is of the class, or joins one that is. */
    private static boolean holds(RecyclerView.Adapter<?> shown, Class<?> adapter) {
        if (shown instanceof ConcatAdapter) {
            return ((ConcatAdapter) shown).getAdapters().stream().anyMatch(adapter::isInstance);
        }
        return adapter.isInstance(shown);
    }

    /** The list on screen below the view whose adapter is of the given class (or joins one). */
    public static RecyclerView list(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && onScreen(view) && holds(((RecyclerView) view).getAdapter(), adapter)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text below the view: a click on the text or on its nearest clickable parent. */
    public static void tap(View view, String text) throws InterruptedException {
        waitFor(() -> textView(view, text) != null);
        TextView shown = textView(view, text);
        if (shown == null) throw new AssertionError("no shown text " + text + " in " + texts(view));
        View target = shown;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && onScreen(view) && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Scrolls the list down, as a user does, half a screen at a time until its end, and gives the texts
     * its rows drew on the way.
     */
    public static Set<String> scrollThrough(RecyclerView rows) throws InterruptedException {
        Set<String> seen = new LinkedHashSet<>(texts(rows));
        for (int i = 0; i < 40 && rows.canScrollVertically(1); i++) {
            rows.scrollBy(0, Math.max(1, rows.getHeight() / 2));
            waitFor(() -> !rows.isLayoutRequested());
            seen.addAll(texts(rows));
        }
        return seen;
    }
}
