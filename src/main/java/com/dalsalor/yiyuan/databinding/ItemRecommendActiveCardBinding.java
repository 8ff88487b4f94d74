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

public abstract class ItemRecommendActiveCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final android.widget.TextView titleView;

  protected ItemRecommendActiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cardImage,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendActiveCardBinding>inflateInternal(inflater, R.layout.item_recommend_active_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendActiveCardBinding>inflateInternal(inflater, R.layout.item_recommend_active_card, null, false, component);
  }

  public static ItemRecommendActiveCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendActiveCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendActiveCardBinding)bind(component, view, R.layout.item_recommend_active_card);
  }
}
