package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentNewGameTopicBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView contentView;

  @NonNull
  public final com.dalsalor.yiyuan.custom.InterceptParentLayout interceptLayout;

  @NonNull
  public final android.view.View isInitialized;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadingView statusView;

  @NonNull
  public final com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.legacy.widget.Space topSpace;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private FragmentNewGameTopicBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView contentView, @NonNull com.dalsalor.yiyuan.custom.InterceptParentLayout interceptLayout, @NonNull android.view.View isInitialized, @NonNull com.dalsalor.yiyuan.custom.LoadingView statusView, @NonNull com.dalsalor.yiyuan.custom.tabs.TabLayout tabLayout, @NonNull androidx.legacy.widget.Space topSpace, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.interceptLayout = interceptLayout;
    this.isInitialized = isInitialized;
    this.statusView = statusView;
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
  public static FragmentNewGameTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGameTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_game_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewGameTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      android.widget.TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.interceptLayout;
      com.dalsalor.yiyuan.custom.InterceptParentLayout interceptLayout = rootView.findViewById(id);
      if (interceptLayout == null) {
        break missingId;
      }

      id = R.id.isInitialized;
      android.view.View isInitialized = rootView.findViewById(id);
      if (isInitialized == null) {
        break missingId;
      }

      id = R.id.statusView;
      com.dalsalor.yiyuan.custom.LoadingView statusView = rootView.findViewById(id);
      if (statusView == null) {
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

      return new FragmentNewGameTopicBinding((android.widget.LinearLayout) rootView, contentView, interceptLayout, isInitialized, statusView, tabLayout, topSpace, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
