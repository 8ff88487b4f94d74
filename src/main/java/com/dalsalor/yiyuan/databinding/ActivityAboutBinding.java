package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View checkUpdate;

  @NonNull
  public final android.view.View firstLink;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.view.View secondLink;

  @NonNull
  public final android.view.View thirdLink;

  @NonNull
  public final android.widget.TextView versionText;

  private ActivityAboutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View checkUpdate, @NonNull android.view.View firstLink, @NonNull android.widget.ImageView logo, @NonNull android.view.View secondLink, @NonNull android.view.View thirdLink, @NonNull android.widget.TextView versionText) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.firstLink = firstLink;
    this.logo = logo;
    this.secondLink = secondLink;
    this.thirdLink = thirdLink;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkUpdate;
      android.view.View checkUpdate = rootView.findViewById(id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.firstLink;
      android.view.View firstLink = rootView.findViewById(id);
      if (firstLink == null) {
        break missingId;
      }

      id = R.id.logo;
      android.widget.ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.secondLink;
      android.view.View secondLink = rootView.findViewById(id);
      if (secondLink == null) {
        break missingId;
      }

      id = R.id.thirdLink;
      android.view.View thirdLink = rootView.findViewById(id);
      if (thirdLink == null) {
        break missingId;
      }

      id = R.id.versionText;
      android.widget.TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityAboutBinding((android.widget.LinearLayout) rootView, checkUpdate, firstLink, logo, secondLink, thirdLink, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
