package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class LayoutPlayingGameJumpItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llItemRoot;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.view.View topDividerLine;

  @NonNull
  public final android.widget.TextView tvReport;

  private LayoutPlayingGameJumpItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout llItemRoot, @NonNull android.widget.TextView nameText, @NonNull android.view.View topDividerLine, @NonNull android.widget.TextView tvReport) {
    this.rootView = rootView;
    this.llItemRoot = llItemRoot;
    this.nameText = nameText;
    this.topDividerLine = topDividerLine;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayingGameJumpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayingGameJumpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_playing_game_jump_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayingGameJumpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llItemRoot;
      android.widget.LinearLayout llItemRoot = rootView.findViewById(id);
      if (llItemRoot == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.topDividerLine;
      android.view.View topDividerLine = rootView.findViewById(id);
      if (topDividerLine == null) {
        break missingId;
      }

      id = R.id.tvReport;
      android.widget.TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new LayoutPlayingGameJumpItemBinding((android.widget.LinearLayout) rootView, llItemRoot, nameText, topDividerLine, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
