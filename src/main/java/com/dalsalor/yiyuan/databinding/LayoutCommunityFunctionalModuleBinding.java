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

public abstract class LayoutCommunityFunctionalModuleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.ImageView ivPraise;

  @NonNull
  public final android.widget.LinearLayout llFollowRoot;

  @NonNull
  public final android.widget.LinearLayout llReplyRoot;

  @NonNull
  public final android.widget.LinearLayout llShareRoot;

  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.TextView tvCollectCount;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvReplyCount;

  protected LayoutCommunityFunctionalModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCollect,
      android.widget.ImageView ivPraise,
      android.widget.LinearLayout llFollowRoot,
      android.widget.LinearLayout llReplyRoot,
      android.widget.LinearLayout llShareRoot,
      android.widget.TextView tvAction,
      android.widget.TextView tvCollectCount,
      android.widget.TextView tvLikeCount,
      android.widget.TextView tvReplyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivPraise = ivPraise;
    this.llFollowRoot = llFollowRoot;
    this.llReplyRoot = llReplyRoot;
    this.llShareRoot = llShareRoot;
    this.tvAction = tvAction;
    this.tvCollectCount = tvCollectCount;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyCount = tvReplyCount;
  }

  @NonNull
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityFunctionalModuleBinding>inflateInternal(inflater, R.layout.layout_community_functional_module, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityFunctionalModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityFunctionalModuleBinding>inflateInternal(inflater, R.layout.layout_community_functional_module, null, false, component);
  }

  public static LayoutCommunityFunctionalModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityFunctionalModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunityFunctionalModuleBinding)bind(component, view, R.layout.layout_community_functional_module);
  }
}
