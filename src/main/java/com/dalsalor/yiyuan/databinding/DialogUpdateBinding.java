package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.view.View downloadLayout;

  @NonNull
  public final android.widget.TextView downloadText;

  @NonNull
  public final android.widget.TextView laterButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.view.View progressLayout;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final android.widget.TextView versionText;

  @NonNull
  public final android.widget.TextView wifiTipText;

  private DialogUpdateBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView descText, @NonNull android.view.View downloadLayout, @NonNull android.widget.TextView downloadText, @NonNull android.widget.TextView laterButton, @NonNull android.widget.ProgressBar progressBar, @NonNull android.view.View progressLayout, @NonNull android.widget.TextView progressText, @NonNull android.widget.TextView versionText, @NonNull android.widget.TextView wifiTipText) {
    this.rootView = rootView;
    this.descText = descText;
    this.downloadLayout = downloadLayout;
    this.downloadText = downloadText;
    this.laterButton = laterButton;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.versionText = versionText;
    this.wifiTipText = wifiTipText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descText;
      android.widget.TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      android.view.View downloadLayout = rootView.findViewById(id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadText;
      android.widget.TextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.laterButton;
      android.widget.TextView laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      android.view.View progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      android.widget.TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.versionText;
      android.widget.TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.wifiTipText;
      android.widget.TextView wifiTipText = rootView.findViewById(id);
      if (wifiTipText == null) {
        break missingId;
      }

      return new DialogUpdateBinding((android.widget.LinearLayout) rootView, descText, downloadLayout, downloadText, laterButton, progressBar, progressLayout, progressText, versionText, wifiTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
