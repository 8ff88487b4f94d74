/*
 * Declares the views of the gamers circle title bar and its two bindable inputs, a
 * GamersCircleTitleViewMode and a MessageRedPointBean, with static factories that inflate the
 * layout. The concrete subclass reads the view model's observable fields to fill the title, the
 * subtitle and one dot view, and reads the bean for the message count text and the red point dot.
 * Callers supply the inputs through the two abstract setters, each of which schedules a rebind in
 * the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode;
import com.google.android.material.tabs.TabLayout;

/**
 * 游戏圈页面标题布局
 */
public abstract class GamersCircleTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout rootGroup;

  @NonNull
  public final ImageView activityBarIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout activityBarLayout;

  @NonNull
  public final RelativeLayout backIconGroup;

  @NonNull
  public final RelativeLayout moreGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView activityBarText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final View redPointDot;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View statusBarBg;

  /**
   * Source of the title, subtitle and dot visibility; its observable fields are watched once
   * bound, so later changes redraw without calling the setter again.
   */
  @Bindable
  public GamersCircleTitleViewMode mViewModel;

  /**
   * Read only when set through setMessageRedPoint; changes inside the bean are not observed, so a
   * changed bean must be set again to redraw.
   */
  @Bindable
  public MessageRedPointBean mMessageRedPoint;

  public GamersCircleTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout rootGroup, ConstraintLayout titleGroup,
      ImageView activityBarIcon, ImageView messageIcon, ImageView moreIcon,
      LinearLayout activityBarLayout, LinearLayout numberGroup, RelativeLayout backIconGroup,
      RelativeLayout moreGroup, TabLayout tabLayout, TextView activityBarText, TextView titleText,
      TextView subtitleText, TextView messageCountText, View redPointDot,
      LinearLayout titleContainer, View viewBg, View viewStatusBarBg) {
    // viewStatusBarBg is stored under the name statusBarBg; callers use that field name.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rootGroup = rootGroup;
    this.activityBarIcon = activityBarIcon;
    this.messageIcon = messageIcon;
    this.moreIcon = moreIcon;
    this.activityBarLayout = activityBarLayout;
    this.backIconGroup = backIconGroup;
    this.moreGroup = moreGroup;
    this.tabLayout = tabLayout;
    this.activityBarText = activityBarText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageCountText = messageCountText;
    this.redPointDot = redPointDot;
    this.viewBg = viewBg;
    this.statusBarBg = viewStatusBarBg;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind; null leaves the count text
   * null and passes false to both message indicators.
   */
  public abstract void setMessageRedPoint(@Nullable MessageRedPointBean messageRedPoint);

  /**
   * Passing null leaves the title and subtitle text null and passes false for the dot view's
   * visibility.
   */
  public abstract void setViewModel(@Nullable GamersCircleTitleViewMode viewModel);

  @androidx.annotation.NonNull
  public static GamersCircleTitleLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return androidx.databinding.ViewDataBinding.<GamersCircleTitleLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gamers_circle_title_layout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GamersCircleTitleLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<GamersCircleTitleLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gamers_circle_title_layout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
