/*
 * View binding whose only view is the Space at the root of nim_item_bottom_space. inflate always
 * inflates without attaching and then adds the view to the parent itself when asked. bind wraps an
 * existing view after a null check.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class NimItemBottomSpaceBinding implements ViewBinding {
    @NonNull
    public final Space rootView;

    public NimItemBottomSpaceBinding(@NonNull Space space) {
        this.rootView = space;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NimItemBottomSpaceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the Space itself rather than the parent, so
        // bind can cast it; attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.nim_item_bottom_space, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null or this call throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static NimItemBottomSpaceBinding bind(@NonNull View view) {
        if (view != null) {
            // The cast throws ClassCastException if the view is not a Space.
            return new NimItemBottomSpaceBinding((Space) view);
        }
        throw new NullPointerException("rootView");
    }
}
