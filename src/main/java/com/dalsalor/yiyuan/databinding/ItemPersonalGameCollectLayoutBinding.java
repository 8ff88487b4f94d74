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

public abstract class ItemPersonalGameCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerView;

  @NonNull
  public final LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout;

  protected ItemPersonalGameCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerView,
      LayoutPersonalBaseGameEvaluateBinding includeCollectGameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.includeCollectGameLayout = includeCollectGameLayout;
    setContainedBinding(this.includeCollectGameLayout);
  }

  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalGameCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_game_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalGameCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_game_collect_layout, null, false, component);
  }

  public static ItemPersonalGameCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalGameCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalGameCollectLayoutBinding)bind(component, view, R.layout.item_personal_game_collect_layout);
  }
}
