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

public abstract class DialogCommunityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView svText;

  @Bindable
  protected java.lang.Object mContent;

  @Bindable
  protected java.lang.Object mTitle;

  protected DialogCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button actionButton,
      android.widget.ImageView closeButton,
      android.widget.TextView svText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.svText = svText;
  }

  public abstract void setContent(@Nullable java.lang.Object content);

  @Nullable
  public java.lang.Object getContent() {
    return mContent;
  }

  public abstract void setTitle(@Nullable java.lang.Object title);

  @Nullable
  public java.lang.Object getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommunityNoticeBinding>inflateInternal(inflater, R.layout.dialog_community_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommunityNoticeBinding>inflateInternal(inflater, R.layout.dialog_community_notice, null, false, component);
  }

  public static DialogCommunityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommunityNoticeBinding)bind(component, view, R.layout.dialog_community_notice);
  }
}
