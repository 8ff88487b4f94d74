/*
 * View holder for the item_game_comment_img layout, whose only view is a RoundImageView, with one
 * bindable image string. Callers create it with inflate and call setCommentImage; the subclass
 * loads that image on the next rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGameCommentImgBinding extends ViewDataBinding {
   @Bindable
   public String mCommentImage;
   /**
    * In the subclass this is slot 0 of the bindings array, i.e. the layout's root view itself.
    */
   @NonNull
   public final RoundImageView commentImageView;

   public ItemGameCommentImgBinding(Object bindingComponent, View root, int localFieldCount, RoundImageView commentImageView) {
      super(bindingComponent, root, localFieldCount);
      this.commentImageView = commentImageView;
   }

   @NonNull
   public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates to the four-argument overload with the default DataBindingComponent.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
      // The cast requires the binding class that inflateInternal builds for
      // R.layout.item_game_comment_img to be this type or a subclass of it.
      return (ItemGameCommentImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_game_comment_img, parent, attachToParent, component);
   }

   public abstract void setCommentImage(@Nullable String commentImage);
}
