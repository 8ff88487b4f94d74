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

public abstract class MyPlayingGameTimeMergeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvPlayTime;

  @Bindable
  protected java.lang.String mPlayTime;

  protected MyPlayingGameTimeMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlayTime = tvPlayTime;
  }

  public abstract void setPlayTime(@Nullable java.lang.String playTime);

  @Nullable
  public java.lang.String getPlayTime() {
    return mPlayTime;
  }

  @NonNull
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyPlayingGameTimeMergeBinding>inflateInternal(inflater, R.layout.my_playing_game_time_merge, root, attachToRoot, component);
  }

  @NonNull
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPlayingGameTimeMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyPlayingGameTimeMergeBinding>inflateInternal(inflater, R.layout.my_playing_game_time_merge, null, false, component);
  }

  public static MyPlayingGameTimeMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPlayingGameTimeMergeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyPlayingGameTimeMergeBinding)bind(component, view, R.layout.my_playing_game_time_merge);
  }
}
