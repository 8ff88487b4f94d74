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

public abstract class ItemXyflBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView arriveText1;

  @NonNull
  public final android.widget.TextView arriveText2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

  @NonNull
  public final android.widget.TextView claimButton;

  @NonNull
  public final android.view.View claimButton2;

  @NonNull
  public final android.widget.TextView minusText1;

  @NonNull
  public final android.widget.TextView minusText2;

  @NonNull
  public final android.widget.TextView openServerText;

  @NonNull
  public final android.view.View secondVoucherLayout;

  @NonNull
  public final android.widget.TextView surplusText1;

  @NonNull
  public final android.widget.TextView surplusText2;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView titleText1;

  @NonNull
  public final android.widget.TextView titleText2;

  @NonNull
  public final android.widget.LinearLayout voucherButton;

  @NonNull
  public final android.widget.LinearLayout voucherButton2;

  @NonNull
  public final android.view.View voucherLayout;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean mData;

  protected ItemXyflBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView arriveText1,
      android.widget.TextView arriveText2,
      androidx.constraintlayout.widget.ConstraintLayout cardLayout,
      android.widget.TextView claimButton,
      android.view.View claimButton2,
      android.widget.TextView minusText1,
      android.widget.TextView minusText2,
      android.widget.TextView openServerText,
      android.view.View secondVoucherLayout,
      android.widget.TextView surplusText1,
      android.widget.TextView surplusText2,
      android.widget.TextView tagText,
      android.widget.TextView titleText1,
      android.widget.TextView titleText2,
      android.widget.LinearLayout voucherButton,
      android.widget.LinearLayout voucherButton2,
      android.view.View voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arriveText1 = arriveText1;
    this.arriveText2 = arriveText2;
    this.cardLayout = cardLayout;
    this.claimButton = claimButton;
    this.claimButton2 = claimButton2;
    this.minusText1 = minusText1;
    this.minusText2 = minusText2;
    this.openServerText = openServerText;
    this.secondVoucherLayout = secondVoucherLayout;
    this.surplusText1 = surplusText1;
    this.surplusText2 = surplusText2;
    this.tagText = tagText;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.voucherButton = voucherButton;
    this.voucherButton2 = voucherButton2;
    this.voucherLayout = voucherLayout;
  }

  public abstract void setData(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean data);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemXyflBinding>inflateInternal(inflater, R.layout.item_xyfl, root, attachToRoot, component);
  }

  @NonNull
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemXyflBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemXyflBinding>inflateInternal(inflater, R.layout.item_xyfl, null, false, component);
  }

  public static ItemXyflBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemXyflBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemXyflBinding)bind(component, view, R.layout.item_xyfl);
  }
}
