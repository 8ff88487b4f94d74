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

public abstract class DialogLaunchGameBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.custom.DirectPlayGameView directPlayGame;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton download;

  @NonNull
  public final android.widget.ImageView ivTip;

  @Bindable
  protected com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener mActionListener;

  @Bindable
  protected boolean mDownloadEnabled;

  @Bindable
  protected com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean mGameBean;

  protected DialogLaunchGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.custom.DirectPlayGameView directPlayGame,
      com.dalsalor.yiyuan.main.download.DownloadButton download,
      android.widget.ImageView ivTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directPlayGame = directPlayGame;
    this.download = download;
    this.ivTip = ivTip;
  }

  public abstract void setActionListener(@Nullable com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener actionListener);

  @Nullable
  public com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener getActionListener() {
    return mActionListener;
  }

  public abstract void setDownloadEnabled(@Nullable boolean downloadEnabled);

  public abstract void setGameBean(@Nullable com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean gameBean);

  @Nullable
  public com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean getGameBean() {
    return mGameBean;
  }

  @Nullable
  public boolean getDownloadEnabled() {
    return mDownloadEnabled;
  }

  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_launch_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLaunchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLaunchGameBinding>inflateInternal(inflater, R.layout.dialog_launch_game, null, false, component);
  }

  public static DialogLaunchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLaunchGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLaunchGameBinding)bind(component, view, R.layout.dialog_launch_game);
  }
}
