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

public abstract class ItemClassifyNavCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardList;

  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.RecommendResultBean mResultBean;

  protected ItemClassifyNavCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView cardList,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardList = cardList;
    this.titleView = titleView;
  }

  public abstract void setResultBean(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean resultBean);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.RecommendResultBean getResultBean() {
    return mResultBean;
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, null, false, component);
  }

  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyNavCardLayoutBinding)bind(component, view, R.layout.item_classify_nav_card_layout);
  }
}
