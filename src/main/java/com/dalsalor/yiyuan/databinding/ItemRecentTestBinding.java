package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemRecentTestBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final ItemOpentestLayoutBinding layoutOpentest;

  private ItemRecentTestBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView dateText,
      @NonNull ItemOpentestLayoutBinding layoutOpentest) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.layoutOpentest = layoutOpentest;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateText;
      android.widget.TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.layoutOpentest;
      View layoutOpentest = rootView.findViewById(id);
      if (layoutOpentest == null) {
        break missingId;
      }
      ItemOpentestLayoutBinding binding_layoutOpentest = ItemOpentestLayoutBinding.bind(layoutOpentest);

      return new ItemRecentTestBinding((android.widget.LinearLayout) rootView, dateText, binding_layoutOpentest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
