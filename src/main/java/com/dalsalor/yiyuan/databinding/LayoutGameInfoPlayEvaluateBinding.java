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

public abstract class LayoutGameInfoPlayEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout evaluateLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView evaluateRecycler;

  public LayoutGameInfoPlayEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout evaluateLayout, androidx.recyclerview.widget.RecyclerView evaluateRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateLayout = evaluateLayout;
    this.evaluateRecycler = evaluateRecycler;
  }

  @NonNull
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoPlayEvaluateBinding>inflateInternal(inflater, R.layout.layout_game_info_play_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoPlayEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoPlayEvaluateBinding>inflateInternal(inflater, R.layout.layout_game_info_play_evaluate, null, false, component);
  }

  public static LayoutGameInfoPlayEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoPlayEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoPlayEvaluateBinding)bind(component, view, R.layout.layout_game_info_play_evaluate);
  }
}
