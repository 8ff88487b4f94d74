package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class MoneyCardLotteryItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView contentView;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView iconView;

  private MoneyCardLotteryItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView contentView, @NonNull com.dalsalor.common.view.RoundImageView iconView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyCardLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyCardLotteryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.money_card_lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardLotteryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      android.widget.TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      com.dalsalor.common.view.RoundImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      return new MoneyCardLotteryItemBinding((android.widget.LinearLayout) rootView, contentView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
