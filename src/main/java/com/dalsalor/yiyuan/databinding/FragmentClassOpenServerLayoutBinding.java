package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentClassOpenServerLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.view.View todayTab;

  @NonNull
  public final android.view.View tomorrowTab;

  @NonNull
  public final android.view.View yesterdayTab;

  private FragmentClassOpenServerLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout emptyLayout, @NonNull android.widget.TextView emptyText, @NonNull android.widget.LinearLayout loadingLayout, @NonNull com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull android.view.View todayTab, @NonNull android.view.View tomorrowTab, @NonNull android.view.View yesterdayTab) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.todayTab = todayTab;
    this.tomorrowTab = tomorrowTab;
    this.yesterdayTab = yesterdayTab;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassOpenServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassOpenServerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_open_server_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassOpenServerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      android.widget.LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      android.widget.TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      android.widget.LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      com.dalsalor.yiyuan.custom.LoadRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.todayTab;
      android.view.View todayTab = rootView.findViewById(id);
      if (todayTab == null) {
        break missingId;
      }

      id = R.id.tomorrowTab;
      android.view.View tomorrowTab = rootView.findViewById(id);
      if (tomorrowTab == null) {
        break missingId;
      }

      id = R.id.yesterdayTab;
      android.view.View yesterdayTab = rootView.findViewById(id);
      if (yesterdayTab == null) {
        break missingId;
      }

      return new FragmentClassOpenServerLayoutBinding((android.widget.LinearLayout) rootView, emptyLayout, emptyText, loadingLayout, recyclerView, refreshLayout, todayTab, tomorrowTab, yesterdayTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
