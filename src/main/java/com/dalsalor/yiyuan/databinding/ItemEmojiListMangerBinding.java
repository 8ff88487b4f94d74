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

public abstract class ItemEmojiListMangerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout container;

  @NonNull
  public final android.widget.ImageView ivImg;

  @Bindable
  protected boolean mEditMode;

  @Bindable
  protected boolean mSelected;

  protected ItemEmojiListMangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout container,
      android.widget.ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImg = ivImg;
  }

  public abstract void setEditMode(@Nullable boolean editMode);

  @Nullable
  public boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setSelected(@Nullable boolean selected);

  @Nullable
  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiListMangerBinding>inflateInternal(inflater, R.layout.item_emoji_list_manger, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiListMangerBinding>inflateInternal(inflater, R.layout.item_emoji_list_manger, null, false, component);
  }

  public static ItemEmojiListMangerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiListMangerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmojiListMangerBinding)bind(component, view, R.layout.item_emoji_list_manger);
  }
}
