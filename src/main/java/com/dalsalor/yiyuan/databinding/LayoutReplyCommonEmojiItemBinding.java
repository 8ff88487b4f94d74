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

public abstract class LayoutReplyCommonEmojiItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivReplyCommonEmoji;

  protected LayoutReplyCommonEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivReplyCommonEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReplyCommonEmoji = ivReplyCommonEmoji;
  }

  @NonNull
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReplyCommonEmojiItemBinding>inflateInternal(inflater, R.layout.layout_reply_common_emoji_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyCommonEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutReplyCommonEmojiItemBinding>inflateInternal(inflater, R.layout.layout_reply_common_emoji_item, null, false, component);
  }

  public static LayoutReplyCommonEmojiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplyCommonEmojiItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReplyCommonEmojiItemBinding)bind(component, view, R.layout.layout_reply_common_emoji_item);
  }
}
