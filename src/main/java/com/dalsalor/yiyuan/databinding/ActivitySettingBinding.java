/*
 * Declares the data-binding base for the settings screen: three bindable values (a nullable
 * enabled flag, a selected flag and a SettingItem) whose abstract setters the concrete binding
 * implements by storing the value and scheduling a rebind. The static inflate methods build the
 * activity_setting layout with no parent through ViewDataBinding.inflateInternal and cast the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.base.ui.setting.handler.SettingItem;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public boolean mSelected;

  @Bindable
  public SettingItem mItem;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(boolean selected);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setItem(@Nullable SettingItem item);

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }
}
