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

public abstract class ItemGameInfoNewBannerVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View coverView;

  @NonNull
  public final android.widget.FrameLayout playerContainer;

  protected ItemGameInfoNewBannerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View coverView,
      android.widget.FrameLayout playerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.playerContainer = playerContainer;
  }

  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameInfoNewBannerVideoBinding>inflateInternal(inflater, R.layout.item_game_info_new_banner_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameInfoNewBannerVideoBinding>inflateInternal(inflater, R.layout.item_game_info_new_banner_video, null, false, component);
  }

  public static ItemGameInfoNewBannerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameInfoNewBannerVideoBinding)bind(component, view, R.layout.item_game_info_new_banner_video);
  }
}
