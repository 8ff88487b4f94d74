package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityGameInfo2Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final android.view.View downloadLayout;

  @NonNull
  public final android.widget.LinearLayout groupChatLayout;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding groupTips;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LightGameView h5GameButton;

  @NonNull
  public final android.view.View headerBanner;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivDiscount;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.LinearLayout loadingLayout;

  @NonNull
  public final com.dalsalor.yiyuan.custom.NewCustomTabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvGiftTips;

  @NonNull
  public final android.widget.TextView tvGroupChat;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutGameUserRollBinding userRoll;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private ActivityGameInfo2Binding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalsalor.yiyuan.main.download.DownloadButton downloadButton, @NonNull android.view.View downloadLayout, @NonNull android.widget.LinearLayout groupChatLayout, @NonNull com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding groupTips, @NonNull com.dalsalor.yiyuan.custom.LightGameView h5GameButton, @NonNull android.view.View headerBanner, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.ImageView ivDiscount, @NonNull android.widget.ImageView ivShare, @NonNull android.widget.LinearLayout loadingLayout, @NonNull com.dalsalor.yiyuan.custom.NewCustomTabLayout tabLayout, @NonNull android.widget.TextView tvGiftTips, @NonNull android.widget.TextView tvGroupChat, @NonNull com.dalsalor.yiyuan.databinding.LayoutGameUserRollBinding userRoll, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadLayout = downloadLayout;
    this.groupChatLayout = groupChatLayout;
    this.groupTips = groupTips;
    this.h5GameButton = h5GameButton;
    this.headerBanner = headerBanner;
    this.ivBack = ivBack;
    this.ivDiscount = ivDiscount;
    this.ivShare = ivShare;
    this.loadingLayout = loadingLayout;
    this.tabLayout = tabLayout;
    this.tvGiftTips = tvGiftTips;
    this.tvGroupChat = tvGroupChat;
    this.userRoll = userRoll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInfo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameInfo2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadButton;
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      android.view.View downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.groupChatLayout;
      android.widget.LinearLayout groupChatLayout = rootView.findViewById(id);
      if (groupChatLayout == null) {
        break missingId;
      }

      id = R.id.groupTips;
      View groupTips = rootView.findViewById(id);
      if (groupTips == null) {
        break missingId;
      }
      com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding binding_groupTips = androidx.databinding.DataBindingUtil.<com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding>bind(groupTips);

      id = R.id.h5GameButton;
      com.dalsalor.yiyuan.custom.LightGameView h5GameButton = rootView.findViewById(id);
      if (h5GameButton == null) {
        break missingId;
      }

      id = R.id.headerBanner;
      android.view.View headerBanner = rootView.findViewById(id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      android.widget.ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      android.widget.ImageView ivDiscount = rootView.findViewById(id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivShare;
      android.widget.ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      android.widget.LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.dalsalor.yiyuan.custom.NewCustomTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvGiftTips;
      android.widget.TextView tvGiftTips = rootView.findViewById(id);
      if (tvGiftTips == null) {
        break missingId;
      }

      id = R.id.tvGroupChat;
      android.widget.TextView tvGroupChat = rootView.findViewById(id);
      if (tvGroupChat == null) {
        break missingId;
      }

      id = R.id.userRoll;
      android.view.View userRoll = rootView.findViewById(id);
      if (userRoll == null) {
        break missingId;
      }
      com.dalsalor.yiyuan.databinding.LayoutGameUserRollBinding binding_userRoll = com.dalsalor.yiyuan.databinding.LayoutGameUserRollBinding.bind(userRoll);

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGameInfo2Binding((android.widget.LinearLayout) rootView, downloadButton, downloadLayout, groupChatLayout, binding_groupTips, h5GameButton, headerBanner, ivBack, ivDiscount, ivShare, loadingLayout, tabLayout, tvGiftTips, tvGroupChat, binding_userRoll, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
