package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * View binding for layout_my_game_download: the download button of a played game, its progress
 * background and the h5/mini game entry shown in its place.
 */
public final class LayoutMyGameDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final H5GameTextView gameTypeView;

  @NonNull
  public final View progressView;

  private LayoutMyGameDownloadBinding(@NonNull FrameLayout rootView, @NonNull DownloadButton downloadButton,
      @NonNull H5GameTextView gameTypeView, @NonNull View progressView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.gameTypeView = gameTypeView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_game_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyGameDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadButton;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.gameTypeView;
      H5GameTextView gameTypeView = rootView.findViewById(id);
      if (gameTypeView == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new LayoutMyGameDownloadBinding((FrameLayout) rootView, downloadButton, gameTypeView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
