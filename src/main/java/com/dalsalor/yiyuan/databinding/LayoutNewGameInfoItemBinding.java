package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class LayoutNewGameInfoItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout tagLayout;

  @NonNull
  public final android.widget.TextView tvTag2;

  @NonNull
  public final android.widget.ImageView tagIcon;

  private LayoutNewGameInfoItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout tagLayout, @NonNull android.widget.TextView tvTag2, @NonNull android.widget.ImageView tagIcon) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tvTag2 = tvTag2;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGameInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGameInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_game_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGameInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tagLayout;
      android.widget.LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      android.widget.TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      android.widget.ImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      return new LayoutNewGameInfoItemBinding((android.widget.LinearLayout) rootView, tagLayout, tvTag2, tagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
