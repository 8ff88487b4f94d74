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

public abstract class LayoutTransRecyclerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.RoundImageView headImage;

  @Bindable
  protected com.dalsalor.yiyuan.bean.game.DownUserInfo mBean;

  protected LayoutTransRecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.RoundImageView headImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.game.DownUserInfo bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.game.DownUserInfo getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransRecyclerViewItemBinding>inflateInternal(inflater, R.layout.layout_trans_recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTransRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTransRecyclerViewItemBinding>inflateInternal(inflater, R.layout.layout_trans_recycler_view_item, null, false, component);
  }

  public static LayoutTransRecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransRecyclerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTransRecyclerViewItemBinding)bind(component, view, R.layout.layout_trans_recycler_view_item);
  }
}
