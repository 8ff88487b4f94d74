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
import app.core.logic.web.VisibilityBindingAdapter;

public abstract class DialogGameInfoOpenServiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noOpenRemarkText;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout noOpenRemarkLayout;

  @NonNull
  public final android.widget.TextView titleLayout;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding titleBinding;

  @NonNull
  public final android.widget.TextView dataText;

  @NonNull
  public final com.dalsalor.common.view.ObservableScrollView scrollView;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.OpenServerBean mOpenServerBean;

  protected DialogGameInfoOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView noOpenRemarkText,
      android.widget.LinearLayout emptyLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout noOpenRemarkLayout,
      android.widget.TextView titleLayout,
      com.dalsalor.yiyuan.databinding.ItemTitleDialogBottomBinding titleBinding,
      android.widget.TextView dataText,
      com.dalsalor.common.view.ObservableScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noOpenRemarkText = noOpenRemarkText;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.noOpenRemarkLayout = noOpenRemarkLayout;
    this.titleLayout = titleLayout;
    this.titleBinding = titleBinding;
    this.dataText = dataText;
    this.scrollView = scrollView;
    setContainedBinding(this.titleBinding);
  }

  public abstract void setOpenServerBean(@Nullable com.dalsalor.yiyuan.bean.details.OpenServerBean openServerBean);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.OpenServerBean getOpenServerBean() {
    return mOpenServerBean;
  }

  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameInfoOpenServiceBinding>inflateInternal(inflater, R.layout.dialog_game_info_open_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameInfoOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameInfoOpenServiceBinding>inflateInternal(inflater, R.layout.dialog_game_info_open_service, null, false, component);
  }

  public static DialogGameInfoOpenServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameInfoOpenServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameInfoOpenServiceBinding)bind(component, view, R.layout.dialog_game_info_open_service);
  }
}
