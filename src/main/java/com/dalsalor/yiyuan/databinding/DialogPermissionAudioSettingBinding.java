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

public abstract class DialogPermissionAudioSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View buttonsLayout;

  protected DialogPermissionAudioSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View buttonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
  }

  @NonNull
  public static DialogPermissionAudioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionAudioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_audio_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionAudioSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAudioSettingBinding>inflateInternal(inflater, R.layout.dialog_permission_audio_setting, null, false, component);
  }

  public static DialogPermissionAudioSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionAudioSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionAudioSettingBinding)bind(component, view, R.layout.dialog_permission_audio_setting);
  }
}
