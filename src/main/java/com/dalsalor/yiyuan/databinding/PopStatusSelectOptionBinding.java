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

public abstract class PopStatusSelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View optionCancel;

  @NonNull
  public final android.widget.EditText optionEdit;

  protected PopStatusSelectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View optionCancel,
      android.widget.EditText optionEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCancel = optionCancel;
    this.optionEdit = optionEdit;
  }

  @Bindable
  protected boolean mChecked;

  /** true: 编辑项选中；false: 取消项选中 */
  public abstract void setChecked(boolean checked);

  public boolean isChecked() {
    return mChecked;
  }

  @NonNull
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopStatusSelectOptionBinding>inflateInternal(inflater, R.layout.pop_status_select_option, root, attachToRoot, component);
  }

  @NonNull
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopStatusSelectOptionBinding>inflateInternal(inflater, R.layout.pop_status_select_option, null, false, component);
  }

  public static PopStatusSelectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopStatusSelectOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopStatusSelectOptionBinding)bind(component, view, R.layout.pop_status_select_option);
  }
}
