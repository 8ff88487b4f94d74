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

public abstract class MoneyCardPurchaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutAdvert;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAdList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPurchasePrice;

  @NonNull
  public final android.widget.TextView tvBuyCard;

  @NonNull
  public final android.widget.TextView tvCardCount;

  @NonNull
  public final android.widget.TextView tvOpenNow;

  protected MoneyCardPurchaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutAdvert,
      androidx.recyclerview.widget.RecyclerView rvAdList,
      androidx.recyclerview.widget.RecyclerView rvPurchasePrice,
      android.widget.TextView tvBuyCard,
      android.widget.TextView tvCardCount,
      android.widget.TextView tvOpenNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdvert = layoutAdvert;
    this.rvAdList = rvAdList;
    this.rvPurchasePrice = rvPurchasePrice;
    this.tvBuyCard = tvBuyCard;
    this.tvCardCount = tvCardCount;
    this.tvOpenNow = tvOpenNow;
  }

  @NonNull
  public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoneyCardPurchaseFragmentBinding>inflateInternal(inflater, R.layout.money_card_purchase_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyCardPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoneyCardPurchaseFragmentBinding>inflateInternal(inflater, R.layout.money_card_purchase_fragment, null, false, component);
  }

  public static MoneyCardPurchaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyCardPurchaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoneyCardPurchaseFragmentBinding)bind(component, view, R.layout.money_card_purchase_fragment);
  }
}
