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

public abstract class NimItemOperatorBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.NimQuickBean mItem;

  @NonNull
  public final android.widget.ImageView chatNimQuickIv;

  @NonNull
  public final android.view.View quickLayout;

  protected NimItemOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView chatNimQuickIv,
      android.view.View quickLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatNimQuickIv = chatNimQuickIv;
    this.quickLayout = quickLayout;
  }

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.chart.NimQuickBean item);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.NimQuickBean getItem() {
    return mItem;
  }

  @NonNull
  public static NimItemOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemOperatorBinding>inflateInternal(inflater, R.layout.nim_item_operator, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemOperatorBinding>inflateInternal(inflater, R.layout.nim_item_operator, null, false, component);
  }

  public static NimItemOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemOperatorBinding)bind(component, view, R.layout.nim_item_operator);
  }
}
