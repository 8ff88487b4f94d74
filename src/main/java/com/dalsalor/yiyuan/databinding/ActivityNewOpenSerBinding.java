package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import com.dalsalor.yiyuan.bean.details.OpenData;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.welvezo.youxiaofugdtyz01.R;
import java.util.List;
import app.core.logic.web.VisibilityBindingAdapter;

public abstract class ActivityNewOpenSerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView remarkText;

  @NonNull
  public final android.widget.LinearLayout empty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.LinearLayout dataLayout;

  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;

  @NonNull
  public final android.widget.TextView openDataTitle;

  @NonNull
  public final android.widget.TextView remarkLabel;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.OpenServerBean mOpenServer;

  protected ActivityNewOpenSerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView remarkText,
      android.widget.LinearLayout empty,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.LinearLayout dataLayout,
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout,
      android.widget.TextView openDataTitle,
      android.widget.TextView remarkLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarkText = remarkText;
    this.empty = empty;
    this.list = list;
    this.dataLayout = dataLayout;
    this.titleLayout = titleLayout;
    this.openDataTitle = openDataTitle;
    this.remarkLabel = remarkLabel;
  }

  public abstract void setOpenServer(@Nullable com.dalsalor.yiyuan.bean.details.OpenServerBean openServer);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.OpenServerBean getOpenServer() {
    return mOpenServer;
  }

  @NonNull
  public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewOpenSerBinding>inflateInternal(inflater, R.layout.activity_new_open_ser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewOpenSerBinding>inflateInternal(inflater, R.layout.activity_new_open_ser, null, false, component);
  }

  public static ActivityNewOpenSerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewOpenSerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewOpenSerBinding)bind(component, view, R.layout.activity_new_open_ser);
  }
}
