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

public abstract class ItemRecommendGameListContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView layoutContent;

  @NonNull
  public final android.view.View layoutContentGame;

  protected ItemRecommendGameListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView layoutContent,
      android.view.View layoutContentGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutContentGame = layoutContentGame;
  }

  @NonNull
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListContentBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendGameListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendGameListContentBinding>inflateInternal(inflater, R.layout.item_recommend_game_list_content, null, false, component);
  }

  public static ItemRecommendGameListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendGameListContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendGameListContentBinding)bind(component, view, R.layout.item_recommend_game_list_content);
  }
}
