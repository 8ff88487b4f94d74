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

public abstract class LayoutNinePalaceGridPictureBinding extends ViewDataBinding {
  protected LayoutNinePalaceGridPictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNinePalaceGridPictureBinding>inflateInternal(inflater, R.layout.layout_nine_palace_grid_picture, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNinePalaceGridPictureBinding>inflateInternal(inflater, R.layout.layout_nine_palace_grid_picture, null, false, component);
  }

  public static LayoutNinePalaceGridPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNinePalaceGridPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNinePalaceGridPictureBinding)bind(component, view, R.layout.layout_nine_palace_grid_picture);
  }
}
