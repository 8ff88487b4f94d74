/*
 * Declares the data-binding contract for a welfare title row: an icon plus an activity name, fed
 * by a `GameWelfareCommunityBean`. The generated `Impl` subclass implements `setCommunityBean` and
 * the view updates, and the `inflate` methods build it through the data-binding runtime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGameWelfareTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * Holds the bean set through `setCommunityBean`; the subclass reads it while binding.
   */
  @Bindable
  public GameWelfareCommunityBean mCommunityBean;

  /**
   * The views arrive from the `Impl` constructor in the order of its `bindings` slots: the icon
   * from slot 1 and `iv_enter` from slot 3.
   */
  public ItemGameWelfareTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView ivEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setCommunityBean(@Nullable GameWelfareCommunityBean communityBean);

  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component set on `DataBindingUtil`, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates `item_game_welfare_title` and lets the data-binding runtime create the binding
    // class that matches that layout.
    return ViewDataBinding.<ItemGameWelfareTitleBinding>inflateInternal(inflater, R.layout.item_game_welfare_title, parent, attachToParent, component);
  }
}
