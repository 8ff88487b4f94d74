package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class CollectionMagnifyingGlassEmojiBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View arrowView;

  @NonNull
  public final android.view.View changeView;

  @NonNull
  public final android.widget.ImageView ivCollectBigEmoji;

  @NonNull
  public final android.view.View setView;

  private CollectionMagnifyingGlassEmojiBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View arrowView, @NonNull android.view.View changeView, @NonNull android.widget.ImageView ivCollectBigEmoji, @NonNull android.view.View setView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.changeView = changeView;
    this.ivCollectBigEmoji = ivCollectBigEmoji;
    this.setView = setView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionMagnifyingGlassEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionMagnifyingGlassEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_magnifying_glass_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionMagnifyingGlassEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowView;
      android.view.View arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.changeView;
      android.view.View changeView = rootView.findViewById(id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.ivCollectBigEmoji;
      android.widget.ImageView ivCollectBigEmoji = rootView.findViewById(id);
      if (ivCollectBigEmoji == null) {
        break missingId;
      }

      id = R.id.setView;
      android.view.View setView = rootView.findViewById(id);
      if (setView == null) {
        break missingId;
      }

      return new CollectionMagnifyingGlassEmojiBinding((android.widget.LinearLayout) rootView, arrowView, changeView, ivCollectBigEmoji, setView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
