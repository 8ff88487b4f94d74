package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ClassActivityTypeItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivActivity;

  @NonNull
  public final android.view.View viewLine;

  private ClassActivityTypeItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivActivity, @NonNull android.view.View viewLine) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_activity_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivActivity;
      android.widget.ImageView ivActivity = rootView.findViewById(id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.viewLine;
      android.view.View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ClassActivityTypeItemBinding((android.widget.LinearLayout) rootView, ivActivity, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
