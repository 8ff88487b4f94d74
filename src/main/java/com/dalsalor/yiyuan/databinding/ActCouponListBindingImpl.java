/*
 * Concrete binding for act_coupon_list that turns the loading and empty flags into view
 * visibility. The setters record which flag changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and updates only the views whose
 * inputs changed. invalidateAll marks everything dirty, and the constructor calls it so the first
 * pass applies both flags.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActCouponListBindingImpl extends ActCouponListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here: mapBindings
    // fills them from the views' binding tags, which the constructor later clears with
    // setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleLayout, 3);
    sViewsWithIds.put(R.id.tv_selected_info, 4);
    sViewsWithIds.put(R.id.content_group, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.empty, 7);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final View mboundView1;

  public ActCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, one entry for each slot from 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (com.dalsalor.yiyuan.custom.LoadRecyclerView) bindings[6]
        , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.tvLoading.setTag(null);
    setRootTag(root);
    // Marks all bindings dirty and schedules the first pass, so views reflect the initial false
    // values of both flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces any pending bits with the 0x4 bit alone. Both masks
        // in executeBindings include 0x4, so the next pass updates every view.
        mDirtyFlags = 0x4L;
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
    // Variable id 50 routes to setLoading and 82 to setEmpty; any other id returns false. Unboxing
    // a null value throws NullPointerException, and a non-Boolean value throws ClassCastException.
    if (50 == variableId) {
      setLoading((boolean) variable);
    }
    else if (82 == variableId) {
      setEmpty((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers registered for id 50 are told of the change, then requestRebind schedules a later
    // executeBindings pass.
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setEmpty(boolean Empty) {
    this.mEmpty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter called during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    boolean empty = mEmpty;
    // For example, setLoading(true) sets 0x1. Then 0x1 & 0x6 is 0, so mboundView1 is skipped,
    // while 0x1 & 0x5 is 1, so only tvLoading gets updated.
    if ((dirtyFlags & 0x6L) != 0) {
      VisibilityBindingAdapter.setVisible(this.mboundView1, empty);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      VisibilityBindingAdapter.setVisible(this.tvLoading, loading);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): empty
      flag 2 (0x4L): null
    flag mapping end*/
}
