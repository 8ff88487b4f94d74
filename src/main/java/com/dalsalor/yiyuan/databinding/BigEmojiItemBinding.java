package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class BigEmojiItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View arrowView;

  @NonNull
  public final android.widget.ImageView ivShowBigEmoji;

  private BigEmojiItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View arrowView, @NonNull android.widget.ImageView ivShowBigEmoji) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.ivShowBigEmoji = ivShowBigEmoji;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowView;
      android.view.View arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.ivShowBigEmoji;
      android.widget.ImageView ivShowBigEmoji = rootView.findViewById(id);
      if (ivShowBigEmoji == null) {
        break missingId;
      }

      return new BigEmojiItemBinding((android.widget.LinearLayout) rootView, arrowView, ivShowBigEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
