/*
 * View binding whose layout is a single TextView, so rootView and content hold the same view
 * object.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemCommunityReplyFloorTextLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView content;

    public ItemCommunityReplyFloorTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityReplyFloorTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds to the parent when asked. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.item_community_reply_floor_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityReplyFloorTextLayoutBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so the only check is for a null root. A root that is not a
        // TextView fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView content = (TextView) rootView;

        return new ItemCommunityReplyFloorTextLayoutBinding(content, content);
    }
}
