/*
 * Base data-binding class for the splash/ad screen: it exposes the layout's views as final fields
 * and declares two bindable variables, a click listener and ad data. Their setters are abstract
 * and supplied by the concrete implementation. `inflate` goes through
 * `ViewDataBinding.inflateInternal` with the layout resource, which creates the concrete binding
 * instance for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.splash.ADData;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final ImageView clickTipImage;

  @NonNull
  public final ImageView ivMoveUp;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout jumpLayout;

  @NonNull
  public final TextView lastTimeText;

  @NonNull
  public final View clickJumpView;

  @NonNull
  public final TextView openAppToastText;

  @NonNull
  public final TextView clickDetailText;

  @NonNull
  public final TextView bottomJumpTipText;

  @NonNull
  public final TextView timeDownText;

  @NonNull
  public final TextView jumpContentText;

  @NonNull
  public final TextView clickDetailJumpText;

  @NonNull
  public final ImageView sharkView;

  /**
   * Last listener passed to `setFullClick`; read when bindings execute.
   */
  @Bindable
  public View.OnClickListener mFullClick;

  /**
   * Last ad data passed to `setAdData`; its flags and strings decide the visibility and text of
   * several views when bindings execute.
   */
  @Bindable
  public ADData mAdData;

  /**
   * Three permission-related views (`permissionLayout`, `permissionHintText`, `permissionUseText`)
   * are accepted here but not stored in any field, so subclasses cannot reach them through this
   * class.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, ConstraintLayout bottomLayout, FrameLayout clickArea,
      ImageView clickTipImage, ImageView ivMoveUp, ImageView ivShake, ImageView ivSplash,
      LinearLayout jumpLayout, TextView lastTimeText, LinearLayout permissionLayout,
      View clickJumpView, TextView openAppToastText, TextView clickDetailText,
      TextView bottomJumpTipText, TextView permissionHintText, TextView permissionUseText,
      TextView timeDownText, TextView jumpContentText, TextView clickDetailJumpText,
      ImageView sharkView) {
    // `_localFieldCount` tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.bottomLayout = bottomLayout;
    this.clickArea = clickArea;
    this.clickTipImage = clickTipImage;
    this.ivMoveUp = ivMoveUp;
    this.ivShake = ivShake;
    this.ivSplash = ivSplash;
    this.jumpLayout = jumpLayout;
    this.lastTimeText = lastTimeText;
    this.clickJumpView = clickJumpView;
    this.openAppToastText = openAppToastText;
    this.clickDetailText = clickDetailText;
    this.bottomJumpTipText = bottomJumpTipText;
    this.timeDownText = timeDownText;
    this.jumpContentText = jumpContentText;
    this.clickDetailJumpText = clickDetailJumpText;
    this.sharkView = sharkView;
  }

  public abstract void setFullClick(@Nullable View.OnClickListener fullClick);

  public abstract void setAdData(@Nullable ADData adData);

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless the app has registered one through
    // `DataBindingUtil`.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place `getRoot()` itself, for
    // example via `setContentView`.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
