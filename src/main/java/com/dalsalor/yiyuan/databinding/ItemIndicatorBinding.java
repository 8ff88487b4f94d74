package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View selectIndicator;

  @NonNull
  public final android.view.View unselectIndicator;

  private ItemIndicatorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View selectIndicator, @NonNull android.view.View unselectIndicator) {
    this.rootView = rootView;
    this.selectIndicator = selectIndicator;
    this.unselectIndicator = unselectIndicator;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectIndicator;
      android.view.View selectIndicator = rootView.findViewById(id);
      if (selectIndicator == null) {
        break missingId;
      }

      id = R.id.unselectIndicator;
      android.view.View unselectIndicator = rootView.findViewById(id);
      if (unselectIndicator == null) {
        break missingId;
      }

      return new ItemIndicatorBinding((android.widget.LinearLayout) rootView, selectIndicator, unselectIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
