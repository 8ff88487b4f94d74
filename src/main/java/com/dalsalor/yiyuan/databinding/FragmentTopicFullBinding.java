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

public abstract class FragmentTopicFullBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;

  @NonNull
  public final android.view.View commentEntry;

  @NonNull
  public final android.view.View isInitialized;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameList;

  @Bindable
  protected com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX mTopicData;

  protected FragmentTopicFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bottomBar,
      android.view.View commentEntry,
      android.view.View isInitialized,
      androidx.recyclerview.widget.RecyclerView rvGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.commentEntry = commentEntry;
    this.isInitialized = isInitialized;
    this.rvGameList = rvGameList;
  }

  public abstract void setTopicData(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX topicData);

  @Nullable
  public com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX getTopicData() {
    return mTopicData;
  }

  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicFullBinding>inflateInternal(inflater, R.layout.fragment_topic_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicFullBinding>inflateInternal(inflater, R.layout.fragment_topic_full, null, false, component);
  }

  public static FragmentTopicFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicFullBinding)bind(component, view, R.layout.fragment_topic_full);
  }
}
