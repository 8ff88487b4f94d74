/*
 * View holder for the item_game_community_content layout. It exposes the avatar, name, date and
 * content views, a separate root view, and a nested GameInfoCommentImgBinding for the comment
 * images. It also holds a bindable comment and an expanded flag, both set through abstract
 * setters. Callers create it with inflate; the constructor registers the nested binding as
 * contained in this one, so this binding owns its rebinds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.CommunityComment;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGameCommunityContentBinding extends ViewDataBinding {
   @NonNull
   public final RoundImageView avatarView;
   @Bindable
   public CommunityComment mComment;
   @Bindable
   public Boolean mExpanded;
   /**
    * Separate from the binding's root passed to super; the constructor stores whatever view the
    * caller gives here.
    */
   @NonNull
   public final View rootView;
   @NonNull
   public final TextView tvContent;
   @NonNull
   public final TextView tvDate;
   @NonNull
   public final TextView tvName;
   @NonNull
   public final GameInfoCommentImgBinding viewCommentImage;

   public ItemGameCommunityContentBinding(Object bindingComponent, View root, int localFieldCount, View rootView, GameInfoCommentImgBinding viewCommentImage, RoundImageView avatarView, TextView tvContent, TextView tvDate, TextView tvName) {
      super(bindingComponent, root, localFieldCount);
      this.rootView = rootView;
      this.viewCommentImage = viewCommentImage;
      // Registers the included binding as contained in this one, so its rebinds are driven through
      // this binding rather than on their own.
      this.setContainedBinding(viewCommentImage);
      this.avatarView = avatarView;
      this.tvContent = tvContent;
      this.tvDate = tvDate;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the default DataBindingComponent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // The cast requires the binding class that inflateInternal builds for
      // R.layout.item_game_community_content to be this type or a subclass of it.
      return (ItemGameCommunityContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_community_content, parent, attachToParent, component);
   }

   public abstract void setComment(@Nullable CommunityComment comment);

   /**
    * Nullable Boolean; how null is treated is decided by the implementing subclass.
    */
   public abstract void setExpanded(@Nullable Boolean expanded);
}
