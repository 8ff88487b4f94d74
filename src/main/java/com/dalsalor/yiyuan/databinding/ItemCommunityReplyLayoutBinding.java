/*
 * View binding for a top-level reply item. It follows the floor-detail binding but adds a
 * WrapContentRecyclerView for child replies. bind checks seven ids in a fixed order and wraps
 * include_bottom in a CommunityReplyBottomButtonLayoutBinding. It builds the binding only if every
 * view is found; otherwise it throws NullPointerException with the missing view's resource name.
 * The fields keep the root, the nested bottom binding, the child-reply list, the picture list and
 * the content text.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.main.home.view.WrapContentRecyclerView;
import com.welvezo.youxiaofugdtyz01.R;

public final class ItemCommunityReplyLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommunityReplyBottomButtonLayoutBinding includeBottom;

    @NonNull
    public final WrapContentRecyclerView rvChildReply;

    @NonNull
    public final RecyclerView rvReplyPic;

    @NonNull
    public final TextView tvContent;

    /**
     * All arguments come from bind, in its lookup order, after each has been checked for null.
     */
    public ItemCommunityReplyLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContentGroup, @NonNull CommunityReplyBottomButtonLayoutBinding includeBottom, @NonNull WrapContentRecyclerView rvChildReply,
            @NonNull RecyclerView rvReplyPic, @NonNull Space spaceContentBottom, @NonNull TextView tvContent, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.includeBottom = includeBottom;
        this.rvChildReply = rvChildReply;
        this.rvReplyPic = rvReplyPic;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so layout params come from the parent, then adds the
        // view only if attachToParent is true. A null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.item_community_reply_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityReplyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is updated before each lookup, so breaking out leaves it set to the
        // first view that was not found.
        missingId: {
            id = R.id.cl_content_group;
            ConstraintLayout clContentGroup = (ConstraintLayout) rootView.findViewById(id);
            if (clContentGroup == null) {
                break missingId;
            }

            id = R.id.include_bottom;
            View includeBottom = rootView.findViewById(id);
            if (includeBottom == null) {
                break missingId;
            }
            // Built as soon as include_bottom is found, before the later checks, so this nested
            // bind runs even if a later view is missing.
            CommunityReplyBottomButtonLayoutBinding binding = CommunityReplyBottomButtonLayoutBinding.bind(includeBottom);

            id = R.id.rv_child_reply;
            // The view with id rv_child_reply must be a WrapContentRecyclerView, or the cast
            // throws ClassCastException.
            WrapContentRecyclerView rvChildReply = (WrapContentRecyclerView) rootView.findViewById(id);
            if (rvChildReply == null) {
                break missingId;
            }

            id = R.id.rv_reply_pic;
            RecyclerView rvReplyPic = (RecyclerView) rootView.findViewById(id);
            if (rvReplyPic == null) {
                break missingId;
            }

            id = R.id.space_content_bottom;
            Space spaceContentBottom = (Space) rootView.findViewById(id);
            if (spaceContentBottom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemCommunityReplyLayoutBinding((ConstraintLayout) rootView, clContentGroup,
                    binding, rvChildReply,
                    rvReplyPic, spaceContentBottom, tvContent, viewBottom);
        }
        // Converts the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
