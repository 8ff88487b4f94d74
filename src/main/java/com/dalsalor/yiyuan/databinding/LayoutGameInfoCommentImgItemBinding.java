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

public abstract class LayoutGameInfoCommentImgItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCommentImg;

  protected LayoutGameInfoCommentImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCommentImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentImg = ivCommentImg;
  }

  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoCommentImgItemBinding>inflateInternal(inflater, R.layout.layout_game_info_comment_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoCommentImgItemBinding>inflateInternal(inflater, R.layout.layout_game_info_comment_img_item, null, false, component);
  }

  public static LayoutGameInfoCommentImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoCommentImgItemBinding)bind(component, view, R.layout.layout_game_info_comment_img_item);
  }
}
