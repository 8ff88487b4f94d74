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

public abstract class ItemSwimMoreGameOpenTimeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.RecommendResultBean mRecommend;

  protected ItemSwimMoreGameOpenTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setRecommend(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean recommend);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.RecommendResultBean getRecommend() {
    return mRecommend;
  }

  @NonNull
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimMoreGameOpenTimeBinding>inflateInternal(inflater, R.layout.item_swim_more_game_open_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwimMoreGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSwimMoreGameOpenTimeBinding>inflateInternal(inflater, R.layout.item_swim_more_game_open_time, null, false, component);
  }

  public static ItemSwimMoreGameOpenTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwimMoreGameOpenTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwimMoreGameOpenTimeBinding)bind(component, view, R.layout.item_swim_more_game_open_time);
  }
}
