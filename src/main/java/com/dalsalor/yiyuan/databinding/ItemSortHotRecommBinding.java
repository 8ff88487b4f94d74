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

public abstract class ItemSortHotRecommBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View includeHotRecommLayout;

  protected ItemSortHotRecommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View includeHotRecommLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHotRecommLayout = includeHotRecommLayout;
  }

  @NonNull
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortHotRecommBinding>inflateInternal(inflater, R.layout.item_sort_hot_recomm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortHotRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSortHotRecommBinding>inflateInternal(inflater, R.layout.item_sort_hot_recomm, null, false, component);
  }

  public static ItemSortHotRecommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortHotRecommBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortHotRecommBinding)bind(component, view, R.layout.item_sort_hot_recomm);
  }
}
