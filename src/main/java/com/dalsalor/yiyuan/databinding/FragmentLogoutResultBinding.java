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

public abstract class FragmentLogoutResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final android.widget.TextView successText;

  @NonNull
  public final android.widget.TextView successView;

  @Bindable
  protected com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel mViewModel;

  protected FragmentLogoutResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView logoImage,
      android.widget.TextView successText,
      android.widget.TextView successView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.successText = successText;
    this.successView = successView;
  }

  public abstract void setViewModel(@Nullable com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel viewModel);

  @Nullable
  public com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutResultBinding>inflateInternal(inflater, R.layout.fragment_logout_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutResultBinding>inflateInternal(inflater, R.layout.fragment_logout_result, null, false, component);
  }

  public static FragmentLogoutResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoutResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogoutResultBinding)bind(component, view, R.layout.fragment_logout_result);
  }
}
