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

public abstract class LayoutGameInfoNewOnlineWelfareItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutWelfare;

  @NonNull
  public final android.widget.TextView tvContent;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.WelfareContent mBean;

  protected LayoutGameInfoNewOnlineWelfareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutWelfare,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWelfare = layoutWelfare;
    this.tvContent = tvContent;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.details.WelfareContent bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.WelfareContent getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoNewOnlineWelfareItemBinding>inflateInternal(inflater, R.layout.layout_game_info_new_online_welfare_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoNewOnlineWelfareItemBinding>inflateInternal(inflater, R.layout.layout_game_info_new_online_welfare_item, null, false, component);
  }

  public static LayoutGameInfoNewOnlineWelfareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoNewOnlineWelfareItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoNewOnlineWelfareItemBinding)bind(component, view, R.layout.layout_game_info_new_online_welfare_item);
  }
}
