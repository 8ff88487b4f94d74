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

public abstract class LayoutDiscountLabelGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View Of;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.DiscountLabelBean mDiscountLabel;

  protected LayoutDiscountLabelGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View Of) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Of = Of;
  }

  public abstract void setDiscountLabel(@Nullable com.dalsalor.yiyuan.bean.details.DiscountLabelBean discountLabel);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.DiscountLabelBean getDiscountLabel() {
    return mDiscountLabel;
  }

  @NonNull
  public static LayoutDiscountLabelGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscountLabelGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscountLabelGameInfoBinding>inflateInternal(inflater, R.layout.layout_discount_label_game_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiscountLabelGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscountLabelGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscountLabelGameInfoBinding>inflateInternal(inflater, R.layout.layout_discount_label_game_info, null, false, component);
  }

  public static LayoutDiscountLabelGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscountLabelGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDiscountLabelGameInfoBinding)bind(component, view, R.layout.layout_discount_label_game_info);
  }
}
