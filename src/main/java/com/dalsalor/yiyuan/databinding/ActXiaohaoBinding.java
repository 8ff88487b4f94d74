package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActXiaohaoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameIcon;

  @NonNull
  public final android.view.View layoutGuideGame;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final android.widget.LinearLayout llExchangeCenter;

  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;

  @NonNull
  public final android.widget.TextView tvGamePrefix;

  @NonNull
  public final android.widget.TextView tvGameSuffix;

  @NonNull
  public final android.widget.TextView tvGuideGo;

  @NonNull
  public final android.widget.TextView tvMaxWelfare;

  @NonNull
  public final android.widget.TextView tvRecycleRecord;

  @NonNull
  public final android.widget.TextView tvRule;

  @NonNull
  public final android.widget.TextView tvWelfareLabel;

  private ActXiaohaoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalsalor.common.view.RoundImageView ivGameIcon, @NonNull android.view.View layoutGuideGame, @NonNull android.widget.LinearLayout llContainer, @NonNull android.widget.LinearLayout llEmpty, @NonNull android.widget.LinearLayout llExchangeCenter, @NonNull com.dalsalor.yiyuan.custom.TitleLayout titleLayout, @NonNull android.widget.TextView tvGamePrefix, @NonNull android.widget.TextView tvGameSuffix, @NonNull android.widget.TextView tvGuideGo, @NonNull android.widget.TextView tvMaxWelfare, @NonNull android.widget.TextView tvRecycleRecord, @NonNull android.widget.TextView tvRule, @NonNull android.widget.TextView tvWelfareLabel) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.layoutGuideGame = layoutGuideGame;
    this.llContainer = llContainer;
    this.llEmpty = llEmpty;
    this.llExchangeCenter = llExchangeCenter;
    this.titleLayout = titleLayout;
    this.tvGamePrefix = tvGamePrefix;
    this.tvGameSuffix = tvGameSuffix;
    this.tvGuideGo = tvGuideGo;
    this.tvMaxWelfare = tvMaxWelfare;
    this.tvRecycleRecord = tvRecycleRecord;
    this.tvRule = tvRule;
    this.tvWelfareLabel = tvWelfareLabel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXiaohaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXiaohaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_xiaohao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXiaohaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      com.dalsalor.common.view.RoundImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.layoutGuideGame;
      android.view.View layoutGuideGame = rootView.findViewById(id);
      if (layoutGuideGame == null) {
        break missingId;
      }

      id = R.id.llContainer;
      android.widget.LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      android.widget.LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llExchangeCenter;
      android.widget.LinearLayout llExchangeCenter = rootView.findViewById(id);
      if (llExchangeCenter == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvGamePrefix;
      android.widget.TextView tvGamePrefix = rootView.findViewById(id);
      if (tvGamePrefix == null) {
        break missingId;
      }

      id = R.id.tvGameSuffix;
      android.widget.TextView tvGameSuffix = rootView.findViewById(id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      id = R.id.tvGuideGo;
      android.widget.TextView tvGuideGo = rootView.findViewById(id);
      if (tvGuideGo == null) {
        break missingId;
      }

      id = R.id.tvMaxWelfare;
      android.widget.TextView tvMaxWelfare = rootView.findViewById(id);
      if (tvMaxWelfare == null) {
        break missingId;
      }

      id = R.id.tvRecycleRecord;
      android.widget.TextView tvRecycleRecord = rootView.findViewById(id);
      if (tvRecycleRecord == null) {
        break missingId;
      }

      id = R.id.tvRule;
      android.widget.TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvWelfareLabel;
      android.widget.TextView tvWelfareLabel = rootView.findViewById(id);
      if (tvWelfareLabel == null) {
        break missingId;
      }

      return new ActXiaohaoBinding((android.widget.LinearLayout) rootView, ivGameIcon, layoutGuideGame, llContainer, llEmpty, llExchangeCenter, titleLayout, tvGamePrefix, tvGameSuffix, tvGuideGo, tvMaxWelfare, tvRecycleRecord, tvRule, tvWelfareLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
