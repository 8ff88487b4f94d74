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

public abstract class DialogCloudOnHookGameListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View viewMask;

  @NonNull
  public final android.widget.EditText search;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.TextView layoutContent;

  @NonNull
  public final android.view.View layoutEmpty;

  @NonNull
  public final android.view.View run;

  @NonNull
  public final android.widget.TextView tvCancel;

  protected DialogCloudOnHookGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClear,
      android.widget.TextView layoutContent,
      android.view.View layoutEmpty,
      android.view.View run,
      android.widget.TextView tvCancel,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.EditText search,
      android.view.View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewMask = viewMask;
    this.search = search;
    this.rv = rv;
    this.ivClear = ivClear;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.run = run;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudOnHookGameListBinding>inflateInternal(inflater, R.layout.dialog_cloud_on_hook_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudOnHookGameListBinding>inflateInternal(inflater, R.layout.dialog_cloud_on_hook_game_list, null, false, component);
  }

  public static DialogCloudOnHookGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloudOnHookGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCloudOnHookGameListBinding)bind(component, view, R.layout.dialog_cloud_on_hook_game_list);
  }
}
