/*
 * Declares the data-binding contract for a welfare content row: a round icon, a countdown text and
 * a name text, fed by one `GameWelfareCommunityBean`. The generated `Impl` subclass implements
 * `setCommunityBean` and performs the actual view updates, and the static `inflate` methods create
 * an instance through the data-binding runtime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGameWelfareContentBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final TextView countDownView;

  @NonNull
  public final TextView nameView;

  /**
   * The bean last set through `setCommunityBean`; the `Impl` subclass reads it while binding.
   */
  @Bindable
  public GameWelfareCommunityBean mCommunityBean;

  /**
   * The base class receives the views from the `Impl` constructor in a fixed order that must match
   * the `bindings` slots the subclass passes.
   */
  public ItemGameWelfareContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView iconView, ImageView ivEnter, TextView countDownView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.countDownView = countDownView;
    this.nameView = nameView;
  }

  public abstract void setCommunityBean(@Nullable GameWelfareCommunityBean communityBean);

  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, which is null unless one has been set on
    // `DataBindingUtil`.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // `inflateInternal` inflates `item_game_welfare_content` and creates the matching generated
    // binding for it.
    return ViewDataBinding.<ItemGameWelfareContentBinding>inflateInternal(inflater, R.layout.item_game_welfare_content, parent, attachToParent, component);
  }
}
