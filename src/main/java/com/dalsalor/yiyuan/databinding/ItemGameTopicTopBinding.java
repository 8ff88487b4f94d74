/*
 * Holds the views of a topic list's top item, namely a cover image, game icon, title, subtitle,
 * marquee text, score, tag layout and divider, together with a bindable content bean and int click
 * listener for a subclass to bind. The constructor stores the views. The two static inflate
 * methods build the binding from the item_game_topic_top layout with the default binding
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemGameTopicTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final AlwaysMarqueeTextView marqueeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Same bean type as the list rows, so one data item can drive either layout.
   */
  @Bindable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean mContentBean;

  @Bindable
  public SdkIntListener mClickHandler;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View dividerView;

  public ItemGameTopicTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout topLayout, ImageView coverImage,
      RoundImageView gameIcon, LinearLayout llContent, TextView titleText,
      TextView subtitleText, AlwaysMarqueeTextView marqueeText, TextView scoreText, TextView tvTag,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.topLayout = topLayout;
    this.coverImage = coverImage;
    this.gameIcon = gameIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.marqueeText = marqueeText;
    this.scoreText = scoreText;
    this.dividerView = dividerView;
  }

  @androidx.annotation.NonNull
  public static ItemGameTopicTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the given parent for layout params and attaches to it only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ItemGameTopicTopBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_game_topic_top, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemGameTopicTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params do not take
    // effect until the caller adds the view to a parent.
    return androidx.databinding.ViewDataBinding.<ItemGameTopicTopBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_game_topic_top, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
