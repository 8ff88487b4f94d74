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

public abstract class LayoutCircleNameItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSearchName;

  @NonNull
  public final android.view.View viewDivides;

  protected LayoutCircleNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSearchName,
      android.view.View viewDivides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchName = tvSearchName;
    this.viewDivides = viewDivides;
  }

  @NonNull
  public static LayoutCircleNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCircleNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCircleNameItemBinding>inflateInternal(inflater, R.layout.layout_circle_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCircleNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCircleNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCircleNameItemBinding>inflateInternal(inflater, R.layout.layout_circle_name_item, null, false, component);
  }

  public static LayoutCircleNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCircleNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCircleNameItemBinding)bind(component, view, R.layout.layout_circle_name_item);
  }
}
