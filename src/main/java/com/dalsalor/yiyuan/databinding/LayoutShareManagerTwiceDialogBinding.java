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

public abstract class LayoutShareManagerTwiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.dalsalor.yiyuan.bean.share.MangerTwiceBean mBean;

  protected LayoutShareManagerTwiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      android.widget.TextView confirmButton,
      android.widget.LinearLayout contentLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setBean(@Nullable com.dalsalor.yiyuan.bean.share.MangerTwiceBean bean);

  @Nullable
  public com.dalsalor.yiyuan.bean.share.MangerTwiceBean getBean() {
    return mBean;
  }

  @NonNull
  public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareManagerTwiceDialogBinding>inflateInternal(inflater, R.layout.layout_share_manager_twice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareManagerTwiceDialogBinding>inflateInternal(inflater, R.layout.layout_share_manager_twice_dialog, null, false, component);
  }

  public static LayoutShareManagerTwiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareManagerTwiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareManagerTwiceDialogBinding)bind(component, view, R.layout.layout_share_manager_twice_dialog);
  }
}
