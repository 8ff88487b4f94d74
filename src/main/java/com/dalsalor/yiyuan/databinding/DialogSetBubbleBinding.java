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

public abstract class DialogSetBubbleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bubbleList;

  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;

  protected DialogSetBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView bubbleList,
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleList = bubbleList;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetBubbleBinding>inflateInternal(inflater, R.layout.dialog_set_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetBubbleBinding>inflateInternal(inflater, R.layout.dialog_set_bubble, null, false, component);
  }

  public static DialogSetBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSetBubbleBinding)bind(component, view, R.layout.dialog_set_bubble);
  }
}
