/*
 * Wraps the inflated list footer layout, holding its root frame, a loading progress bar and the
 * nested binding of an included "no more" section. Callers either inflate the layout through
 * inflate, which hands the new view to bind, or call bind directly on an existing view. bind
 * resolves each child by id and throws an exception naming the first id it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemNewGameTopicFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final LayoutNoNewGamesBinding noMoreBinding;

    public ItemNewGameTopicFooterBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull LayoutNoNewGamesBinding layoutNoNewGamesBinding) {
        this.rootLayout = frameLayout;
        this.loadingBar = progressBar;
        this.noMoreBinding = layoutNoNewGamesBinding;
    }

    @NonNull
    public static ItemNewGameTopicFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_new_game_topic_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNewGameTopicFooterBinding bind(@NonNull View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.pb_loading;
        ProgressBar progressBar = view.findViewById(R.id.pb_loading);
        if (progressBar != null) {
            id = R.id.vg_no_more;
            View noMoreView = view.findViewById(R.id.vg_no_more);
            if (noMoreView != null) {
                LayoutNoNewGamesBinding noMore = LayoutNoNewGamesBinding.bind(noMoreView);
                return new ItemNewGameTopicFooterBinding((FrameLayout) view, progressBar, noMore);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
