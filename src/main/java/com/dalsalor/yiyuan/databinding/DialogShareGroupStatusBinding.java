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

public abstract class DialogShareGroupStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView enterGroupButton;

  @NonNull
  public final android.widget.TextView stayButton;

  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.ShareGroupBean mShareBean;

  protected DialogShareGroupStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView enterGroupButton,
      android.widget.TextView stayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterGroupButton = enterGroupButton;
    this.stayButton = stayButton;
  }

  public abstract void setShareBean(@Nullable com.dalsalor.yiyuan.bean.chart.ShareGroupBean shareBean);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.ShareGroupBean getShareBean() {
    return mShareBean;
  }

  @NonNull
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareGroupStatusBinding>inflateInternal(inflater, R.layout.dialog_share_group_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareGroupStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogShareGroupStatusBinding>inflateInternal(inflater, R.layout.dialog_share_group_status, null, false, component);
  }

  public static DialogShareGroupStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareGroupStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareGroupStatusBinding)bind(component, view, R.layout.dialog_share_group_status);
  }
}
