/*
 * Concrete binding for act_edit_post. It collects the layout's views into a bindings array and
 * passes them to the superclass. No layout expressions or variables exist, so the dirty-flag cycle
 * only records that an initial pass is pending. The first executeBindings clears that state.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ActEditPostBindingImpl extends ActEditPostBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Twelve ids fill slots 1 to 12; slot 0 is the root LinearLayout, found from its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_system_bar, 1);
    sViewsWithIds.put(R.id.vg_title, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.btn_commit, 4);
    sViewsWithIds.put(R.id.vp2, 5);
    sViewsWithIds.put(R.id.vg_category, 6);
    sViewsWithIds.put(R.id.rv_category, 7);
    sViewsWithIds.put(R.id.view_keyboard_gap, 8);
    sViewsWithIds.put(R.id.vg_bottom, 9);
    sViewsWithIds.put(R.id.vg_daily_tab, 10);
    sViewsWithIds.put(R.id.vg_strategy_tab, 11);
    sViewsWithIds.put(R.id.view_navigator_bar, 12);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ActEditPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActEditPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single 0x1 bit marks that the initial pass is still pending.
        mDirtyFlags = 0x1L;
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
    // Stores nothing and returns true for every variable id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  public void executeBindings() {
    // With nothing to bind, the pass only clears the flags, after which hasPendingBindings returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
