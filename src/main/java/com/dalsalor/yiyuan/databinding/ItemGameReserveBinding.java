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

public abstract class ItemGameReserveBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton download;

  @NonNull
  public final android.view.View reserveDivider;

  @NonNull
  public final android.view.View tagDivider;

  @NonNull
  public final com.dalsalor.yiyuan.custom.H5GameTextView tvGameName;

  @NonNull
  public final android.widget.TextView tvTagFirst;

  @NonNull
  public final android.widget.TextView tvTagSecond;

  @Bindable
  protected com.dalsalor.yiyuan.bean.game.HomeReserveGame mItem;

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.game.HomeReserveGame item);

  @Nullable
  public com.dalsalor.yiyuan.bean.game.HomeReserveGame getItem() {
    return mItem;
  }

  protected ItemGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.main.download.DownloadButton download,
      android.view.View reserveDivider,
      android.view.View tagDivider,
      com.dalsalor.yiyuan.custom.H5GameTextView tvGameName,
      android.widget.TextView tvTagFirst,
      android.widget.TextView tvTagSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.reserveDivider = reserveDivider;
    this.tagDivider = tagDivider;
    this.tvGameName = tvGameName;
    this.tvTagFirst = tvTagFirst;
    this.tvTagSecond = tvTagSecond;
  }

  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameReserveBinding>inflateInternal(inflater, R.layout.item_game_reserve, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameReserveBinding>inflateInternal(inflater, R.layout.item_game_reserve, null, false, component);
  }

  public static ItemGameReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameReserveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameReserveBinding)bind(component, view, R.layout.item_game_reserve);
  }
}
