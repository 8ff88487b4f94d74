package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentReplayLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadRecyclerView replyList;

  private FragmentReplayLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dalsalor.yiyuan.custom.LoadRecyclerView replyList) {
    this.rootView = rootView;
    this.replyList = replyList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_replay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.replyList;
      com.dalsalor.yiyuan.custom.LoadRecyclerView replyList = rootView.findViewById(id);
      if (replyList == null) {
        break missingId;
      }

      return new FragmentReplayLayoutBinding((android.widget.LinearLayout) rootView, replyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
