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

public abstract class ItemRoleNameBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsLast;

  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.GameAccountsBean mItem;

  protected ItemRoleNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLast(@Nullable boolean isLast);

  @Nullable
  public boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.chart.GameAccountsBean item);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.GameAccountsBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoleNameBinding>inflateInternal(inflater, R.layout.item_role_name, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRoleNameBinding>inflateInternal(inflater, R.layout.item_role_name, null, false, component);
  }

  public static ItemRoleNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRoleNameBinding)bind(component, view, R.layout.item_role_name);
  }
}
