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

public abstract class LayoutChatActivityBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flExpand;

  @NonNull
  public final android.widget.ImageView ivActiveRedPacket;

  @NonNull
  public final android.widget.ImageView ivExpand;

  @NonNull
  public final android.view.View layoutScrollHost;

  @NonNull
  public final android.widget.TextView tvCountBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  protected LayoutChatActivityBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flExpand,
      android.widget.ImageView ivActiveRedPacket,
      android.widget.ImageView ivExpand,
      android.view.View layoutScrollHost,
      android.widget.TextView tvCountBar,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExpand = flExpand;
    this.ivActiveRedPacket = ivActiveRedPacket;
    this.ivExpand = ivExpand;
    this.layoutScrollHost = layoutScrollHost;
    this.tvCountBar = tvCountBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatActivityBarBinding>inflateInternal(inflater, R.layout.layout_chat_activity_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutChatActivityBarBinding>inflateInternal(inflater, R.layout.layout_chat_activity_bar, null, false, component);
  }

  public static LayoutChatActivityBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatActivityBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutChatActivityBarBinding)bind(component, view, R.layout.layout_chat_activity_bar);
  }
}
