package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

public abstract class ItemOfficialChoiceCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.FrameLayout flDkVideo;

  @NonNull
  public final android.widget.ImageView ivDiv;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView videoCoverView;

  @NonNull
  public final android.widget.ImageView gameIconView;

  @NonNull
  public final android.widget.ImageView ivScore;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout activityTagLayout;

  @NonNull
  public final android.widget.TextView scoreText;

  @NonNull
  public final android.widget.RelativeLayout rlVideoGroup;

  @NonNull
  public final android.widget.Space space;

  @NonNull
  public final android.widget.Space spaceV;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView titleText;

  @NonNull
  public final android.widget.TextView view;

  @NonNull
  public final android.widget.TextView tagLabel;

  @NonNull
  public final android.widget.TextView playersText;

  @NonNull
  public final android.widget.TextView version;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewBottomBg;

  @NonNull
  public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel tagIcon;

  @NonNull
  public final android.view.View viewTopBg;

  @Bindable
  protected RecommendResultBean.SingleGameVoBean mSingleGameVo;

  protected ItemOfficialChoiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      android.widget.FrameLayout flDkVideo,
      android.widget.ImageView ivDiv,
      android.widget.ImageView ivIcon,
      com.dalsalor.common.view.RoundImageView videoCoverView,
      android.widget.ImageView gameIconView,
      android.widget.ImageView ivScore,
      com.dalsalor.common.view.OrderLayout activityTagLayout,
      android.widget.TextView scoreText,
      android.widget.RelativeLayout rlVideoGroup,
      android.widget.Space space,
      android.widget.Space spaceV,
      com.dalsalor.common.view.AlwaysMarqueeTextView titleText,
      android.widget.TextView view,
      android.widget.TextView tagLabel,
      android.widget.TextView playersText,
      android.widget.TextView version,
      android.widget.TextView tvTitle,
      android.view.View viewBottomBg,
      com.dalsalor.yiyuan.main.home.view.QualityGameLabel tagIcon,
      android.view.View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flDkVideo = flDkVideo;
    this.ivDiv = ivDiv;
    this.ivIcon = ivIcon;
    this.videoCoverView = videoCoverView;
    this.gameIconView = gameIconView;
    this.ivScore = ivScore;
    this.activityTagLayout = activityTagLayout;
    this.scoreText = scoreText;
    this.rlVideoGroup = rlVideoGroup;
    this.space = space;
    this.spaceV = spaceV;
    this.titleText = titleText;
    this.view = view;
    this.tagLabel = tagLabel;
    this.playersText = playersText;
    this.version = version;
    this.tvTitle = tvTitle;
    this.viewBottomBg = viewBottomBg;
    this.tagIcon = tagIcon;
    this.viewTopBg = viewTopBg;
  }

  public abstract void setSingleGameVo(@Nullable RecommendResultBean.SingleGameVoBean singleGameVo);

  @Nullable
  public RecommendResultBean.SingleGameVoBean getSingleGameVo() {
    return mSingleGameVo;
  }

  @NonNull
  public static ItemOfficialChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfficialChoiceCardBinding>inflateInternal(inflater, R.layout.item_official_choice_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialChoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOfficialChoiceCardBinding>inflateInternal(inflater, R.layout.item_official_choice_card, null, false, component);
  }

  public static ItemOfficialChoiceCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialChoiceCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfficialChoiceCardBinding)bind(component, view, R.layout.item_official_choice_card);
  }
}
