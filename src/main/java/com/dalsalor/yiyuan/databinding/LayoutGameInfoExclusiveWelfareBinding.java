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

public abstract class LayoutGameInfoExclusiveWelfareBinding extends ViewDataBinding {
  @Bindable
  protected boolean mMoreVisible;

  public abstract void setMoreVisible(@Nullable boolean moreVisible);

  @Nullable
  public boolean getMoreVisible() {
    return mMoreVisible;
  }

  @NonNull
  public final android.widget.LinearLayout llOwnerWelfareRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWelfare;

  @NonNull
  public final android.widget.TextView ownerMoreButton;

  @NonNull
  public final android.widget.LinearLayout ownerWelfareContainer;

  public LayoutGameInfoExclusiveWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llOwnerWelfareRoot, androidx.recyclerview.widget.RecyclerView rvWelfare, android.widget.TextView ownerMoreButton, android.widget.LinearLayout ownerWelfareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOwnerWelfareRoot = llOwnerWelfareRoot;
    this.rvWelfare = rvWelfare;
    this.ownerMoreButton = ownerMoreButton;
    this.ownerWelfareContainer = ownerWelfareContainer;
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, null, false, component);
  }

  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoExclusiveWelfareBinding)bind(component, view, R.layout.layout_game_info_exclusive_welfare);
  }
}
