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

public abstract class LayoutVoteContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerVote;

  @NonNull
  public final android.widget.TextView tvCommit;

  @NonNull
  public final android.widget.TextView tvDetail;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvLabel;

  @NonNull
  public final android.widget.TextView tvShowMore;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvVoteCount;

  @NonNull
  public final android.view.View vSpace;

  protected LayoutVoteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerVote,
      android.widget.TextView tvCommit,
      android.widget.TextView tvDetail,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvLabel,
      android.widget.TextView tvShowMore,
      android.widget.TextView tvTitle,
      android.widget.TextView tvVoteCount,
      android.view.View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerVote = recyclerVote;
    this.tvCommit = tvCommit;
    this.tvDetail = tvDetail;
    this.tvEndTime = tvEndTime;
    this.tvLabel = tvLabel;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
    this.tvVoteCount = tvVoteCount;
    this.vSpace = vSpace;
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteContentBinding>inflateInternal(inflater, R.layout.layout_vote_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteContentBinding>inflateInternal(inflater, R.layout.layout_vote_content, null, false, component);
  }

  public static LayoutVoteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVoteContentBinding)bind(component, view, R.layout.layout_vote_content);
  }
}
