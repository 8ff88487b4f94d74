package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogFoobarBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnInstallApk;

  @NonNull
  public final android.widget.TextView btnReadChannel;

  @NonNull
  public final android.widget.TextView btnShowApp;

  @NonNull
  public final android.widget.TextView btnWriteChannel;

  @NonNull
  public final android.widget.EditText etApkName;

  @NonNull
  public final android.widget.EditText etChannel;

  @NonNull
  public final android.widget.LinearLayout llApkTools;

  @NonNull
  public final android.widget.TextView tvAppInfo;

  @NonNull
  public final android.widget.TextView tvPathPrefix;

  private DialogFoobarBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnInstallApk, @NonNull android.widget.TextView btnReadChannel, @NonNull android.widget.TextView btnShowApp, @NonNull android.widget.TextView btnWriteChannel, @NonNull android.widget.EditText etApkName, @NonNull android.widget.EditText etChannel, @NonNull android.widget.LinearLayout llApkTools, @NonNull android.widget.TextView tvAppInfo, @NonNull android.widget.TextView tvPathPrefix) {
    this.rootView = rootView;
    this.btnInstallApk = btnInstallApk;
    this.btnReadChannel = btnReadChannel;
    this.btnShowApp = btnShowApp;
    this.btnWriteChannel = btnWriteChannel;
    this.etApkName = etApkName;
    this.etChannel = etChannel;
    this.llApkTools = llApkTools;
    this.tvAppInfo = tvAppInfo;
    this.tvPathPrefix = tvPathPrefix;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoobarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_foobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoobarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInstallApk;
      android.widget.TextView btnInstallApk = rootView.findViewById(id);
      if (btnInstallApk == null) {
        break missingId;
      }

      id = R.id.btnReadChannel;
      android.widget.TextView btnReadChannel = rootView.findViewById(id);
      if (btnReadChannel == null) {
        break missingId;
      }

      id = R.id.btnShowApp;
      android.widget.TextView btnShowApp = rootView.findViewById(id);
      if (btnShowApp == null) {
        break missingId;
      }

      id = R.id.btnWriteChannel;
      android.widget.TextView btnWriteChannel = rootView.findViewById(id);
      if (btnWriteChannel == null) {
        break missingId;
      }

      id = R.id.etApkName;
      android.widget.EditText etApkName = rootView.findViewById(id);
      if (etApkName == null) {
        break missingId;
      }

      id = R.id.etChannel;
      android.widget.EditText etChannel = rootView.findViewById(id);
      if (etChannel == null) {
        break missingId;
      }

      id = R.id.llApkTools;
      android.widget.LinearLayout llApkTools = rootView.findViewById(id);
      if (llApkTools == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      android.widget.TextView tvAppInfo = rootView.findViewById(id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tvPathPrefix;
      android.widget.TextView tvPathPrefix = rootView.findViewById(id);
      if (tvPathPrefix == null) {
        break missingId;
      }

      return new DialogFoobarBinding((android.widget.LinearLayout) rootView, btnInstallApk, btnReadChannel, btnShowApp, btnWriteChannel, etApkName, etChannel, llApkTools, tvAppInfo, tvPathPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
