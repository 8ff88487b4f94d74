package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class NimItemRedPacketBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout clAppoint;

  @NonNull
  public final android.widget.TextView tvAppointContent;

  @NonNull
  public final android.widget.ImageView ivAppointAward;

  @NonNull
  public final android.widget.LinearLayout clRedPacket;

  @NonNull
  public final android.widget.TextView tvRedPacketName;

  @NonNull
  public final android.widget.TextView tvRedPacketCondition;

  @NonNull
  public final android.widget.ImageView ivRedPacketAward;

  @NonNull
  public final android.widget.TextView btnStatus;

  @NonNull
  public final android.widget.TextView tvStatus;

  private NimItemRedPacketBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout clAppoint, @NonNull android.widget.TextView tvAppointContent, @NonNull android.widget.ImageView ivAppointAward, @NonNull android.widget.LinearLayout clRedPacket, @NonNull android.widget.TextView tvRedPacketName, @NonNull android.widget.TextView tvRedPacketCondition, @NonNull android.widget.ImageView ivRedPacketAward, @NonNull android.widget.TextView btnStatus, @NonNull android.widget.TextView tvStatus) {
    this.rootView = rootView;
    this.clAppoint = clAppoint;
    this.tvAppointContent = tvAppointContent;
    this.ivAppointAward = ivAppointAward;
    this.clRedPacket = clRedPacket;
    this.tvRedPacketName = tvRedPacketName;
    this.tvRedPacketCondition = tvRedPacketCondition;
    this.ivRedPacketAward = ivRedPacketAward;
    this.btnStatus = btnStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimItemRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_item_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimItemRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAppoint;
      android.widget.LinearLayout clAppoint = rootView.findViewById(id);
      if (clAppoint == null) {
        break missingId;
      }

      id = R.id.tvAppointContent;
      android.widget.TextView tvAppointContent = rootView.findViewById(id);
      if (tvAppointContent == null) {
        break missingId;
      }

      id = R.id.ivAppointAward;
      android.widget.ImageView ivAppointAward = rootView.findViewById(id);
      if (ivAppointAward == null) {
        break missingId;
      }

      id = R.id.clRedPacket;
      android.widget.LinearLayout clRedPacket = rootView.findViewById(id);
      if (clRedPacket == null) {
        break missingId;
      }

      id = R.id.tvRedPacketName;
      android.widget.TextView tvRedPacketName = rootView.findViewById(id);
      if (tvRedPacketName == null) {
        break missingId;
      }

      id = R.id.tvRedPacketCondition;
      android.widget.TextView tvRedPacketCondition = rootView.findViewById(id);
      if (tvRedPacketCondition == null) {
        break missingId;
      }

      id = R.id.ivRedPacketAward;
      android.widget.ImageView ivRedPacketAward = rootView.findViewById(id);
      if (ivRedPacketAward == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      android.widget.TextView btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      android.widget.TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new NimItemRedPacketBinding((android.widget.LinearLayout) rootView, clAppoint, tvAppointContent, ivAppointAward, clRedPacket, tvRedPacketName, tvRedPacketCondition, ivRedPacketAward, btnStatus, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
