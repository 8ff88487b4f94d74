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

public abstract class FloatWebGameEntranceBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View entranceView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGame;

  protected FloatWebGameEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View entranceView,
      androidx.recyclerview.widget.RecyclerView rvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entranceView = entranceView;
    this.rvGame = rvGame;
  }

  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatWebGameEntranceBinding>inflateInternal(inflater, R.layout.float_web_game_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatWebGameEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FloatWebGameEntranceBinding>inflateInternal(inflater, R.layout.float_web_game_entrance, null, false, component);
  }

  public static FloatWebGameEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatWebGameEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FloatWebGameEntranceBinding)bind(component, view, R.layout.float_web_game_entrance);
  }
}
