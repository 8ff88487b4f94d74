/*
 * View binding for the floor-detail reply item. inflate builds the layout and bind looks up each
 * required child by id, wrapping the include_bottom view in its own
 * CommunityReplyBottomButtonLayoutBinding. The class keeps the root, that nested binding, the
 * picture list and the content text as fields. bind also requires cl_content_group,
 * space_content_bottom and view_bottom to be present. The first missing view stops the lookup and
 * causes a NullPointerException naming its resource.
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

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemCommunityReplyFloorDetailLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommunityReplyBottomButtonLayoutBinding includeBottom;

    @NonNull
    public final RecyclerView rvReplyPic;

    @NonNull
    public final TextView tvContent;

    /**
     * Every argument comes from bind, which has already checked each view for null.
     */
    public ItemCommunityReplyFloorDetailLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContentGroup, @NonNull CommunityReplyBottomButtonLayoutBinding includeBottom, @NonNull RecyclerView rvReplyPic,
            @NonNull Space spaceContentBottom, @NonNull TextView tvContent, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.includeBottom = includeBottom;
        this.rvReplyPic = rvReplyPic;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommunityReplyFloorDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent still supplies layout params, then adds
        // the view by hand. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_community_reply_floor_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommunityReplyFloorDetailLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is set before each search, so a break leaves id holding the first
        // missing view's id. Lookups run in a fixed order and stop at the first failure.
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
            // The nested binding is created before the remaining checks, so its bind runs even
            // when a later view is missing.
            CommunityReplyBottomButtonLayoutBinding binding = CommunityReplyBottomButtonLayoutBinding.bind(includeBottom);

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

            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new ItemCommunityReplyFloorDetailLayoutBinding((ConstraintLayout) rootView, clContentGroup,
                    binding, rvReplyPic,
                    spaceContentBottom, tvContent, viewBottom);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
