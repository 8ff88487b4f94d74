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

public abstract class FragmentStrategyPostBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnAt;

  @NonNull
  public final android.widget.ImageView btnImage;

  @NonNull
  public final android.widget.FrameLayout btnVote;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding layoutVoteWindow;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final com.dalsalor.yiyuan.main.community.view.SyncCheckBox syncCb;

  protected FragmentStrategyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnAt,
      android.widget.ImageView btnImage,
      android.widget.FrameLayout btnVote,
      android.widget.EditText etContent,
      android.widget.EditText etTitle,
      com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding layoutVoteWindow,
      androidx.core.widget.NestedScrollView scrollView,
      com.dalsalor.yiyuan.main.community.view.SyncCheckBox syncCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAt = btnAt;
    this.btnImage = btnImage;
    this.btnVote = btnVote;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.layoutVoteWindow = layoutVoteWindow;
    this.scrollView = scrollView;
    this.syncCb = syncCb;
  }

  @NonNull
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrategyPostBinding>inflateInternal(inflater, R.layout.fragment_strategy_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrategyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrategyPostBinding>inflateInternal(inflater, R.layout.fragment_strategy_post, null, false, component);
  }

  public static FragmentStrategyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrategyPostBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrategyPostBinding)bind(component, view, R.layout.fragment_strategy_post);
  }
}
