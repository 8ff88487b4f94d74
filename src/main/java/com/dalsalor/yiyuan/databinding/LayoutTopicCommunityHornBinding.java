package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class LayoutTopicCommunityHornBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvHorn;

  private LayoutTopicCommunityHornBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvHorn) {
    this.rootView = rootView;
    this.tvHorn = tvHorn;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicCommunityHornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicCommunityHornBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic_community_horn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicCommunityHornBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_horn;
      android.widget.TextView tvHorn = rootView.findViewById(id);
      if (tvHorn == null) {
        break missingId;
      }

      return new LayoutTopicCommunityHornBinding((android.widget.LinearLayout) rootView, tvHorn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
