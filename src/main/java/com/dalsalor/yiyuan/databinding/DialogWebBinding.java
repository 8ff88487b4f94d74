package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogWebBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView btnHome;

  @NonNull
  public final android.widget.FrameLayout flLoading;

  @NonNull
  public final android.view.View keyboardSpace;

  @NonNull
  public final android.widget.LinearLayout llMenu;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final wendu.dsbridge.DWebView webView;

  private DialogWebBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnClose, @NonNull android.widget.TextView btnHome, @NonNull android.widget.FrameLayout flLoading, @NonNull android.view.View keyboardSpace, @NonNull android.widget.LinearLayout llMenu, @NonNull android.widget.ProgressBar progressBar, @NonNull wendu.dsbridge.DWebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHome = btnHome;
    this.flLoading = flLoading;
    this.keyboardSpace = keyboardSpace;
    this.llMenu = llMenu;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      android.widget.TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHome;
      android.widget.TextView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.flLoading;
      android.widget.FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.keyboardSpace;
      android.view.View keyboardSpace = rootView.findViewById(id);
      if (keyboardSpace == null) {
        break missingId;
      }

      id = R.id.llMenu;
      android.widget.LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      wendu.dsbridge.DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebBinding((android.widget.LinearLayout) rootView, btnClose, btnHome, flLoading, keyboardSpace, llMenu, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
