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

public abstract class ItemVoucherdetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.view.View firstInfoLayout;

  @NonNull
  public final android.widget.TextView firstInfoText;

  @NonNull
  public final android.view.View getLayout;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.view.View secondInfoLayout;

  @NonNull
  public final android.widget.TextView secondInfoText;

  @Bindable
  protected com.dalsalor.yiyuan.bean.voucher.Voucher mVoucher;

  protected ItemVoucherdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button actionButton,
      android.view.View firstInfoLayout,
      android.widget.TextView firstInfoText,
      android.view.View getLayout,
      android.widget.ImageView iconImage,
      android.view.View secondInfoLayout,
      android.widget.TextView secondInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstInfoLayout = firstInfoLayout;
    this.firstInfoText = firstInfoText;
    this.getLayout = getLayout;
    this.iconImage = iconImage;
    this.secondInfoLayout = secondInfoLayout;
    this.secondInfoText = secondInfoText;
  }

  public abstract void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.Voucher voucher);

  @Nullable
  public com.dalsalor.yiyuan.bean.voucher.Voucher getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static ItemVoucherdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherdetailBinding>inflateInternal(inflater, R.layout.item_voucherdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherdetailBinding>inflateInternal(inflater, R.layout.item_voucherdetail, null, false, component);
  }

  public static ItemVoucherdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherdetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoucherdetailBinding)bind(component, view, R.layout.item_voucherdetail);
  }
}
