/*
 * View binding for a reply floor item that holds the root, a picture RecyclerView and the content
 * text. bind looks up rv_reply_floor_pic and then tv_content, and throws NullPointerException
 * naming the first one that is missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemCommunityReplyFloorLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvReplyPic;

    @NonNull
    public final TextView tvContent;

    public ItemCommunityReplyFloorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvReplyPic, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.rvReplyPic = rvReplyPic;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityReplyFloorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent's layout params apply either way, then attaches by hand.
        // Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_community_reply_floor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityReplyFloorLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view with id rv_reply_floor_pic is stored in the field rvReplyPic.
            id = R.id.rv_reply_floor_pic;
            RecyclerView rvReplyPic = (RecyclerView) rootView.findViewById(id);
            if (rvReplyPic == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemCommunityReplyFloorLayoutBinding((ConstraintLayout) rootView, rvReplyPic, tvContent);
        }
        // id still holds the id of the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
