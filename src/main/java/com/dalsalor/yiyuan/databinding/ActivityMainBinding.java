package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.ImageMarqueeView;
import com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LottieAnimationCheckView checkAnimationFive;

  @NonNull
  public final LottieAnimationCheckView checkAnimationFour;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LottieAnimationCheckView checkAnimationOne;

  @NonNull
  public final LottieAnimationCheckView checkAnimationThree;

  @NonNull
  public final LottieAnimationCheckView checkAnimationTwo;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageMarqueeView noticeMarqueeView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageMarqueeView marqueeView;

  @NonNull
  public final TextView titleText;

  @Bindable
  public int count;

  @Bindable
  public String title;

  @Bindable
  public boolean selected;

  @Bindable
  public boolean loading;

  @Bindable
  public boolean expanded;

  /**
   * Parameters come in the order that the generated subclass passes them. The three FrameLayouts
   * and extraView are accepted but not kept in any field.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CardView cardContainer, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, LinearLayout headerLayout, LinearLayout actionLayout,
      FrameLayout frameLayout, FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout,
      ImageView iconImage, ImageView arrowImage, ImageMarqueeView marqueeView,
      LottieAnimationCheckView checkAnimationOne, LottieAnimationCheckView checkAnimationTwo,
      LottieAnimationCheckView checkAnimationThree, LottieAnimationCheckView checkAnimationFour,
      LottieAnimationCheckView checkAnimationFive, ImageView closeImage, RelativeLayout topBar,
      ConstraintLayout bottomBar, RelativeLayout statusLayout, RelativeLayout codeLayout,
      ImageMarqueeView noticeMarqueeView, TextView titleText, TextView subtitleText,
      TextView priceText, TextView nameText, TextView timeText, TextView messageText,
      View extraView) {
    // The local field count is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.actionLayout = actionLayout;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.marqueeView = marqueeView;
    this.checkAnimationOne = checkAnimationOne;
    this.checkAnimationTwo = checkAnimationTwo;
    this.checkAnimationThree = checkAnimationThree;
    this.checkAnimationFour = checkAnimationFour;
    this.checkAnimationFive = checkAnimationFive;
    this.closeImage = closeImage;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.statusLayout = statusLayout;
    this.codeLayout = codeLayout;
    this.noticeMarqueeView = noticeMarqueeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.messageText = messageText;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingComponent is set as the process-wide default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main,
            null, false, component);
  }

  /**
   * Each setter is abstract, so the subclass decides which fields it stores and which views it
   * refreshes.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSelected(boolean selected);

  public abstract void setLoading(boolean loading);

  public abstract void setCount(int count);

  public abstract void setExpanded(boolean expanded);
}
