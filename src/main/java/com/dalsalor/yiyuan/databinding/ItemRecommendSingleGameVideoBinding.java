/*
 * Declares the views and the recommend variable of the item_recommend_single_game_video layout as
 * an abstract ViewDataBinding, leaving the binding logic to a subclass that implements
 * setRecommend. Its constructor stores view references that the subclass has already located. The
 * static inflate methods build the layout through ViewDataBinding.inflateInternal, which returns
 * the concrete binding for that layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemRecommendSingleGameVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final OrderLayout orderTag;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView gameTypeText;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AlwaysMarqueeTextView gameNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagListText;

  @NonNull
  public final TextView playersNumText;

  /**
   * Bean last passed to setRecommend; it is null until then and is read by the subclass when it
   * binds.
   */
  @Bindable
  public RecommendResultBean mRecommend;

  /**
   * Receives views the subclass cast from its bindings array and keeps them as final fields;
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  public ItemRecommendSingleGameVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardRoot, FrameLayout videoContainer, ImageView coverImage,
      ImageView playIcon, LinearLayout headerLayout, OrderLayout orderTag,
      QualityGameLabel qualityLabel, ConstraintLayout contentLayout, TextView gameTypeText,
      Space space, View spaceView, TextView descText, TextView titleText,
      AlwaysMarqueeTextView gameNameText, TextView scoreText, TextView tagListText,
      TextView playersNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.videoContainer = videoContainer;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.orderTag = orderTag;
    this.qualityLabel = qualityLabel;
    this.contentLayout = contentLayout;
    this.gameTypeText = gameTypeText;
    this.spaceView = spaceView;
    this.descText = descText;
    this.titleText = titleText;
    this.gameNameText = gameNameText;
    this.scoreText = scoreText;
    this.tagListText = tagListText;
    this.playersNumText = playersNumText;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is allowed.
   */
  public abstract void setRecommend(@Nullable RecommendResultBean Recommend);

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, the root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout maps to this binding type; a mismatch fails with
   * ClassCastException.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendSingleGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRecommendSingleGameVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_single_game_video, root, attachToRoot, component);
  }
}
