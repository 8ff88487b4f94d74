package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemRewardRankingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivUserIcon;

  @NonNull
  public final android.view.View memberIdentityView;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvRewardCoin;

  private ItemRewardRankingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.imageview.ShapeableImageView ivUserIcon, @NonNull android.view.View memberIdentityView, @NonNull android.widget.TextView tvNickName, @NonNull android.widget.TextView tvRewardCoin) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
    this.memberIdentityView = memberIdentityView;
    this.tvNickName = tvNickName;
    this.tvRewardCoin = tvRewardCoin;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUserIcon;
      com.google.android.material.imageview.ShapeableImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.memberIdentityView;
      android.view.View memberIdentityView = rootView.findViewById(id);
      if (memberIdentityView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      android.widget.TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRewardCoin;
      android.widget.TextView tvRewardCoin = rootView.findViewById(id);
      if (tvRewardCoin == null) {
        break missingId;
      }

      return new ItemRewardRankingBinding((android.widget.LinearLayout) rootView, ivUserIcon, memberIdentityView, tvNickName, tvRewardCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
