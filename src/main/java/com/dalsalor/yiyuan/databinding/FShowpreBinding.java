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

public abstract class FShowpreBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View apply;

  @NonNull
  public final com.dalsalor.yiyuan.custom.search.FlowLayout hotKeyLayout;

  @NonNull
  public final android.view.View moreView;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout tagLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @Bindable
  protected com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel mViewModel;

  protected FShowpreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View apply,
      com.dalsalor.yiyuan.custom.search.FlowLayout hotKeyLayout,
      android.view.View moreView,
      com.dalsalor.common.view.OrderLayout tagLayout,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.hotKeyLayout = hotKeyLayout;
    this.moreView = moreView;
    this.tagLayout = tagLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel viewModel);

  @Nullable
  public com.dalsalor.yiyuan.main.search.viewmodel.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FShowpreBinding>inflateInternal(inflater, R.layout.f_showpre, root, attachToRoot, component);
  }

  @NonNull
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FShowpreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FShowpreBinding>inflateInternal(inflater, R.layout.f_showpre, null, false, component);
  }

  public static FShowpreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FShowpreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FShowpreBinding)bind(component, view, R.layout.f_showpre);
  }
}
