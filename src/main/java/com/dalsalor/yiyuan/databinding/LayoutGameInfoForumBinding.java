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

public abstract class LayoutGameInfoForumBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView forumEntry;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommunity;

  public LayoutGameInfoForumBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView forumEntry, androidx.recyclerview.widget.RecyclerView rvCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forumEntry = forumEntry;
    this.rvCommunity = rvCommunity;
  }

  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoForumBinding>inflateInternal(inflater, R.layout.layout_game_info_forum, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoForumBinding>inflateInternal(inflater, R.layout.layout_game_info_forum, null, false, component);
  }

  public static LayoutGameInfoForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoForumBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoForumBinding)bind(component, view, R.layout.layout_game_info_forum);
  }
}
