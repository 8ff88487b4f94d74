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

public abstract class ItemEditDailyImgAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAdd;

  protected ItemEditDailyImgAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
  }

  @NonNull
  public static ItemEditDailyImgAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditDailyImgAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEditDailyImgAddBinding>inflateInternal(inflater, R.layout.item_edit_daily_img_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditDailyImgAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditDailyImgAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEditDailyImgAddBinding>inflateInternal(inflater, R.layout.item_edit_daily_img_add, null, false, component);
  }

  public static ItemEditDailyImgAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditDailyImgAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEditDailyImgAddBinding)bind(component, view, R.layout.item_edit_daily_img_add);
  }
}
