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

public abstract class ItemTitleLevelEntranceBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View entranceView;

  protected ItemTitleLevelEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View entranceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entranceView = entranceView;
  }

  @NonNull
  public static ItemTitleLevelEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleLevelEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleLevelEntranceBinding>inflateInternal(inflater, R.layout.item_title_level_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleLevelEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleLevelEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleLevelEntranceBinding>inflateInternal(inflater, R.layout.item_title_level_entrance, null, false, component);
  }

  public static ItemTitleLevelEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleLevelEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTitleLevelEntranceBinding)bind(component, view, R.layout.item_title_level_entrance);
  }
}
