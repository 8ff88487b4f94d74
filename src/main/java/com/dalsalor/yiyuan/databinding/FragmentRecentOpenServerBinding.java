package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentRecentOpenServerBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llDate;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTag;

  @NonNull
  public final android.widget.TextView tvDate;

  private FragmentRecentOpenServerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout llDate, @NonNull android.widget.LinearLayout llEmpty, @NonNull com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvGame, @NonNull androidx.recyclerview.widget.RecyclerView rvTag, @NonNull android.widget.TextView tvDate) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvGame = rvGame;
    this.rvTag = rvTag;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentOpenServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_open_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentOpenServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDate;
      android.widget.LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      android.widget.LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGame;
      androidx.recyclerview.widget.RecyclerView rvGame = rootView.findViewById(id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rvTag;
      androidx.recyclerview.widget.RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvDate;
      android.widget.TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new FragmentRecentOpenServerBinding((android.widget.LinearLayout) rootView, llDate, llEmpty, refreshLayout, rvGame, rvTag, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
