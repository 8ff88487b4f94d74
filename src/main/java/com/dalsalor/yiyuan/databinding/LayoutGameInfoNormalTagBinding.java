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

public abstract class LayoutGameInfoNormalTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.view.View layoutTag;

  @NonNull
  public final android.widget.TextView tvTagName;

  @Bindable
  protected com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean mBean;

  protected LayoutGameInfoNormalTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.view.View layoutTag,
      android.widget.TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.layoutTag = layoutTag;
    this.tvTagName = tvTagName;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.game.GameInfoTypeTagBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoNormalTagBinding>inflateInternal(inflater, R.layout.layout_game_info_normal_tag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoNormalTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoNormalTagBinding>inflateInternal(inflater, R.layout.layout_game_info_normal_tag, null, false, component);
  }

  public static LayoutGameInfoNormalTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoNormalTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoNormalTagBinding)bind(component, view, R.layout.layout_game_info_normal_tag);
  }
}
