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

public abstract class ActGameRankInfoTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ActGameRankInfoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActGameRankInfoTagBinding>inflateInternal(inflater, R.layout.act_game_rank_info_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActGameRankInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActGameRankInfoTagBinding>inflateInternal(inflater, R.layout.act_game_rank_info_tag, null, false, component);
  }

  public static ActGameRankInfoTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActGameRankInfoTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActGameRankInfoTagBinding)bind(component, view, R.layout.act_game_rank_info_tag);
  }
}
