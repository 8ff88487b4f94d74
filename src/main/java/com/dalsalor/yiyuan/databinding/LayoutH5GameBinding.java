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

public abstract class LayoutH5GameBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickView;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LightGameView gameItem;

  @Bindable
  protected com.dalsalor.yiyuan.bean.main.H5GameBean mBean;

  protected LayoutH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickView,
      android.view.View divider,
      com.dalsalor.yiyuan.custom.LightGameView gameItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.divider = divider;
    this.gameItem = gameItem;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.main.H5GameBean bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.main.H5GameBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutH5GameBinding>inflateInternal(inflater, R.layout.layout_h5_game, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutH5GameBinding>inflateInternal(inflater, R.layout.layout_h5_game, null, false, component);
  }

  public static LayoutH5GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutH5GameBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutH5GameBinding)bind(component, view, R.layout.layout_h5_game);
  }
}
