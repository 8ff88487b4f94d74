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

public abstract class ViewNimQuestionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View questionEntry;

  @NonNull
  public final android.view.View run;

  @NonNull
  public final android.widget.TextView tvQuestionCount;

  @Bindable
  protected String mCountText;

  protected ViewNimQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View questionEntry,
      android.view.View run,
      android.widget.TextView tvQuestionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionEntry = questionEntry;
    this.run = run;
    this.tvQuestionCount = tvQuestionCount;
  }

  public abstract void setCountText(@Nullable String countText);

  @Nullable
  public String getCountText() {
    return mCountText;
  }

  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNimQuestionBinding>inflateInternal(inflater, R.layout.view_nim_question, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNimQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewNimQuestionBinding>inflateInternal(inflater, R.layout.view_nim_question, null, false, component);
  }

  public static ViewNimQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNimQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNimQuestionBinding)bind(component, view, R.layout.view_nim_question);
  }
}
