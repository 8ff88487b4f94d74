package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class CollectionEmojiItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View collectionEmojiMargin;

  @NonNull
  public final android.view.View collectionTopMargin;

  @NonNull
  public final android.widget.ImageView ivEmoji;

  private CollectionEmojiItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View collectionEmojiMargin, @NonNull android.view.View collectionTopMargin, @NonNull android.widget.ImageView ivEmoji) {
    this.rootView = rootView;
    this.collectionEmojiMargin = collectionEmojiMargin;
    this.collectionTopMargin = collectionTopMargin;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collectionEmojiMargin;
      android.view.View collectionEmojiMargin = rootView.findViewById(id);
      if (collectionEmojiMargin == null) {
        break missingId;
      }

      id = R.id.collectionTopMargin;
      android.view.View collectionTopMargin = rootView.findViewById(id);
      if (collectionTopMargin == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      android.widget.ImageView ivEmoji = rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      return new CollectionEmojiItemBinding((android.widget.LinearLayout) rootView, collectionEmojiMargin, collectionTopMargin, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
