/*
 * Wraps an inflated LinearLayout in a view binding that holds only the root, with no child views
 * bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemRecommentCircleTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemRecommentCircleTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommentCircleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent supplies the layout parameters, then adds the
        // view itself if asked; attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_recomment_circle_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommentCircleTitleBinding bind(@NonNull View rootView) {
        // Throws with the message rootView when given null; a root that is not a LinearLayout
        // fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ItemRecommentCircleTitleBinding((LinearLayout) rootView);
    }
}
