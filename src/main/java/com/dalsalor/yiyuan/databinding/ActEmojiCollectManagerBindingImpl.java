/*
 * Concrete binding for act_emoji_collect_manager that drives one container's visibility from
 * managerMode. setManagerMode stores the flag, sets dirty bit 0x1, notifies observers and requests
 * a rebind. executeBindings then copies and clears the bits under a lock and calls
 * VisibilityBindingAdapter.setVisible when the flag or the full-invalidate bit 0x2 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActEmojiCollectManagerBindingImpl extends ActEmojiCollectManagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 8 come from ids. Slots 0 and 1, the root and mboundView1, are found from binding
    // tags that the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_manager, 5);
    sViewsWithIds.put(R.id.rv_img, 6);
    sViewsWithIds.put(R.id.tv_top_set, 7);
    sViewsWithIds.put(R.id.tv_delete, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ActEmojiCollectManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the bindings array size, covering slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActEmojiCollectManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings includes, so the
        // first pass applies managerMode.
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
    // Only id 13 is handled; others return false. A null value fails on unboxing with
    // NullPointerException.
    if (13 == variableId) {
      setManagerMode((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setManagerMode(boolean ManagerMode) {
    this.mManagerMode = ManagerMode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of id 13 before scheduling the rebind that updates the view.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock keeps changes made during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean managerMode = mManagerMode;
    // For example, setManagerMode(true) sets 0x1, and 0x1 & 0x3 is nonzero, so setVisible receives
    // mboundView1 and true.
    if ((dirtyFlags & 0x3L) != 0) {
      VisibilityBindingAdapter.setVisible(this.mboundView1, managerMode);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): managerMode
      flag 1 (0x2L): null
    flag mapping end*/
}
