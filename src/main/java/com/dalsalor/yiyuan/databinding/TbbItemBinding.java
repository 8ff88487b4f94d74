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

public abstract class TbbItemBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean mBean;

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean getBean() {
    return mBean;
  }

  @NonNull
  public final android.widget.TextView tvAmount;

  protected TbbItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  @NonNull
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TbbItemBinding>inflateInternal(inflater, R.layout.tbb_item, root, attachToRoot, component);
  }

  @NonNull
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TbbItemBinding>inflateInternal(inflater, R.layout.tbb_item, null, false, component);
  }

  public static TbbItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TbbItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TbbItemBinding)bind(component, view, R.layout.tbb_item);
  }
}
