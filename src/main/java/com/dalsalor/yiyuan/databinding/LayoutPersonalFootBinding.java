package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class LayoutPersonalFootBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dalsalor.common.view.EmptyView emptyView;

  @NonNull
  public final android.view.View loadingProgress;

  @NonNull
  public final android.view.View noMoreEndView;

  @NonNull
  public final android.view.View noMoreStartView;

  @NonNull
  public final android.widget.TextView tipsText;

  private LayoutPersonalFootBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalsalor.common.view.EmptyView emptyView, @NonNull android.view.View loadingProgress, @NonNull android.view.View noMoreEndView, @NonNull android.view.View noMoreStartView, @NonNull android.widget.TextView tipsText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingProgress = loadingProgress;
    this.noMoreEndView = noMoreEndView;
    this.noMoreStartView = noMoreStartView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      com.dalsalor.common.view.EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      android.view.View loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.noMoreEndView;
      android.view.View noMoreEndView = rootView.findViewById(id);
      if (noMoreEndView == null) {
        break missingId;
      }

      id = R.id.noMoreStartView;
      android.view.View noMoreStartView = rootView.findViewById(id);
      if (noMoreStartView == null) {
        break missingId;
      }

      id = R.id.tipsText;
      android.widget.TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new LayoutPersonalFootBinding((android.widget.LinearLayout) rootView, emptyView, loadingProgress, noMoreEndView, noMoreStartView, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
