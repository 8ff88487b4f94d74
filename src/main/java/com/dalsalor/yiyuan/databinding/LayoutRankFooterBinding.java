package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class LayoutRankFooterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llGameTag;

  @NonNull
  public final android.widget.LinearLayout llLoadMore;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvGameTag;

  @NonNull
  public final android.widget.TextView tvLoadMore;

  @NonNull
  public final android.view.View viewLineLeft;

  @NonNull
  public final android.view.View viewLineRight;

  @NonNull
  public final android.view.View viewTips;

  private LayoutRankFooterBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout llGameTag, @NonNull android.widget.LinearLayout llLoadMore, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView tvGameTag, @NonNull android.widget.TextView tvLoadMore, @NonNull android.view.View viewLineLeft, @NonNull android.view.View viewLineRight, @NonNull android.view.View viewTips) {
    this.rootView = rootView;
    this.llGameTag = llGameTag;
    this.llLoadMore = llLoadMore;
    this.progressBar = progressBar;
    this.tvGameTag = tvGameTag;
    this.tvLoadMore = tvLoadMore;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rank_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llGameTag;
      android.widget.LinearLayout llGameTag = rootView.findViewById(id);
      if (llGameTag == null) {
        break missingId;
      }

      id = R.id.llLoadMore;
      android.widget.LinearLayout llLoadMore = rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvGameTag;
      android.widget.TextView tvGameTag = rootView.findViewById(id);
      if (tvGameTag == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      android.widget.TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.viewLineLeft;
      android.view.View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.viewLineRight;
      android.view.View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      id = R.id.viewTips;
      android.view.View viewTips = rootView.findViewById(id);
      if (viewTips == null) {
        break missingId;
      }

      return new LayoutRankFooterBinding((android.widget.LinearLayout) rootView, llGameTag, llLoadMore, progressBar, tvGameTag, tvLoadMore, viewLineLeft, viewLineRight, viewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
