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

public abstract class ItemMyGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomGradientView;

  @NonNull
  public final android.view.View downloadLayout;

  @NonNull
  public final com.dalsalor.common.view.EmptyView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView roleRecycler;

  @NonNull
  public final android.view.View showAllLayout;

  @Bindable
  protected java.lang.String mGameHours;

  @Bindable
  protected com.dalsalor.yiyuan.bean.game.MyGameResult mModel;

  protected ItemMyGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomGradientView,
      android.view.View downloadLayout,
      com.dalsalor.common.view.EmptyView emptyView,
      androidx.recyclerview.widget.RecyclerView roleRecycler,
      android.view.View showAllLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGradientView = bottomGradientView;
    this.downloadLayout = downloadLayout;
    this.emptyView = emptyView;
    this.roleRecycler = roleRecycler;
    this.showAllLayout = showAllLayout;
  }

  public abstract void setGameHours(@Nullable java.lang.String gameHours);

  @Nullable
  public java.lang.String getGameHours() {
    return mGameHours;
  }

  public abstract void setModel(@Nullable com.dalsalor.yiyuan.bean.game.MyGameResult model);

  @Nullable
  public com.dalsalor.yiyuan.bean.game.MyGameResult getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyGameInfoBinding>inflateInternal(inflater, R.layout.item_my_game_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyGameInfoBinding>inflateInternal(inflater, R.layout.item_my_game_info, null, false, component);
  }

  public static ItemMyGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyGameInfoBinding)bind(component, view, R.layout.item_my_game_info);
  }
}
