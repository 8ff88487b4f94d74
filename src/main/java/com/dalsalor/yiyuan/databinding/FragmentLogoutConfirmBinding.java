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

public abstract class FragmentLogoutConfirmBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel viewModel);

  @Nullable
  public com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public final com.dalsalor.common.view.CommitTextView confirmView;

  @NonNull
  public final android.view.View apply;

  @NonNull
  public final android.widget.EditText codeEdit;

  @NonNull
  public final android.view.View sendCodeView;

  protected FragmentLogoutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View apply,
      android.widget.EditText codeEdit,
      android.view.View sendCodeView, com.dalsalor.common.view.CommitTextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmView = confirmView;
    this.apply = apply;
    this.codeEdit = codeEdit;
    this.sendCodeView = sendCodeView;
  }

  @NonNull
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutConfirmBinding>inflateInternal(inflater, R.layout.fragment_logout_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoutConfirmBinding>inflateInternal(inflater, R.layout.fragment_logout_confirm, null, false, component);
  }

  public static FragmentLogoutConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoutConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogoutConfirmBinding)bind(component, view, R.layout.fragment_logout_confirm);
  }
}
