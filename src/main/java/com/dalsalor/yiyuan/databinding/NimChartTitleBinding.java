/*
 * Declares the abstract binding for the nim_chart_title layout. It exposes five bindable
 * properties, a ChartRoomViewModel plus flags for the top notification, red envelope, highlight
 * and expansion, and a subset of the layout's views as final fields. The two included layouts have
 * their own bindings, registered with setContainedBinding so they rebind together with this one.
 * Only inflate factories are offered, and both go through inflateInternal with the default
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;

public abstract class NimChartTitleBinding extends ViewDataBinding {
  @Bindable
  public boolean mShowTopNotification;

  @Bindable
  public boolean mShowRedEnvelope;

  @Bindable
  public ChartRoomViewModel mViewModel;

  @Bindable
  public boolean mHighlighted;

  @Bindable
  public boolean mExpanded;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RecyclerView topicRecycler;

  @NonNull
  public final CommonRedEnvelopeLayoutBinding layoutRedEnvelope;

  @NonNull
  public final RedEnvelopeTopNotificationBinding layoutTopNotification;

  /**
   * Argument order must match the caller's; of the thirteen view and binding arguments, seven are
   * kept as fields.
   */
  public NimChartTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, ConstraintLayout clTopic, FrameLayout container, ImageView closeIcon,
      LinearLayout llContributionValue, ImageView emojiIcon, TextView contentText,
      RelativeLayout redEnvelopeView, RecyclerView topicRecycler, TextView tvTopicCite,
      CommonRedEnvelopeLayoutBinding layoutRedEnvelope,
      RedEnvelopeTopNotificationBinding layoutTopNotification, TextView redEnvelopeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopic = clTopic;
    this.closeIcon = closeIcon;
    this.emojiIcon = emojiIcon;
    this.contentText = contentText;
    this.topicRecycler = topicRecycler;
    this.layoutRedEnvelope = layoutRedEnvelope;
    // Makes this binding the container of the included binding, so that binding's rebind requests
    // go through this one.
    setContainedBinding(layoutRedEnvelope);
    this.layoutTopNotification = layoutTopNotification;
    setContainedBinding(layoutTopNotification);
  }

  @androidx.annotation.NonNull
  public static NimChartTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates nim_chart_title under root, attaching it only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<NimChartTitleBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_title, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NimChartTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same layout with no parent and no attachment.
    return androidx.databinding.ViewDataBinding.<NimChartTitleBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_title, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
