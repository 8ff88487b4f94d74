package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class LayoutTopicReplayItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView firstFloorContent;

  @NonNull
  public final android.widget.LinearLayout firstReplayRoot;

  @NonNull
  public final android.widget.ImageView goToTopicIcon;

  @NonNull
  public final android.widget.TextView secondFloorContent;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView secondFloorImage;

  @NonNull
  public final android.widget.LinearLayout secondReplyRoot;

  private LayoutTopicReplayItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView firstFloorContent, @NonNull android.widget.LinearLayout firstReplayRoot, @NonNull android.widget.ImageView goToTopicIcon, @NonNull android.widget.TextView secondFloorContent, @NonNull com.dalsalor.common.view.RoundImageView secondFloorImage, @NonNull android.widget.LinearLayout secondReplyRoot) {
    this.rootView = rootView;
    this.firstFloorContent = firstFloorContent;
    this.firstReplayRoot = firstReplayRoot;
    this.goToTopicIcon = goToTopicIcon;
    this.secondFloorContent = secondFloorContent;
    this.secondFloorImage = secondFloorImage;
    this.secondReplyRoot = secondReplyRoot;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicReplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicReplayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic_replay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicReplayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstFloorContent;
      android.widget.TextView firstFloorContent = rootView.findViewById(id);
      if (firstFloorContent == null) {
        break missingId;
      }

      id = R.id.firstReplayRoot;
      android.widget.LinearLayout firstReplayRoot = rootView.findViewById(id);
      if (firstReplayRoot == null) {
        break missingId;
      }

      id = R.id.goToTopicIcon;
      android.widget.ImageView goToTopicIcon = rootView.findViewById(id);
      if (goToTopicIcon == null) {
        break missingId;
      }

      id = R.id.secondFloorContent;
      android.widget.TextView secondFloorContent = rootView.findViewById(id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.secondFloorImage;
      com.dalsalor.common.view.RoundImageView secondFloorImage = rootView.findViewById(id);
      if (secondFloorImage == null) {
        break missingId;
      }

      id = R.id.secondReplyRoot;
      android.widget.LinearLayout secondReplyRoot = rootView.findViewById(id);
      if (secondReplyRoot == null) {
        break missingId;
      }

      return new LayoutTopicReplayItemBinding((android.widget.LinearLayout) rootView, firstFloorContent, firstReplayRoot, goToTopicIcon, secondFloorContent, secondFloorImage, secondReplyRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
