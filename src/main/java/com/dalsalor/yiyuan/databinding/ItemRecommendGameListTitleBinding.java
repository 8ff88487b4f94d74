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

public abstract class ItemRecommendGameListTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flDash;

  @NonNull
  public final android.widget.TextView layoutContent;

  @NonNull
  public final android.view.View layoutContentGame;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ItemRecommendGameListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flDash,
      android.widget.TextView layoutContent,
      android.view.View layoutContentGame,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDash = flDash;
    this.layoutContent = layoutContent;
    this.layoutContentGame = layoutContentGame;
    this.mediaContainer = mediaContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListTitleBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendGameListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListTitleBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_title, null, false, component);
  }

  public static ItemRecommendGameListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendGameListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendGameListTitleBinding)bind(component, view, R.layout.item_recommend_game_list_title);
  }
}
