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

public abstract class ItemChartBubbleDressBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean mItem;

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean item);

  @Nullable
  public com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean getItem() {
    return mItem;
  }

  @NonNull
  public final android.view.View bubbleView;

  protected ItemChartBubbleDressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bubbleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleView = bubbleView;
  }

  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChartBubbleDressBinding>inflateInternal(inflater, R.layout.item_chart_bubble_dress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartBubbleDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChartBubbleDressBinding>inflateInternal(inflater, R.layout.item_chart_bubble_dress, null, false, component);
  }

  public static ItemChartBubbleDressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartBubbleDressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChartBubbleDressBinding)bind(component, view, R.layout.item_chart_bubble_dress);
  }
}
