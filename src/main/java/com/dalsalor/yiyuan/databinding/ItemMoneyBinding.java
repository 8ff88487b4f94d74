package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welvezo.youxiaofugdtyz01.R;

public final class ItemMoneyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout cardLayout;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView coinText;

  @NonNull
  public final android.widget.ImageView statusImage;

  @NonNull
  public final android.view.View shineView;

  @NonNull
  public final android.widget.TextView claimTag;

  private ItemMoneyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout cardLayout, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView coinText, @NonNull android.widget.ImageView statusImage, @NonNull android.view.View shineView, @NonNull android.widget.TextView claimTag) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.dateText = dateText;
    this.coinText = coinText;
    this.statusImage = statusImage;
    this.shineView = shineView;
    this.claimTag = claimTag;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_layout;
      android.widget.LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      android.widget.TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.coin_text;
      android.widget.TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.status_image;
      android.widget.ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.shine_view;
      android.view.View shineView = rootView.findViewById(id);
      if (shineView == null) {
        break missingId;
      }

      id = R.id.claim_tag;
      android.widget.TextView claimTag = rootView.findViewById(id);
      if (claimTag == null) {
        break missingId;
      }

      return new ItemMoneyBinding((android.widget.LinearLayout) rootView, cardLayout, dateText, coinText, statusImage, shineView, claimTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
