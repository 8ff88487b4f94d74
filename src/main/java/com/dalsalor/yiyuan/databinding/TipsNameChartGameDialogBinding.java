package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class TipsNameChartGameDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View checkMark;

  @NonNull
  public final android.widget.RelativeLayout container;

  @NonNull
  public final android.widget.TextView nameText;

  private TipsNameChartGameDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View checkMark, @NonNull android.widget.RelativeLayout container, @NonNull android.widget.TextView nameText) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsNameChartGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsNameChartGameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tips_name_chart_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsNameChartGameDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkMark;
      android.view.View checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.container;
      android.widget.RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new TipsNameChartGameDialogBinding((android.widget.LinearLayout) rootView, checkMark, container, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
