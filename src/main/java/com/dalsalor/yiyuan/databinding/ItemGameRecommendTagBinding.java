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

public abstract class ItemGameRecommendTagBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.bean.details.GameRecommendTagBean mItem;

  protected ItemGameRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.details.GameRecommendTagBean item);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.GameRecommendTagBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameRecommendTagBinding>inflateInternal(inflater, R.layout.item_game_recommend_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameRecommendTagBinding>inflateInternal(inflater, R.layout.item_game_recommend_tag, null, false, component);
  }

  public static ItemGameRecommendTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameRecommendTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameRecommendTagBinding)bind(component, view, R.layout.item_game_recommend_tag);
  }
}
