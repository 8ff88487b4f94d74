package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutBottomEmojiReplyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llShowCommonEmoji;

  @NonNull
  public final TextView tvReplayMessage;

  @NonNull
  public final android.view.View replyBackgroundView;

  @Bindable
  protected boolean showEmoji;

  protected LayoutBottomEmojiReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShowCommonEmoji,
      TextView tvReplayMessage,
      android.view.View replyBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShowCommonEmoji = llShowCommonEmoji;
    this.tvReplayMessage = tvReplayMessage;
    this.replyBackgroundView = replyBackgroundView;
  }

  public abstract void setShowEmoji(@Nullable boolean showEmoji);

  @Nullable
  public boolean getShowEmoji() {
    return showEmoji;
  }

  @NonNull
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomEmojiReplyBinding>inflateInternal(inflater, R.layout.layout_bottom_emoji_reply, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomEmojiReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomEmojiReplyBinding>inflateInternal(inflater, R.layout.layout_bottom_emoji_reply, null, false, component);
  }

  public static LayoutBottomEmojiReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomEmojiReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBottomEmojiReplyBinding)bind(component, view, R.layout.layout_bottom_emoji_reply);
  }
}
