package app.core.logic.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;

import java.util.List;
import java.util.Locale;

/**
 * Adapters the generated bindings call to show or hide views and to fill the small game labels
 * (score, players, tags).
 */
public class VisibilityBindingAdapter {

    /** Shown when true, gone (no space taken) when false. */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        if (view == null) return;
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shown when true, invisible (space kept) when false. */
    @BindingAdapter("visibleOrInvisible")
    public static void setVisibleOrInvisible(View view, boolean visible) {
        if (view == null) return;
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("enabledState")
    public static void setEnabledState(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
    }

    /** A game score with one decimal, e.g. 8.5. */
    @BindingAdapter("score")
    public static void setScore(TextView view, float score) {
        if (view == null) return;
        view.setText(String.format(Locale.getDefault(), "%.1f", score));
    }

    /** The players count text; the label is gone when there is none. */
    @BindingAdapter("playersNum")
    public static void setPlayersNum(TextView view, String playersNum) {
        if (view == null) return;
        if (TextUtils.isEmpty(playersNum)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(playersNum);
        view.setVisibility(View.VISIBLE);
    }

    /** Game tags in one line: "tag1 | tag2"; gone when there are none. */
    @BindingAdapter("tags")
    public static void setTags(TextView view, List<String> tags) {
        if (view == null) return;
        if (tags == null || tags.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(TextUtils.join(" | ", tags));
        view.setVisibility(View.VISIBLE);
    }

    /** An amount of money in yuan. */
    @BindingAdapter("money")
    public static void bindMoney(TextView view, int money) {
        if (view == null) return;
        view.setText(String.valueOf(money));
    }

    /** The cover of a video item; the video itself is set up when a url is given. */
    @BindingAdapter(value = {"videoUrl", "videoCover"}, requireAll = false)
    public static void setVideoCover(DkPlayerView view, String videoUrl, String cover) {
        if (view == null) return;
        if (!TextUtils.isEmpty(videoUrl)) {
            view.setUp(videoUrl);
        }
        if (!TextUtils.isEmpty(cover)) {
            view.setThumbView(cover);
        }
    }
}
