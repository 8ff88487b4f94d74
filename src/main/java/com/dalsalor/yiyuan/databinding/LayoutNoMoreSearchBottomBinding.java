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

public abstract class LayoutNoMoreSearchBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noMoreText;

  protected LayoutNoMoreSearchBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView noMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMoreText = noMoreText;
  }

  @NonNull
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoMoreSearchBottomBinding>inflateInternal(inflater, R.layout.layout_no_more_search_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoMoreSearchBottomBinding>inflateInternal(inflater, R.layout.layout_no_more_search_bottom, null, false, component);
  }

  public static LayoutNoMoreSearchBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoMoreSearchBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoMoreSearchBottomBinding)bind(component, view, R.layout.layout_no_more_search_bottom);
  }
}
