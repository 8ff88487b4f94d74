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

public abstract class ItemCommunityDetailContentPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iv;

  protected ItemCommunityDetailContentPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ItemCommunityDetailContentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityDetailContentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityDetailContentPicBinding>inflateInternal(inflater, R.layout.item_community_detail_content_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityDetailContentPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityDetailContentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityDetailContentPicBinding>inflateInternal(inflater, R.layout.item_community_detail_content_pic, null, false, component);
  }

  public static ItemCommunityDetailContentPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityDetailContentPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityDetailContentPicBinding)bind(component, view, R.layout.item_community_detail_content_pic);
  }
}
