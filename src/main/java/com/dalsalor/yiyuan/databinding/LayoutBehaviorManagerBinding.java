package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.core.common.chat.room.listener.MessageActionListener;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutBehaviorManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout addImgLibLayout;

  @NonNull
  public final android.widget.LinearLayout copyLayout;

  @NonNull
  public final android.widget.LinearLayout deleteLayout;

  @NonNull
  public final android.widget.LinearLayout kitLayout;

  @NonNull
  public final android.widget.LinearLayout replayLayout;

  @NonNull
  public final android.widget.LinearLayout reportLayout;

  @NonNull
  public final android.widget.LinearLayout revokeLayout;

  @NonNull
  public final android.widget.LinearLayout shutUpLayout;

  @Bindable
  protected MoreOperationBean moreOperation;

  @Bindable
  protected MessageActionListener messageActionListener;

  protected LayoutBehaviorManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addImgLibLayout,
      android.widget.LinearLayout copyLayout,
      android.widget.LinearLayout deleteLayout,
      android.widget.LinearLayout kitLayout,
      android.widget.LinearLayout replayLayout,
      android.widget.LinearLayout reportLayout,
      android.widget.LinearLayout revokeLayout,
      android.widget.LinearLayout shutUpLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImgLibLayout = addImgLibLayout;
    this.copyLayout = copyLayout;
    this.deleteLayout = deleteLayout;
    this.kitLayout = kitLayout;
    this.replayLayout = replayLayout;
    this.reportLayout = reportLayout;
    this.revokeLayout = revokeLayout;
    this.shutUpLayout = shutUpLayout;
  }

  public abstract void setMoreOperation(@Nullable MoreOperationBean moreOperation);

  @Nullable
  public MoreOperationBean getMoreOperation() {
    return moreOperation;
  }

  public abstract void setMessageActionListener(@Nullable MessageActionListener messageActionListener);

  @Nullable
  public MessageActionListener getMessageActionListener() {
    return messageActionListener;
  }

  @NonNull
  public static LayoutBehaviorManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBehaviorManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBehaviorManagerBinding>inflateInternal(inflater, R.layout.layout_behavior_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBehaviorManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBehaviorManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBehaviorManagerBinding>inflateInternal(inflater, R.layout.layout_behavior_manager, null, false, component);
  }

  public static LayoutBehaviorManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBehaviorManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBehaviorManagerBinding)bind(component, view, R.layout.layout_behavior_manager);
  }
}
