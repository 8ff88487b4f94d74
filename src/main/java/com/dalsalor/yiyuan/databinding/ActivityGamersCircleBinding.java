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

public abstract class ActivityGamersCircleBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding includeTitle;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadinIMG loading;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp;

  @Bindable
  protected java.lang.Object mTitleViewModel;

  @Bindable
  protected java.lang.Object mViewModel;

  @Bindable
  protected com.dalsalor.yiyuan.bean.main.MessageRedPointBean mMessageRedPoint;

  protected ActivityGamersCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.databinding.GamersCircleTitleLayoutBinding includeTitle,
      com.dalsalor.yiyuan.custom.LoadinIMG loading,
      androidx.viewpager2.widget.ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.loading = loading;
    this.vp = vp;
  }

  public abstract void setTitleViewModel(@Nullable java.lang.Object titleViewModel);

  @Nullable
  public java.lang.Object getTitleViewModel() {
    return mTitleViewModel;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  public abstract void setMessageRedPoint(@Nullable com.dalsalor.yiyuan.bean.main.MessageRedPointBean messageRedPoint);

  @Nullable
  public com.dalsalor.yiyuan.bean.main.MessageRedPointBean getMessageRedPoint() {
    return mMessageRedPoint;
  }

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGamersCircleBinding>inflateInternal(inflater, R.layout.activity_gamers_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamersCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGamersCircleBinding>inflateInternal(inflater, R.layout.activity_gamers_circle, null, false, component);
  }

  public static ActivityGamersCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamersCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGamersCircleBinding)bind(component, view, R.layout.activity_gamers_circle);
  }
}
