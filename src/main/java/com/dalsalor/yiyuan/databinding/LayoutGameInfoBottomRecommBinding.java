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

public abstract class LayoutGameInfoBottomRecommBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout relateLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relateRecycler;

  @NonNull
  public final android.widget.TextView moreButton;

  public LayoutGameInfoBottomRecommBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout relateLayout, androidx.recyclerview.widget.RecyclerView relateRecycler, android.widget.TextView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relateLayout = relateLayout;
    this.relateRecycler = relateRecycler;
    this.moreButton = moreButton;
  }

  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoBottomRecommBinding>inflateInternal(inflater, R.layout.layout_game_info_bottom_recomm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoBottomRecommBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoBottomRecommBinding>inflateInternal(inflater, R.layout.layout_game_info_bottom_recomm, null, false, component);
  }

  public static LayoutGameInfoBottomRecommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoBottomRecommBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoBottomRecommBinding)bind(component, view, R.layout.layout_game_info_bottom_recomm);
  }
}
