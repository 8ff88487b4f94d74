package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemMyGameDownloadBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.ImageView networkIcon;

  @NonNull
  public final android.view.View progressLayout;

  @NonNull
  public final android.widget.TextView remainingText;

  @NonNull
  public final android.widget.TextView speedText;

  @NonNull
  public final android.widget.TextView statusText;

  private ItemMyGameDownloadBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView coverImage, @NonNull com.dalsalor.yiyuan.main.download.DownloadButton downloadButton, @NonNull android.widget.TextView hintText, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView networkIcon, @NonNull android.view.View progressLayout, @NonNull android.widget.TextView remainingText, @NonNull android.widget.TextView speedText, @NonNull android.widget.TextView statusText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.downloadButton = downloadButton;
    this.hintText = hintText;
    this.nameText = nameText;
    this.networkIcon = networkIcon;
    this.progressLayout = progressLayout;
    this.remainingText = remainingText;
    this.speedText = speedText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_game_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverImage;
      android.widget.ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      android.widget.TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.networkIcon;
      android.widget.ImageView networkIcon = rootView.findViewById(id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      android.view.View progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.remainingText;
      android.widget.TextView remainingText = rootView.findViewById(id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.speedText;
      android.widget.TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.statusText;
      android.widget.TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemMyGameDownloadBinding((android.widget.LinearLayout) rootView, coverImage, downloadButton, hintText, nameText, networkIcon, progressLayout, remainingText, speedText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
