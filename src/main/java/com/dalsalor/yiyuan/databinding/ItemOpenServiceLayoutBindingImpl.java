package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemOpenServiceLayoutBindingImpl extends ItemOpenServiceLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.order_layout, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.cover_image, 3);
    sViewsWithIds.put(R.id.ll, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.quality_label, 6);
    sViewsWithIds.put(R.id.hint_text, 7);
    sViewsWithIds.put(R.id.tag_text, 8);
    sViewsWithIds.put(R.id.desc_text, 9);
    sViewsWithIds.put(R.id.bottom_divider, 10);
    sViewsWithIds.put(R.id.top_divider, 11);
    sViewsWithIds.put(R.id.side_divider, 12);
    sViewsWithIds.put(R.id.marquee_text, 13);
    sViewsWithIds.put(R.id.spacer, 14);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemOpenServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemOpenServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dalsalor.common.view.OrderLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.dalsalor.common.view.RoundImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[13]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setCategoryGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategoryGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean CategoryGameBean) {
    this.mCategoryGameBean = CategoryGameBean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalsalor.yiyuan.bean.category.CategoryGameBean categoryGameBean = mCategoryGameBean;
    java.lang.String categoryGameBeanGameNamePrefix = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (categoryGameBean != null) {
        // read categoryGameBean.gameNamePrefix
        categoryGameBeanGameNamePrefix = categoryGameBean.getGameNamePrefix();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeText, categoryGameBeanGameNamePrefix);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
