package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dalsalor.yiyuan.custom.InterceptParentLayout interceptLayout;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadingView loadingView;

  @NonNull
  public final android.widget.FrameLayout rankContainer;

  @NonNull
  public final com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.legacy.widget.Space topSpace;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private FragmentRankBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalsalor.yiyuan.custom.InterceptParentLayout interceptLayout, @NonNull com.dalsalor.yiyuan.custom.LoadingView loadingView, @NonNull android.widget.FrameLayout rankContainer, @NonNull com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout, @NonNull androidx.legacy.widget.Space topSpace, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.interceptLayout = interceptLayout;
    this.loadingView = loadingView;
    this.rankContainer = rankContainer;
    this.tabLayout = tabLayout;
    this.topSpace = topSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interceptLayout;
      com.dalsalor.yiyuan.custom.InterceptParentLayout interceptLayout = rootView.findViewById(id);
      if (interceptLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      com.dalsalor.yiyuan.custom.LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rankContainer;
      android.widget.FrameLayout rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topSpace;
      androidx.legacy.widget.Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentRankBinding((android.widget.LinearLayout) rootView, interceptLayout, loadingView, rankContainer, tabLayout, topSpace, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
