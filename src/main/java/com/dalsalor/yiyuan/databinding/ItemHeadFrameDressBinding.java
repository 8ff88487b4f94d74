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

public abstract class ItemHeadFrameDressBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.bean.userinfo.UserFrameBean mItem;

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserFrameBean item);

  @Nullable
  public com.dalsalor.yiyuan.bean.userinfo.UserFrameBean getItem() {
    return mItem;
  }

  @NonNull
  public final android.view.View frameView;

  protected ItemHeadFrameDressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View frameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
  }

  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadFrameDressBinding>inflateInternal(inflater, R.layout.item_head_frame_dress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadFrameDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadFrameDressBinding>inflateInternal(inflater, R.layout.item_head_frame_dress, null, false, component);
  }

  public static ItemHeadFrameDressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadFrameDressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeadFrameDressBinding)bind(component, view, R.layout.item_head_frame_dress);
  }
}
