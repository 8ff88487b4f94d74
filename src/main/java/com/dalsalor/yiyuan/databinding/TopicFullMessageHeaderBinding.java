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

public abstract class TopicFullMessageHeaderBinding extends ViewDataBinding {
  protected TopicFullMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Shows the "no comments yet" row under the comment header.
   */
  public void setEmptyVisible(boolean visible) {
    View empty = getRoot().findViewById(R.id.tv_comment_empty);
    if (empty != null) {
      empty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Shows the loading indicator while comments are being fetched.
   */
  public void setLoading(boolean loading) {
    View progress = getRoot().findViewById(R.id.pb_comment_loading);
    if (progress != null) {
      progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }

  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicFullMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_full_message_header, root, attachToRoot, component);
  }

  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopicFullMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_full_message_header, null, false, component);
  }

  public static TopicFullMessageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicFullMessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicFullMessageHeaderBinding)bind(component, view, R.layout.topic_full_message_header);
  }
}
