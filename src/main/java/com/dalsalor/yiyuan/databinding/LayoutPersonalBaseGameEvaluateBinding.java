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

public abstract class LayoutPersonalBaseGameEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commentView;

  @NonNull
  public final android.widget.LinearLayout gameInfoView;

  @NonNull
  public final android.widget.TextView gameNameView;

  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeNinePic;

  protected LayoutPersonalBaseGameEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView commentView,
      android.widget.LinearLayout gameInfoView,
      android.widget.TextView gameNameView,
      LayoutNinePalaceGridPictureBinding includeNinePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.gameInfoView = gameInfoView;
    this.gameNameView = gameNameView;
    this.includeNinePic = includeNinePic;
    setContainedBinding(this.includeNinePic);
  }

  @NonNull
  public static LayoutPersonalBaseGameEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalBaseGameEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalBaseGameEvaluateBinding>inflateInternal(inflater, R.layout.layout_personal_base_game_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPersonalBaseGameEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalBaseGameEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalBaseGameEvaluateBinding>inflateInternal(inflater, R.layout.layout_personal_base_game_evaluate, null, false, component);
  }

  public static LayoutPersonalBaseGameEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersonalBaseGameEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPersonalBaseGameEvaluateBinding)bind(component, view, R.layout.layout_personal_base_game_evaluate);
  }
}
