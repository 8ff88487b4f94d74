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

public abstract class LayoutGlobalRewardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAuthor;

  @NonNull
  public final android.widget.TextView tvAction;

  protected LayoutGlobalRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAuthor,
      android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthor = ivAuthor;
    this.tvAction = tvAction;
  }

  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean mMessage;

  public abstract void bind(@Nullable com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean message);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGlobalRewardBinding>inflateInternal(inflater, R.layout.layout_global_reward, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGlobalRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGlobalRewardBinding>inflateInternal(inflater, R.layout.layout_global_reward, null, false, component);
  }

  public static LayoutGlobalRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGlobalRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGlobalRewardBinding)bind(component, view, R.layout.layout_global_reward);
  }
}
