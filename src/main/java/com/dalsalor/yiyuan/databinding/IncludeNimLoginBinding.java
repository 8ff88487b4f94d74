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

public abstract class IncludeNimLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNimGoLogin;

  @NonNull
  public final android.widget.TextView tvNimOnlineCount;

  protected IncludeNimLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvNimGoLogin,
      android.widget.TextView tvNimOnlineCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNimGoLogin = tvNimGoLogin;
    this.tvNimOnlineCount = tvNimOnlineCount;
  }

  @NonNull
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNimLoginBinding>inflateInternal(inflater, R.layout.include_nim_login, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNimLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeNimLoginBinding>inflateInternal(inflater, R.layout.include_nim_login, null, false, component);
  }

  public static IncludeNimLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNimLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeNimLoginBinding)bind(component, view, R.layout.include_nim_login);
  }
}
