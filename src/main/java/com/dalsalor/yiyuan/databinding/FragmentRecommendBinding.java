package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView bubbleImage;

  @NonNull
  public final android.view.View floatBall;

  @NonNull
  public final android.widget.FrameLayout floatFrame;

  @NonNull
  public final android.view.View floatPop;

  @NonNull
  public final android.view.View headerView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.ImageView topBackground;

  @NonNull
  public final android.view.View topBanner;

  @NonNull
  public final android.view.View topSpacer;

  private FragmentRecommendBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView bubbleImage, @NonNull android.view.View floatBall, @NonNull android.widget.FrameLayout floatFrame, @NonNull android.view.View floatPop, @NonNull android.view.View headerView, @NonNull android.widget.ImageView icon, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull android.widget.TextView timeText, @NonNull android.widget.ImageView topBackground, @NonNull android.view.View topBanner, @NonNull android.view.View topSpacer) {
    this.rootView = rootView;
    this.bubbleImage = bubbleImage;
    this.floatBall = floatBall;
    this.floatFrame = floatFrame;
    this.floatPop = floatPop;
    this.headerView = headerView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
    this.topBackground = topBackground;
    this.topBanner = topBanner;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubbleImage;
      android.widget.ImageView bubbleImage = rootView.findViewById(id);
      if (bubbleImage == null) {
        break missingId;
      }

      id = R.id.floatBall;
      android.view.View floatBall = rootView.findViewById(id);
      if (floatBall == null) {
        break missingId;
      }

      id = R.id.floatFrame;
      android.widget.FrameLayout floatFrame = rootView.findViewById(id);
      if (floatFrame == null) {
        break missingId;
      }

      id = R.id.floatPop;
      android.view.View floatPop = rootView.findViewById(id);
      if (floatPop == null) {
        break missingId;
      }

      id = R.id.headerView;
      android.view.View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      android.widget.TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topBackground;
      android.widget.ImageView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.topBanner;
      android.view.View topBanner = rootView.findViewById(id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.topSpacer;
      android.view.View topSpacer = rootView.findViewById(id);
      if (topSpacer == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((android.widget.LinearLayout) rootView, bubbleImage, floatBall, floatFrame, floatPop, headerView, icon, recyclerView, refreshLayout, timeText, topBackground, topBanner, topSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
