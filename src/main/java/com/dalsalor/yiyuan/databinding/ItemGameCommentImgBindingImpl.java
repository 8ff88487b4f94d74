/*
 * Loads the bound commentImage string into the root RoundImageView. setCommentImage sets bit 1 and
 * requests a rebind; invalidateAll sets bit 2 for a full refresh. executeBindings snapshots and
 * clears the bits under the lock and calls ImageBindings.loadImage when either bit is set, passing
 * null as the third argument.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;

import app.common.base.binding.ImageBindings;

public class ItemGameCommentImgBindingImpl extends ItemGameCommentImgBinding {
   /**
    * Null because the root image view is the only view, so no extra id-to-slot entries are needed.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = null;
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public long mDirtyFlags = -1L;

   public ItemGameCommentImgBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      // A single slot, since bindings[0] is the root view.
      this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
   }

   public ItemGameCommentImgBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      super(component, root, 0, (RoundImageView)bindings[0]);
      // Clears the binding tag mapBindings used to find the view.
      this.commentImageView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String commentImage = this.mCommentImage;
      // Mask 3 matches an image change (1) or a full refresh (2), so the load also runs once after
      // construction.
      if ((dirtyFlags & 3L) != 0L) {
         ImageBindings.loadImage(this.commentImageView, commentImage, null);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment replaces a pending bit 1, which mask 3 still covers.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setCommentImage(@Nullable String commentImage) {
      this.mCommentImage = commentImage;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 193 is the id setVariable routes to setCommentImage.
      this.notifyPropertyChanged(193);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      if (193 == variableId) {
         this.setCommentImage((String)variable);
      } else {
         handled = false;
      }

      return handled;
   }
}
