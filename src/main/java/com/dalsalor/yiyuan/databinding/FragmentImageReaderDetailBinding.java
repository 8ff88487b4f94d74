package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentImageReaderDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadinIMG loading;

  @NonNull
  public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView longImageView;

  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView zoomImageView;

  private FragmentImageReaderDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalsalor.yiyuan.custom.LoadinIMG loading, @NonNull com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView longImageView, @NonNull com.github.chrisbanes.photoview.PhotoView zoomImageView) {
    this.rootView = rootView;
    this.loading = loading;
    this.longImageView = longImageView;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageReaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageReaderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_reader_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageReaderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      com.dalsalor.yiyuan.custom.LoadinIMG loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.longImageView;
      com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView longImageView = rootView.findViewById(id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.zoomImageView;
      com.github.chrisbanes.photoview.PhotoView zoomImageView = rootView.findViewById(id);
      if (zoomImageView == null) {
        break missingId;
      }

      return new FragmentImageReaderDetailBinding((android.widget.LinearLayout) rootView, loading, longImageView, zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
