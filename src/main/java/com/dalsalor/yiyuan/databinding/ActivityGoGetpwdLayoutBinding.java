package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityGoGetpwdLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView captchaImage;

  @NonNull
  public final android.widget.EditText codeEdit;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.EditText phoneEdit;

  @NonNull
  public final android.widget.TextView refreshCaptchaText;

  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;

  private ActivityGoGetpwdLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView captchaImage, @NonNull android.widget.EditText codeEdit, @NonNull android.widget.TextView confirmButton, @NonNull android.widget.EditText phoneEdit, @NonNull android.widget.TextView refreshCaptchaText, @NonNull com.dalsalor.yiyuan.custom.TitleLayout titleLayout) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.codeEdit = codeEdit;
    this.confirmButton = confirmButton;
    this.phoneEdit = phoneEdit;
    this.refreshCaptchaText = refreshCaptchaText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoGetpwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_go_getpwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoGetpwdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captchaImage;
      android.widget.ImageView captchaImage = rootView.findViewById(id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      android.widget.EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      android.widget.TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      android.widget.EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.refreshCaptchaText;
      android.widget.TextView refreshCaptchaText = rootView.findViewById(id);
      if (refreshCaptchaText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityGoGetpwdLayoutBinding((android.widget.LinearLayout) rootView, captchaImage, codeEdit, confirmButton, phoneEdit, refreshCaptchaText, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
