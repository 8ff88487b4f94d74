package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogCommunityRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LoadingView loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRewardType;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvRecharge;

  @NonNull
  public final android.widget.EditText replyEdit;

  @NonNull
  public final android.widget.TextView tvCoinDesc;

  @NonNull
  public final android.widget.TextView tvSubmit;

  private DialogCommunityRewardLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull com.dalsalor.yiyuan.custom.LoadingView loadingView, @NonNull androidx.recyclerview.widget.RecyclerView rvRewardType, @NonNull android.widget.TextView tvBalance, @NonNull android.widget.TextView tvRecharge, @NonNull android.widget.EditText replyEdit, @NonNull android.widget.TextView tvCoinDesc, @NonNull android.widget.TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.rvRewardType = rvRewardType;
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.replyEdit = replyEdit;
    this.tvCoinDesc = tvCoinDesc;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityRewardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      android.widget.ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      com.dalsalor.yiyuan.custom.LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvRewardType;
      androidx.recyclerview.widget.RecyclerView rvRewardType = rootView.findViewById(id);
      if (rvRewardType == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      android.widget.TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      android.widget.TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.replyEdit;
      android.widget.EditText replyEdit = rootView.findViewById(id);
      if (replyEdit == null) {
        break missingId;
      }

      id = R.id.tvCoinDesc;
      android.widget.TextView tvCoinDesc = rootView.findViewById(id);
      if (tvCoinDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      android.widget.TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogCommunityRewardLayoutBinding((android.widget.LinearLayout) rootView, ivClose, loadingView, rvRewardType, tvBalance, tvRecharge, replyEdit, tvCoinDesc, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
