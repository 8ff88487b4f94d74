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

public abstract class ItemLabelNormalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.widget.ImageView newLabelIv;

  @Bindable
  protected com.dalsalor.yiyuan.bean.main.GameTagListBean mBean;

  protected ItemLabelNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView newLabelIv,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.newLabelIv = newLabelIv;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.main.GameTagListBean bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.main.GameTagListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelNormalBinding>inflateInternal(inflater, R.layout.item_label_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLabelNormalBinding>inflateInternal(inflater, R.layout.item_label_normal, null, false, component);
  }

  public static ItemLabelNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLabelNormalBinding)bind(component, view, R.layout.item_label_normal);
  }
}
