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

public abstract class DialogVoteDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View cancel;

  @NonNull
  public final android.view.View confirm;

  @NonNull
  public final top.defaults.view.DateTimePickerView datePicker;

  protected DialogVoteDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cancel,
      android.view.View confirm,
      top.defaults.view.DateTimePickerView datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.datePicker = datePicker;
  }

  @NonNull
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoteDatePickerBinding>inflateInternal(inflater, R.layout.dialog_vote_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVoteDatePickerBinding>inflateInternal(inflater, R.layout.dialog_vote_date_picker, null, false, component);
  }

  public static DialogVoteDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoteDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoteDatePickerBinding)bind(component, view, R.layout.dialog_vote_date_picker);
  }
}
