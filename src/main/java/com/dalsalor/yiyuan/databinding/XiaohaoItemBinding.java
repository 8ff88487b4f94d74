package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class XiaohaoItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnExchange;

  @NonNull
  public final android.widget.TextView btnRecycle;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameIcon;

  @NonNull
  public final android.widget.TextView tvAccountPayMoney;

  @NonNull
  public final android.widget.TextView tvExchangePayMoney;

  @NonNull
  public final android.widget.TextView tvExchangeScore;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final android.widget.TextView tvGameSuffix;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvPayMoney;

  @NonNull
  public final android.widget.TextView tvRecyclePtb;

  private XiaohaoItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnExchange, @NonNull android.widget.TextView btnRecycle, @NonNull com.dalsalor.common.view.RoundImageView ivGameIcon, @NonNull android.widget.TextView tvAccountPayMoney, @NonNull android.widget.TextView tvExchangePayMoney, @NonNull android.widget.TextView tvExchangeScore, @NonNull com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName, @NonNull android.widget.TextView tvGameSuffix, @NonNull android.widget.TextView tvNickname, @NonNull android.widget.TextView tvPayMoney, @NonNull android.widget.TextView tvRecyclePtb) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnRecycle = btnRecycle;
    this.ivGameIcon = ivGameIcon;
    this.tvAccountPayMoney = tvAccountPayMoney;
    this.tvExchangePayMoney = tvExchangePayMoney;
    this.tvExchangeScore = tvExchangeScore;
    this.tvGameName = tvGameName;
    this.tvGameSuffix = tvGameSuffix;
    this.tvNickname = tvNickname;
    this.tvPayMoney = tvPayMoney;
    this.tvRecyclePtb = tvRecyclePtb;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiaohaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.xiaohao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiaohaoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnExchange;
      android.widget.TextView btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnRecycle;
      android.widget.TextView btnRecycle = rootView.findViewById(id);
      if (btnRecycle == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      com.dalsalor.common.view.RoundImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountPayMoney;
      android.widget.TextView tvAccountPayMoney = rootView.findViewById(id);
      if (tvAccountPayMoney == null) {
        break missingId;
      }

      id = R.id.tvExchangePayMoney;
      android.widget.TextView tvExchangePayMoney = rootView.findViewById(id);
      if (tvExchangePayMoney == null) {
        break missingId;
      }

      id = R.id.tvExchangeScore;
      android.widget.TextView tvExchangeScore = rootView.findViewById(id);
      if (tvExchangeScore == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSuffix;
      android.widget.TextView tvGameSuffix = rootView.findViewById(id);
      if (tvGameSuffix == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      android.widget.TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      android.widget.TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvRecyclePtb;
      android.widget.TextView tvRecyclePtb = rootView.findViewById(id);
      if (tvRecyclePtb == null) {
        break missingId;
      }

      return new XiaohaoItemBinding((android.widget.LinearLayout) rootView, btnExchange, btnRecycle, ivGameIcon, tvAccountPayMoney, tvExchangePayMoney, tvExchangeScore, tvGameName, tvGameSuffix, tvNickname, tvPayMoney, tvRecyclePtb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
