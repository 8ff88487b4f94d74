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

public abstract class LayoutGameInfoRankTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.view.View layoutTag;

  @NonNull
  public final android.widget.TextView tvTagName;

  @Bindable
  protected com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean mBean;

  protected LayoutGameInfoRankTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivIcon,
      android.view.View layoutTag,
      android.widget.TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutTag = layoutTag;
    this.tvTagName = tvTagName;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoRankTagBinding>inflateInternal(inflater, R.layout.layout_game_info_rank_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoRankTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoRankTagBinding>inflateInternal(inflater, R.layout.layout_game_info_rank_tag, null, false, component);
  }

  public static LayoutGameInfoRankTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoRankTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoRankTagBinding)bind(component, view, R.layout.layout_game_info_rank_tag);
  }
}
