/*
 * Holds typed references to the views of the community reply user-info layout, so callers can
 * reach the avatar, frame image, more and official icons, header container, medal and user-title
 * lists and user name without their own lookups. Callers either inflate the layout through one of
 * the inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * finds every required child by id and builds the holder. The holder keeps no state beyond these
 * references and the root view that getRoot returns.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.welvezo.youxiaofugdtyz01.R;

public final class CommunityReplyUserInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final ImageView ivFrameImg;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivOfficial;
    @NonNull
    public final ConstraintLayout llHead;
    @NonNull
    public final RecyclerView rvMedal;
    @NonNull
    public final UserTitleRecycleView rvUserTitle;
    /**
     * The view passed to bind. When the holder came from inflate, this is the top of the inflated
     * layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvUser;

    /**
     * Takes every view that bind checks for, including the header content layout and the space,
     * but stores only the ones exposed as fields.
     */
    public CommunityReplyUserInfoLayoutBinding(@NonNull View view, @NonNull RoundImageView roundImageView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull UserTitleRecycleView userTitleRecycleView, @NonNull Space space, @NonNull TextView textView) {
        this.rootView = view;
        this.ivAvatar = roundImageView;
        this.ivFrameImg = imageView;
        this.ivMore = imageView2;
        this.ivOfficial = imageView3;
        this.llHead = constraintLayout;
        this.rvMedal = recyclerView;
        this.rvUserTitle = userTitleRecycleView;
        this.tvUser = textView;
    }

    @NonNull
    public static CommunityReplyUserInfoLayoutBinding bind(@NonNull View view) {
        // i always holds the id of the view currently being looked up, so the exception below
        // names the first absent view. For example, if the avatar and frame image are found but
        // the more icon is not, i still equals the more icon's id when the throw runs.
        int i = R.id.iv_avatar;
        RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.iv_avatar);
        if (roundImageView != null) {
            i = R.id.iv_frame_img;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_frame_img);
            if (imageView != null) {
                // This id comes from the game SDK's resource class rather than the app's own, so
                // the layout must contain a view that carries that id.
                i = com.game.sdk.R.id.iv_more;
                ImageView imageView2 = (ImageView) view.findViewById(com.game.sdk.R.id.iv_more);
                if (imageView2 != null) {
                    i = R.id.iv_official;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_official);
                    if (imageView3 != null) {
                        i = R.id.ll_head;
                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.ll_head);
                        if (constraintLayout != null) {
                            i = R.id.ll_head_content;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_head_content);
                            if (linearLayout != null) {
                                i = R.id.rv_medal;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_medal);
                                if (recyclerView != null) {
                                    i = R.id.rv_user_title;
                                    UserTitleRecycleView userTitleRecycleView = (UserTitleRecycleView) view.findViewById(R.id.rv_user_title);
                                    if (userTitleRecycleView != null) {
                                        i = R.id.space;
                                        Space space = (Space) view.findViewById(R.id.space);
                                        if (space != null) {
                                            i = R.id.tv_user;
                                            TextView textView = (TextView) view.findViewById(R.id.tv_user);
                                            if (textView != null) {
                                                // Reached only when all ten lookups returned a view,
                                                // so every constructor argument is non-null here.
                                                return new CommunityReplyUserInfoLayoutBinding(view, roundImageView, imageView, imageView2, imageView3, constraintLayout, linearLayout, recyclerView, userTitleRecycleView, space, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its resource name for the message, so the error
        // names the first absent view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

  @androidx.annotation.NonNull
  public static CommunityReplyUserInfoLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommunityReplyUserInfoLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can shape the root, but attachment is always false
    // here and is done by hand below. When attachToParent is true, the parent must be non-null or
    // addView fails.
    android.view.View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.community_reply_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root always goes through bind, attached or not, so a layout that lacks any
    // required view throws here.
    return bind(root);
  }
}
