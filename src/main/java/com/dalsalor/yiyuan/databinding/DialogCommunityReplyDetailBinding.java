package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogCommunityReplyDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final LayoutCommunityFunctionalModuleBinding includeFunctionalModule;

  @NonNull
  public final ItemCommunityReplyFloorDetailLayoutBinding includeReplyDetailHeader;

  @NonNull
  public final android.view.View layoutInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReply;

  @NonNull
  public final android.widget.TextView tvReplyCount;

  private DialogCommunityReplyDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull LayoutCommunityFunctionalModuleBinding includeFunctionalModule, @NonNull ItemCommunityReplyFloorDetailLayoutBinding includeReplyDetailHeader, @NonNull android.view.View layoutInput, @NonNull androidx.recyclerview.widget.RecyclerView rvReply, @NonNull android.widget.TextView tvReplyCount) {
    this.rootView = rootView;
    this.includeFunctionalModule = includeFunctionalModule;
    this.includeReplyDetailHeader = includeReplyDetailHeader;
    this.layoutInput = layoutInput;
    this.rvReply = rvReply;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityReplyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeFunctionalModule;
      android.view.View includeFunctionalModule = rootView.findViewById(id);
      if (includeFunctionalModule == null) {
        break missingId;
      }
      LayoutCommunityFunctionalModuleBinding binding_includeFunctionalModule = LayoutCommunityFunctionalModuleBinding.bind(includeFunctionalModule);

      id = R.id.includeReplyDetailHeader;
      android.view.View includeReplyDetailHeader = rootView.findViewById(id);
      if (includeReplyDetailHeader == null) {
        break missingId;
      }
      ItemCommunityReplyFloorDetailLayoutBinding binding_includeReplyDetailHeader = ItemCommunityReplyFloorDetailLayoutBinding.bind(includeReplyDetailHeader);

      id = R.id.layoutInput;
      android.view.View layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.rvReply;
      androidx.recyclerview.widget.RecyclerView rvReply = rootView.findViewById(id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      android.widget.TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      return new DialogCommunityReplyDetailBinding((android.widget.LinearLayout) rootView, binding_includeFunctionalModule, binding_includeReplyDetailHeader, layoutInput, rvReply, tvReplyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
