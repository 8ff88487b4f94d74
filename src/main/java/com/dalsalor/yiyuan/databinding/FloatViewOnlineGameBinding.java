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

public abstract class FloatViewOnlineGameBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View actionView;

  @NonNull
  public final android.widget.TextView contentText;

  protected FloatViewOnlineGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionView,
      android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.contentText = contentText;
  }

  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatViewOnlineGameBinding>inflateInternal(inflater, R.layout.float_view_online_game, root, attachToRoot, component);
  }

  @NonNull
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatViewOnlineGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatViewOnlineGameBinding>inflateInternal(inflater, R.layout.float_view_online_game, null, false, component);
  }

  public static FloatViewOnlineGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatViewOnlineGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatViewOnlineGameBinding)bind(component, view, R.layout.float_view_online_game);
  }
}
