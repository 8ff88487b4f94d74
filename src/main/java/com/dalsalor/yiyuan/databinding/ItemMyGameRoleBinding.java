package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemMyGameRoleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvRoleName;

  @NonNull
  public final android.widget.TextView tvServerInfo;

  private ItemMyGameRoleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvRoleName, @NonNull android.widget.TextView tvServerInfo) {
    this.rootView = rootView;
    this.tvRoleName = tvRoleName;
    this.tvServerInfo = tvServerInfo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRoleName;
      android.widget.TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvServerInfo;
      android.widget.TextView tvServerInfo = rootView.findViewById(id);
      if (tvServerInfo == null) {
        break missingId;
      }

      return new ItemMyGameRoleBinding((android.widget.LinearLayout) rootView, tvRoleName, tvServerInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
