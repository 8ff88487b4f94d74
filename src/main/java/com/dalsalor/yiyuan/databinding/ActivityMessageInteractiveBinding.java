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

public abstract class ActivityMessageInteractiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnReadAll;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContent;

  @NonNull
  public final android.widget.TextView vRedCount;

  protected ActivityMessageInteractiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnReadAll,
      android.widget.ImageView ivBack,
      com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContent,
      android.widget.TextView vRedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReadAll = btnReadAll;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swipeContent = swipeContent;
    this.vRedCount = vRedCount;
  }

  @NonNull
  public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageInteractiveBinding>inflateInternal(inflater, R.layout.activity_message_interactive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageInteractiveBinding>inflateInternal(inflater, R.layout.activity_message_interactive, null, false, component);
  }

  public static ActivityMessageInteractiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageInteractiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageInteractiveBinding)bind(component, view, R.layout.activity_message_interactive);
  }
}
