package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityImageReaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager ech;

  @NonNull
  public final android.view.View qech;

  @NonNull
  public final android.widget.TextView tsch;

  private ActivityImageReaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.viewpager.widget.ViewPager ech, @NonNull android.view.View qech, @NonNull android.widget.TextView tsch) {
    this.rootView = rootView;
    this.ech = ech;
    this.qech = qech;
    this.tsch = tsch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ech;
      androidx.viewpager.widget.ViewPager ech = rootView.findViewById(id);
      if (ech == null) {
        break missingId;
      }

      id = R.id.qech;
      android.view.View qech = rootView.findViewById(id);
      if (qech == null) {
        break missingId;
      }

      id = R.id.tsch;
      android.widget.TextView tsch = rootView.findViewById(id);
      if (tsch == null) {
        break missingId;
      }

      return new ActivityImageReaderBinding((android.widget.LinearLayout) rootView, ech, qech, tsch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
