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

public abstract class DialogCloudWelfareTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView tvConfirm;

  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final android.widget.TextView tvFreeLeft;

  @NonNull
  public final android.widget.TextView tvFreeRight;

  @NonNull
  public final android.widget.TextView tvFreeTime;

  @NonNull
  public final android.widget.TextView tvTips;

  protected DialogCloudWelfareTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView tvConfirm,
      android.widget.LinearLayout clContent,
      android.widget.TextView tvFreeLeft,
      android.widget.TextView tvFreeRight,
      android.widget.TextView tvFreeTime,
      android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.clContent = clContent;
    this.tvFreeLeft = tvFreeLeft;
    this.tvFreeRight = tvFreeRight;
    this.tvFreeTime = tvFreeTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudWelfareTimeBinding>inflateInternal(inflater, R.layout.dialog_cloud_welfare_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudWelfareTimeBinding>inflateInternal(inflater, R.layout.dialog_cloud_welfare_time, null, false, component);
  }

  public static DialogCloudWelfareTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloudWelfareTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCloudWelfareTimeBinding)bind(component, view, R.layout.dialog_cloud_welfare_time);
  }
}
