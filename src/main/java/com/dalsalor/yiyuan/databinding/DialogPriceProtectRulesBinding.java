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

public abstract class DialogPriceProtectRulesBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.databinding.NimChartBottomBinding bottomBinding;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.webkit.WebView webView;

  protected DialogPriceProtectRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.databinding.NimChartBottomBinding bottomBinding,
      android.widget.TextView titleText,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBinding = bottomBinding;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public static DialogPriceProtectRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPriceProtectRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPriceProtectRulesBinding>inflateInternal(inflater, R.layout.dialog_price_protect_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPriceProtectRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPriceProtectRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPriceProtectRulesBinding>inflateInternal(inflater, R.layout.dialog_price_protect_rules, null, false, component);
  }

  public static DialogPriceProtectRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPriceProtectRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPriceProtectRulesBinding)bind(component, view, R.layout.dialog_price_protect_rules);
  }
}
