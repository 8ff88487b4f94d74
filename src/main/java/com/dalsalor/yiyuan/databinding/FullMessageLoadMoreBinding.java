package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FullMessageLoadMoreBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View endLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView footerLayout;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  private FullMessageLoadMoreBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View endLayout, @NonNull com.airbnb.lottie.LottieAnimationView footerLayout, @NonNull android.widget.LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.footerLayout = footerLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullMessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullMessageLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_message_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullMessageLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endLayout;
      android.view.View endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      com.airbnb.lottie.LottieAnimationView footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      android.widget.LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      return new FullMessageLoadMoreBinding((android.widget.LinearLayout) rootView, endLayout, footerLayout, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
