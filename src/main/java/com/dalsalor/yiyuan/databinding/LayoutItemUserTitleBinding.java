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

public abstract class LayoutItemUserTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTransformBackcolor;

  @NonNull
  public final android.widget.LinearLayout llTvTitleRoot;

  @NonNull
  public final android.view.View titleChild;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View userTitleRoot;

  @Bindable
  protected com.dalsalor.yiyuan.bean.userinfo.UserTitleBean mTitle;

  protected LayoutItemUserTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llTransformBackcolor,
      android.widget.LinearLayout llTvTitleRoot,
      android.view.View titleChild,
      android.widget.TextView tvTitle,
      android.view.View userTitleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTransformBackcolor = llTransformBackcolor;
    this.llTvTitleRoot = llTvTitleRoot;
    this.titleChild = titleChild;
    this.tvTitle = tvTitle;
    this.userTitleRoot = userTitleRoot;
  }

  public abstract void setTitle(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserTitleBean title);

  @Nullable
  public com.dalsalor.yiyuan.bean.userinfo.UserTitleBean getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemUserTitleBinding>inflateInternal(inflater, R.layout.layout_item_user_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemUserTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemUserTitleBinding>inflateInternal(inflater, R.layout.layout_item_user_title, null, false, component);
  }

  public static LayoutItemUserTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemUserTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemUserTitleBinding)bind(component, view, R.layout.layout_item_user_title);
  }
}
