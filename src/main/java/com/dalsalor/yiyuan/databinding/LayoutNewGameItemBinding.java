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

public abstract class LayoutNewGameItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dkPlayerView;

  @NonNull
  public final android.view.View includeGameInfoItem;

  @Bindable
  protected com.dalsalor.yiyuan.bean.game.NewGameDetailBean mGame;

  protected LayoutNewGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dkPlayerView,
      android.view.View includeGameInfoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dkPlayerView = dkPlayerView;
    this.includeGameInfoItem = includeGameInfoItem;
  }

  public abstract void setGame(@Nullable com.dalsalor.yiyuan.bean.game.NewGameDetailBean game);

  @Nullable
  public com.dalsalor.yiyuan.bean.game.NewGameDetailBean getGame() {
    return mGame;
  }

  @NonNull
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewGameItemBinding>inflateInternal(inflater, R.layout.layout_new_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewGameItemBinding>inflateInternal(inflater, R.layout.layout_new_game_item, null, false, component);
  }

  public static LayoutNewGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNewGameItemBinding)bind(component, view, R.layout.layout_new_game_item);
  }
}
