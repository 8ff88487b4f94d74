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

public abstract class CommunityReplyBottomButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView tvReply;

  @NonNull
  public final android.widget.TextView tvReward;

  protected CommunityReplyBottomButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLike,
      android.widget.TextView tvReply,
      android.widget.TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvReward = tvReward;
  }

  @NonNull
  public static CommunityReplyBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyBottomButtonLayoutBinding>inflateInternal(inflater, R.layout.community_reply_bottom_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityReplyBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityReplyBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommunityReplyBottomButtonLayoutBinding>inflateInternal(inflater, R.layout.community_reply_bottom_button_layout, null, false, component);
  }

  public static CommunityReplyBottomButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityReplyBottomButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityReplyBottomButtonLayoutBinding)bind(component, view, R.layout.community_reply_bottom_button_layout);
  }
}
