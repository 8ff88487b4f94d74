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

public abstract class ItemShareGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupName;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView groupIcon;

  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo mGroup;

  protected ItemShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.RoundImageView groupIcon,
      android.widget.TextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.groupIcon = groupIcon;
  }

  public abstract void setGroup(@Nullable com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo group);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo getGroup() {
    return mGroup;
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareGroupBinding>inflateInternal(inflater, R.layout.item_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShareGroupBinding>inflateInternal(inflater, R.layout.item_share_group, null, false, component);
  }

  public static ItemShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShareGroupBinding)bind(component, view, R.layout.item_share_group);
  }
}
