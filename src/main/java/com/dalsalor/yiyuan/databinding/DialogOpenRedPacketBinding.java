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

public abstract class DialogOpenRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnOpen;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton download;

  @NonNull
  public final android.widget.ImageView ivClose;

  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean mRedPacket;

  protected DialogOpenRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnOpen,
      com.dalsalor.yiyuan.main.download.DownloadButton download,
      android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.download = download;
    this.ivClose = ivClose;
  }

  public abstract void setRedPacket(@Nullable com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean redPacket);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean getRedPacket() {
    return mRedPacket;
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenRedPacketBinding>inflateInternal(inflater, R.layout.dialog_open_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenRedPacketBinding>inflateInternal(inflater, R.layout.dialog_open_red_packet, null, false, component);
  }

  public static DialogOpenRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenRedPacketBinding)bind(component, view, R.layout.dialog_open_red_packet);
  }
}
