package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;

public abstract class ItemRecommendImageBannerBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.OrderLayout bannerBaseLayout;

  @NonNull
  public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout gameGroup;

  @NonNull
  public final android.widget.ImageView bannerImage;

  @NonNull
  public final android.widget.ImageView ivExchangeGame;

  @NonNull
  public final android.widget.ImageView bannerBg;

  @NonNull
  public final android.widget.LinearLayout llGameTypeRoot;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlBannerFather;

  @NonNull
  public final androidx.legacy.widget.Space space;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView countdown;

  @NonNull
  public final android.widget.TextView tvBannerGameFirstName;

  @NonNull
  public final android.widget.TextView tvBannerGameLastName;

  @NonNull
  public final android.widget.TextView tvBannerTag;

  @NonNull
  public final android.widget.ImageView viewBlur;

  @NonNull
  public final android.view.View viewBlurLine;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean mItem;

  protected ItemRecommendImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.OrderLayout bannerBaseLayout,
      com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel,
      androidx.constraintlayout.widget.ConstraintLayout gameGroup,
      android.widget.ImageView bannerImage,
      android.widget.ImageView ivExchangeGame,
      android.widget.ImageView bannerBg,
      android.widget.LinearLayout llGameTypeRoot,
      android.widget.TextView tvInfo,
      androidx.constraintlayout.widget.ConstraintLayout rlBannerFather,
      androidx.legacy.widget.Space space,
      com.dalsalor.common.view.AlwaysMarqueeTextView countdown,
      android.widget.TextView tvBannerGameFirstName,
      android.widget.TextView tvBannerGameLastName,
      android.widget.TextView tvBannerTag,
      android.widget.ImageView viewBlur,
      android.view.View viewBlurLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBaseLayout = bannerBaseLayout;
    this.qualityLabel = qualityLabel;
    this.gameGroup = gameGroup;
    this.bannerImage = bannerImage;
    this.ivExchangeGame = ivExchangeGame;
    this.bannerBg = bannerBg;
    this.llGameTypeRoot = llGameTypeRoot;
    this.tvInfo = tvInfo;
    this.rlBannerFather = rlBannerFather;
    this.space = space;
    this.countdown = countdown;
    this.tvBannerGameFirstName = tvBannerGameFirstName;
    this.tvBannerGameLastName = tvBannerGameLastName;
    this.tvBannerTag = tvBannerTag;
    this.viewBlur = viewBlur;
    this.viewBlurLine = viewBlurLine;
  }

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean item);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendImageBannerBinding>inflateInternal(inflater, R.layout.item_recommend_image_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendImageBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendImageBannerBinding>inflateInternal(inflater, R.layout.item_recommend_image_banner, null, false, component);
  }

  public static ItemRecommendImageBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendImageBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendImageBannerBinding)bind(component, view, R.layout.item_recommend_image_banner);
  }
}
