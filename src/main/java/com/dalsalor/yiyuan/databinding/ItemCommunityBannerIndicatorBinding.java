/*
 * Declares the binding for a banner indicator item with two plain views, viewDot1 and viewDot2,
 * and a bindable selected flag that a concrete subclass sets through setSelected. The inflate
 * methods build the item_community_banner_indicator layout.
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

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCommunityBannerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  /**
   * This is a primitive boolean, so it reads false until setSelected is called.
   */
  @Bindable
  public boolean mSelected;

  public ItemCommunityBannerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewDot1, View viewDot2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
  }

  public abstract void setSelected(boolean selected);

  @NonNull
  public static ItemCommunityBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal for the indicator layout; the three-argument form above
   * calls this method with the default component.
   */
  @Deprecated
  @NonNull
  public static ItemCommunityBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemCommunityBannerIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_banner_indicator, root, attachToRoot, component);
  }
}
