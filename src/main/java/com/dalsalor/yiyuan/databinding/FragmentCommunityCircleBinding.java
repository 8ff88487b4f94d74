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

public abstract class FragmentCommunityCircleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMyCircle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMyCircle;

  @NonNull
  public final android.widget.TextView tvRecommendCircle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecommendCircle;

  protected FragmentCommunityCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMyCircle, androidx.recyclerview.widget.RecyclerView rvMyCircle, android.widget.TextView tvRecommendCircle, androidx.recyclerview.widget.RecyclerView rvRecommendCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMyCircle = tvMyCircle;
    this.rvMyCircle = rvMyCircle;
    this.tvRecommendCircle = tvRecommendCircle;
    this.rvRecommendCircle = rvRecommendCircle;
  }

  @NonNull
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityCircleBinding>inflateInternal(inflater, R.layout.fragment_community_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityCircleBinding>inflateInternal(inflater, R.layout.fragment_community_circle, null, false, component);
  }

  public static FragmentCommunityCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommunityCircleBinding)bind(component, view, R.layout.fragment_community_circle);
  }
}
