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

public abstract class DialogPlayingH5GameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameList;

  protected DialogPlayingH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelText,
      androidx.recyclerview.widget.RecyclerView rvGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.rvGameList = rvGameList;
  }

  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPlayingH5GameBinding>inflateInternal(inflater, R.layout.dialog_playing_h5_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlayingH5GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPlayingH5GameBinding>inflateInternal(inflater, R.layout.dialog_playing_h5_game, null, false, component);
  }

  public static DialogPlayingH5GameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlayingH5GameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPlayingH5GameBinding)bind(component, view, R.layout.dialog_playing_h5_game);
  }
}
