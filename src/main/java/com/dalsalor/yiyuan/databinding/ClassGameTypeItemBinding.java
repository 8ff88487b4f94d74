package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ClassGameTypeItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout actionLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.view.View discussLayout;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final android.view.View fireLayout;

  @NonNull
  public final com.dalsalor.yiyuan.custom.H5GameTextView h5GameButton;

  @NonNull
  public final android.widget.TextView hornText;

  @NonNull
  public final android.widget.ImageView hotIconImage;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView openTimeText;

  @NonNull
  public final android.widget.TextView reserveButton;

  @NonNull
  public final android.widget.TextView scoreText;

  @NonNull
  public final android.widget.TextView suffixText;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout tagLayout;

  @NonNull
  public final android.widget.TextView tagText;

  private ClassGameTypeItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout actionLayout, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.view.View discussLayout, @NonNull android.view.View divider, @NonNull com.dalsalor.yiyuan.main.download.DownloadButton downloadButton, @NonNull android.view.View fireLayout, @NonNull com.dalsalor.yiyuan.custom.H5GameTextView h5GameButton, @NonNull android.widget.TextView hornText, @NonNull android.widget.ImageView hotIconImage, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView nameText, @NonNull com.dalsalor.common.view.AlwaysMarqueeTextView openTimeText, @NonNull android.widget.TextView reserveButton, @NonNull android.widget.TextView scoreText, @NonNull android.widget.TextView suffixText, @NonNull com.dalsalor.common.view.OrderLayout tagLayout, @NonNull android.widget.TextView tagText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.discussLayout = discussLayout;
    this.divider = divider;
    this.downloadButton = downloadButton;
    this.fireLayout = fireLayout;
    this.h5GameButton = h5GameButton;
    this.hornText = hornText;
    this.hotIconImage = hotIconImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.openTimeText = openTimeText;
    this.reserveButton = reserveButton;
    this.scoreText = scoreText;
    this.suffixText = suffixText;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassGameTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassGameTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_game_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassGameTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionLayout;
      android.widget.LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      android.widget.LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discussLayout;
      android.view.View discussLayout = rootView.findViewById(id);
      if (discussLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.fireLayout;
      android.view.View fireLayout = rootView.findViewById(id);
      if (fireLayout == null) {
        break missingId;
      }

      id = R.id.h5GameButton;
      com.dalsalor.yiyuan.custom.H5GameTextView h5GameButton = rootView.findViewById(id);
      if (h5GameButton == null) {
        break missingId;
      }

      id = R.id.hornText;
      android.widget.TextView hornText = rootView.findViewById(id);
      if (hornText == null) {
        break missingId;
      }

      id = R.id.hotIconImage;
      android.widget.ImageView hotIconImage = rootView.findViewById(id);
      if (hotIconImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      android.widget.ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.openTimeText;
      com.dalsalor.common.view.AlwaysMarqueeTextView openTimeText = rootView.findViewById(id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.reserveButton;
      android.widget.TextView reserveButton = rootView.findViewById(id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.scoreText;
      android.widget.TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.suffixText;
      android.widget.TextView suffixText = rootView.findViewById(id);
      if (suffixText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      com.dalsalor.common.view.OrderLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      android.widget.TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new ClassGameTypeItemBinding((android.widget.LinearLayout) rootView, actionLayout, contentLayout, discussLayout, divider, downloadButton, fireLayout, h5GameButton, hornText, hotIconImage, iconImage, nameText, openTimeText, reserveButton, scoreText, suffixText, tagLayout, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
