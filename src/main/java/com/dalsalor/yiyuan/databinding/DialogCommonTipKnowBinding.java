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

public abstract class DialogCommonTipKnowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView knowButton;

  @NonNull
  public final android.widget.TextView tipView;

  protected DialogCommonTipKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView knowButton,
      android.widget.TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowButton = knowButton;
    this.tipView = tipView;
  }

  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTipKnowBinding>inflateInternal(inflater, R.layout.dialog_common_tip_know, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTipKnowBinding>inflateInternal(inflater, R.layout.dialog_common_tip_know, null, false, component);
  }

  public static DialogCommonTipKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipKnowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonTipKnowBinding)bind(component, view, R.layout.dialog_common_tip_know);
  }
}
