package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class MoneyCardRuleActivityBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvRule;

  @NonNull
  public final android.widget.TextView tvUnsupportGame;

  @NonNull
  public final android.view.View vNavTop;

  private MoneyCardRuleActivityBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.TextView tvRule, @NonNull android.widget.TextView tvUnsupportGame, @NonNull android.view.View vNavTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRule = tvRule;
    this.tvUnsupportGame = tvUnsupportGame;
    this.vNavTop = vNavTop;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyCardRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyCardRuleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.money_card_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardRuleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      android.widget.ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvRule;
      android.widget.TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvUnsupportGame;
      android.widget.TextView tvUnsupportGame = rootView.findViewById(id);
      if (tvUnsupportGame == null) {
        break missingId;
      }

      id = R.id.vNavTop;
      android.view.View vNavTop = rootView.findViewById(id);
      if (vNavTop == null) {
        break missingId;
      }

      return new MoneyCardRuleActivityBinding((android.widget.LinearLayout) rootView, ivBack, tvRule, tvUnsupportGame, vNavTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
