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

public abstract class ActEmojiDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEmoji;

  @NonNull
  public final android.widget.TextView tvAddEmoji;

  protected ActEmojiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivEmoji,
      android.widget.TextView tvAddEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.tvAddEmoji = tvAddEmoji;
  }

  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActEmojiDetailBinding>inflateInternal(inflater, R.layout.act_emoji_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEmojiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActEmojiDetailBinding>inflateInternal(inflater, R.layout.act_emoji_detail, null, false, component);
  }

  public static ActEmojiDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEmojiDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActEmojiDetailBinding)bind(component, view, R.layout.act_emoji_detail);
  }
}
