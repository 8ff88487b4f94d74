package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.custom.AutoLayout;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.core.common.chat.room.listener.MessageActionListener;

public abstract class NimPopMoreOperatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView addImgView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView notMineView;

  @NonNull
  public final TextView reportView;

  @NonNull
  public final AutoLayout llRoot;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView replayView;

  @NonNull
  public final TextView manageView;

  @NonNull
  public final TextView revokeView;

  @Bindable
  protected MessageActionListener mOperatorListener;

  @Bindable
  protected MoreOperationBean mOperation;

  protected NimPopMoreOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addImgView,
      TextView copyView,
      TextView notMineView,
      TextView reportView,
      AutoLayout llRoot,
      TextView deleteView,
      TextView replayView,
      TextView manageView,
      TextView revokeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImgView = addImgView;
    this.copyView = copyView;
    this.notMineView = notMineView;
    this.reportView = reportView;
    this.llRoot = llRoot;
    this.deleteView = deleteView;
    this.replayView = replayView;
    this.manageView = manageView;
    this.revokeView = revokeView;
  }

  public abstract void setOperatorListener(@Nullable MessageActionListener operatorListener);

  @Nullable
  public MessageActionListener getOperatorListener() {
    return mOperatorListener;
  }

  public abstract void setOperation(@Nullable MoreOperationBean operation);

  @Nullable
  public MoreOperationBean getOperation() {
    return mOperation;
  }

  @NonNull
  public static NimPopMoreOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimPopMoreOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimPopMoreOperatorBinding>inflateInternal(inflater, R.layout.nim_pop_more_operator, root, attachToRoot, component);
  }

  @NonNull
  public static NimPopMoreOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimPopMoreOperatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimPopMoreOperatorBinding>inflateInternal(inflater, R.layout.nim_pop_more_operator, null, false, component);
  }

  public static NimPopMoreOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimPopMoreOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimPopMoreOperatorBinding)bind(component, view, R.layout.nim_pop_more_operator);
  }
}
