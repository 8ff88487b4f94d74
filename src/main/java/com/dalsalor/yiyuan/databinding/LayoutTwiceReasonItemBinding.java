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

public abstract class LayoutTwiceReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvReason;

  protected LayoutTwiceReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReason = tvReason;
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwiceReasonItemBinding>inflateInternal(inflater, R.layout.layout_twice_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwiceReasonItemBinding>inflateInternal(inflater, R.layout.layout_twice_reason_item, null, false, component);
  }

  public static LayoutTwiceReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwiceReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTwiceReasonItemBinding)bind(component, view, R.layout.layout_twice_reason_item);
  }
}
