package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemZennoRioBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameIcon;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvMonthlyCard;

  @NonNull
  public final android.view.View gameContainer;

  @Bindable
  protected com.dalsalor.yiyuan.bean.cloud.ZennoRioResult mGameResult;

  protected ItemZennoRioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.RoundImageView ivGameIcon,
      android.widget.TextView tvGameName,
      android.widget.TextView tvMonthlyCard,
      android.view.View gameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameContainer = gameContainer;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvMonthlyCard = tvMonthlyCard;
  }

  public abstract void setGameResult(@Nullable com.dalsalor.yiyuan.bean.cloud.ZennoRioResult gameResult);

  @Nullable
  public com.dalsalor.yiyuan.bean.cloud.ZennoRioResult getGameResult() {
    return mGameResult;
  }

  @NonNull
  public static ItemZennoRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZennoRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemZennoRioBinding>inflateInternal(inflater, R.layout.item_cloud_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZennoRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZennoRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemZennoRioBinding>inflateInternal(inflater, R.layout.item_cloud_game, null, false, component);
  }

  public static ItemZennoRioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZennoRioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemZennoRioBinding)bind(component, view, R.layout.item_cloud_game);
  }
}
