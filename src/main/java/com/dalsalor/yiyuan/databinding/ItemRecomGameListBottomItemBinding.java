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

public abstract class ItemRecomGameListBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.OrderLayout activityTagLayout;

  @NonNull
  public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel choicenessTagView;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameIcon;

  @NonNull
  public final android.widget.ImageView ivHeaderImg;

  @NonNull
  public final android.widget.ImageView ivOfficialLabel;

  @NonNull
  public final android.widget.ImageView ivOpenServerFirst;

  @NonNull
  public final android.view.View playersDivider;

  @NonNull
  public final android.widget.ImageView scoreIcon;

  @NonNull
  public final android.view.View tagDivider;

  @NonNull
  public final android.view.View topMediaLayout;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final android.widget.TextView tvGameSuffix;

  @NonNull
  public final android.widget.TextView tvOpenServerTime;

  @NonNull
  public final android.widget.TextView tvPlayersNum;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView videoPlayer;

  @Bindable
  protected boolean mShowVideo;

  protected ItemRecomGameListBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.OrderLayout activityTagLayout,
      com.dalsalor.yiyuan.main.home.view.QualityGameLabel choicenessTagView,
      android.widget.LinearLayout contentLayout,
      com.dalsalor.common.view.RoundImageView ivGameIcon,
      android.widget.ImageView ivHeaderImg,
      android.widget.ImageView ivOfficialLabel,
      android.widget.ImageView ivOpenServerFirst,
      android.view.View playersDivider,
      android.widget.ImageView scoreIcon,
      android.view.View tagDivider,
      android.view.View topMediaLayout,
      com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName,
      android.widget.TextView tvGameSuffix,
      android.widget.TextView tvOpenServerTime,
      android.widget.TextView tvPlayersNum,
      android.widget.TextView tvScore,
      android.widget.TextView tvTag,
      com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTagLayout = activityTagLayout;
    this.choicenessTagView = choicenessTagView;
    this.contentLayout = contentLayout;
    this.ivGameIcon = ivGameIcon;
    this.ivHeaderImg = ivHeaderImg;
    this.ivOfficialLabel = ivOfficialLabel;
    this.ivOpenServerFirst = ivOpenServerFirst;
    this.playersDivider = playersDivider;
    this.scoreIcon = scoreIcon;
    this.tagDivider = tagDivider;
    this.topMediaLayout = topMediaLayout;
    this.tvGameName = tvGameName;
    this.tvGameSuffix = tvGameSuffix;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvPlayersNum = tvPlayersNum;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setShowVideo(@Nullable boolean showVideo);

  @Nullable
  public boolean getShowVideo() {
    return mShowVideo;
  }

  @NonNull
  public static ItemRecomGameListBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecomGameListBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecomGameListBottomItemBinding>inflateInternal(inflater, R.layout.item_recom_game_list_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecomGameListBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecomGameListBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecomGameListBottomItemBinding>inflateInternal(inflater, R.layout.item_recom_game_list_bottom_item, null, false, component);
  }

  public static ItemRecomGameListBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecomGameListBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecomGameListBottomItemBinding)bind(component, view, R.layout.item_recom_game_list_bottom_item);
  }
}
