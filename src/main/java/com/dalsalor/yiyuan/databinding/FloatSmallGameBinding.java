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

public abstract class FloatSmallGameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bubbleImage;

  @NonNull
  public final android.view.View floatBall;

  @NonNull
  public final android.widget.FrameLayout floatFrame;

  @NonNull
  public final android.view.View floatPop;

  @NonNull
  public final android.view.View headerView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.ImageView topBackground;

  @NonNull
  public final android.view.View topBanner;

  @NonNull
  public final android.view.View topSpacer;

  protected FloatSmallGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bubbleImage,
      android.view.View floatBall,
      android.widget.FrameLayout floatFrame,
      android.view.View floatPop,
      android.view.View headerView,
      android.widget.ImageView icon,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      android.widget.TextView timeText,
      android.widget.ImageView topBackground,
      android.view.View topBanner,
      android.view.View topSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleImage = bubbleImage;
    this.floatBall = floatBall;
    this.floatFrame = floatFrame;
    this.floatPop = floatPop;
    this.headerView = headerView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
    this.topBackground = topBackground;
    this.topBanner = topBanner;
    this.topSpacer = topSpacer;
  }

  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatSmallGameBinding>inflateInternal(inflater, R.layout.float_small_game, root, attachToRoot, component);
  }

  @NonNull
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatSmallGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatSmallGameBinding>inflateInternal(inflater, R.layout.float_small_game, null, false, component);
  }

  public static FloatSmallGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatSmallGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatSmallGameBinding)bind(component, view, R.layout.float_small_game);
  }
}
