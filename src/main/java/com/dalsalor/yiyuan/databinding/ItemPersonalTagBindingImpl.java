/*
 * Loads the bound tag string into the item's single ImageView. setTag records the value, sets bit
 * 0x1 and requests a rebind. executeBindings clears the bits and reloads the image when either the
 * tag bit or the invalidate-all bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.binding.ImageBindings;

public class ItemPersonalTagBindingImpl extends ItemPersonalTagBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts and no id-mapped views; the only view, the root ImageView in
    // slot 0, is found by tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // bit 0: tag changed, bit 1: invalidate all
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.ImageView tagImage;

  public ItemPersonalTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemPersonalTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
      );
    this.tagImage = (android.widget.ImageView) bindings[0];
    // Clears the tag that was used to find the view during mapping.
    this.tagImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is accepted; any other id returns false.
    if (56 == variableId) {
        setTag((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTag(@Nullable java.lang.String Tag) {
    this.mTag = Tag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset under the lock, so a setTag during binding triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tag = mTag;

    // Mask 0x3 covers both bits. A null tag is still handed to loadImage.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageBindings.loadImage(this.tagImage, tag, null);
    }
  }
}
