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

public abstract class LayoutGameInfoOnlineWelfareBinding extends ViewDataBinding {
  @Bindable
  protected boolean mMoreVisible;

  public abstract void setMoreVisible(@Nullable boolean moreVisible);

  @Nullable
  public boolean getMoreVisible() {
    return mMoreVisible;
  }

  @Bindable
  protected boolean mOnlineWelfare;

  public abstract void setOnlineWelfare(@Nullable boolean onlineWelfare);

  @Nullable
  public boolean getOnlineWelfare() {
    return mOnlineWelfare;
  }

  @NonNull
  public final android.widget.LinearLayout welfareRoot;

  @NonNull
  public final android.widget.TextView welfareTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView onlineWelfareList;

  @NonNull
  public final com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView rvWelfareContent;

  @NonNull
  public final android.widget.TextView welfareMore;

  public LayoutGameInfoOnlineWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout welfareRoot, android.widget.TextView welfareTitle, androidx.recyclerview.widget.RecyclerView onlineWelfareList, com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView rvWelfareContent, android.widget.TextView welfareMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welfareRoot = welfareRoot;
    this.welfareTitle = welfareTitle;
    this.onlineWelfareList = onlineWelfareList;
    this.rvWelfareContent = rvWelfareContent;
    this.welfareMore = welfareMore;
  }

  @NonNull
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoOnlineWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_online_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoOnlineWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_online_welfare, null, false, component);
  }

  public static LayoutGameInfoOnlineWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoOnlineWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoOnlineWelfareBinding)bind(component, view, R.layout.layout_game_info_online_welfare);
  }
}
