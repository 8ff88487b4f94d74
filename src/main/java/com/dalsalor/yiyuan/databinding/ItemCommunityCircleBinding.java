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

public abstract class ItemCommunityCircleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCircleName;

  @NonNull
  public final android.widget.TextView tvCircleDesc;

  protected ItemCommunityCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCircleName, android.widget.TextView tvCircleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCircleName = tvCircleName;
    this.tvCircleDesc = tvCircleDesc;
  }

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityCircleBinding>inflateInternal(inflater, R.layout.item_community_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityCircleBinding>inflateInternal(inflater, R.layout.item_community_circle, null, false, component);
  }

  public static ItemCommunityCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityCircleBinding)bind(component, view, R.layout.item_community_circle);
  }
}
