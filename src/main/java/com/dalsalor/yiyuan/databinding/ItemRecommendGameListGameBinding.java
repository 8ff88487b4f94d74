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

public abstract class ItemRecommendGameListGameBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View apply;

  @NonNull
  public final android.widget.ImageView ivBadgeOfficial;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameCover;

  @NonNull
  public final android.widget.ImageView ivBadgeServer;

  @NonNull
  public final android.widget.TextView tvGameNamePrefix;

  @NonNull
  public final android.widget.TextView tvGameNameSuffix;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout layoutActivityTag;

  @NonNull
  public final android.widget.TextView tvNewServer;

  @NonNull
  public final android.widget.TextView tvScoreAndTags;

  @NonNull
  public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel viewLabel;

  protected ItemRecommendGameListGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View apply,
      android.widget.ImageView ivBadgeOfficial,
      com.dalsalor.common.view.RoundImageView ivGameCover,
      android.widget.ImageView ivBadgeServer,
      android.widget.TextView tvGameNamePrefix,
      android.widget.TextView tvGameNameSuffix,
      com.dalsalor.common.view.OrderLayout layoutActivityTag,
      android.widget.TextView tvNewServer,
      android.widget.TextView tvScoreAndTags,
      com.dalsalor.yiyuan.main.home.view.QualityGameLabel viewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.ivBadgeOfficial = ivBadgeOfficial;
    this.ivGameCover = ivGameCover;
    this.ivBadgeServer = ivBadgeServer;
    this.tvGameNamePrefix = tvGameNamePrefix;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.layoutActivityTag = layoutActivityTag;
    this.tvNewServer = tvNewServer;
    this.tvScoreAndTags = tvScoreAndTags;
    this.viewLabel = viewLabel;
  }

  @NonNull
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListGameBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendGameListGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListGameBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_game, null, false, component);
  }

  public static ItemRecommendGameListGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendGameListGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendGameListGameBinding)bind(component, view, R.layout.item_recommend_game_list_game);
  }
}
