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

public abstract class ItemSortNormalClassLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View includeNormalLayout;

  protected ItemSortNormalClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View includeNormalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeNormalLayout = includeNormalLayout;
  }

  @NonNull
  public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortNormalClassLayoutBinding>inflateInternal(inflater, R.layout.item_sort_normal_class_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortNormalClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSortNormalClassLayoutBinding>inflateInternal(inflater, R.layout.item_sort_normal_class_layout, null, false, component);
  }

  public static ItemSortNormalClassLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortNormalClassLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortNormalClassLayoutBinding)bind(component, view, R.layout.item_sort_normal_class_layout);
  }
}
