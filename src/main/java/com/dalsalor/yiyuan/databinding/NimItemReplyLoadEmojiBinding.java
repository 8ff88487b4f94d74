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

public abstract class NimItemReplyLoadEmojiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLoadEmoji;

  protected NimItemReplyLoadEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLoadEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoadEmoji = tvLoadEmoji;
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemReplyLoadEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_load_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemReplyLoadEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemReplyLoadEmojiBinding>inflateInternal(inflater, R.layout.nim_item_reply_load_emoji, null, false, component);
  }

  public static NimItemReplyLoadEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemReplyLoadEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemReplyLoadEmojiBinding)bind(component, view, R.layout.nim_item_reply_load_emoji);
  }
}
