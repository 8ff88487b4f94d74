package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityWelfareDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView flContent;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivGameIcon;

  @NonNull
  public final android.widget.LinearLayout llExpired;

  @NonNull
  public final android.widget.LinearLayout llRebateList;

  @NonNull
  public final android.widget.RelativeLayout rlApply;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRebateInfo;

  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;

  @NonNull
  public final android.widget.TextView tvActivityTime;

  @NonNull
  public final android.widget.TextView tvApply;

  @NonNull
  public final android.widget.TextView tvAutoSend;

  @NonNull
  public final android.widget.TextView tvEmptyContent;

  @NonNull
  public final android.widget.TextView tvEmptyContentLabel;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvOpenServerLabel;

  @NonNull
  public final android.widget.TextView tvOpenServerMsg;

  @NonNull
  public final android.widget.TextView tvRebateType;

  @NonNull
  public final android.widget.TextView tvRechargeCondition;

  @NonNull
  public final android.widget.TextView tvSendTime;

  @NonNull
  public final android.widget.TextView tvSendType;

  @NonNull
  public final android.widget.TextView tvSpecialRemark;

  @NonNull
  public final android.widget.TextView tvSpecialRemarkLabel;

  @NonNull
  public final android.widget.TextView tvTimeLabel;

  @NonNull
  public final android.widget.TextView tvTitle;

  private ActivityWelfareDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView flContent, @NonNull com.dalsalor.common.view.RoundImageView ivGameIcon, @NonNull android.widget.LinearLayout llExpired, @NonNull android.widget.LinearLayout llRebateList, @NonNull android.widget.RelativeLayout rlApply, @NonNull androidx.recyclerview.widget.RecyclerView rvRebateInfo, @NonNull com.dalsalor.yiyuan.custom.TitleLayout titleLayout, @NonNull android.widget.TextView tvActivityTime, @NonNull android.widget.TextView tvApply, @NonNull android.widget.TextView tvAutoSend, @NonNull android.widget.TextView tvEmptyContent, @NonNull android.widget.TextView tvEmptyContentLabel, @NonNull com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName, @NonNull android.widget.TextView tvMoney, @NonNull android.widget.TextView tvOpenServerLabel, @NonNull android.widget.TextView tvOpenServerMsg, @NonNull android.widget.TextView tvRebateType, @NonNull android.widget.TextView tvRechargeCondition, @NonNull android.widget.TextView tvSendTime, @NonNull android.widget.TextView tvSendType, @NonNull android.widget.TextView tvSpecialRemark, @NonNull android.widget.TextView tvSpecialRemarkLabel, @NonNull android.widget.TextView tvTimeLabel, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivGameIcon = ivGameIcon;
    this.llExpired = llExpired;
    this.llRebateList = llRebateList;
    this.rlApply = rlApply;
    this.rvRebateInfo = rvRebateInfo;
    this.titleLayout = titleLayout;
    this.tvActivityTime = tvActivityTime;
    this.tvApply = tvApply;
    this.tvAutoSend = tvAutoSend;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentLabel = tvEmptyContentLabel;
    this.tvGameName = tvGameName;
    this.tvMoney = tvMoney;
    this.tvOpenServerLabel = tvOpenServerLabel;
    this.tvOpenServerMsg = tvOpenServerMsg;
    this.tvRebateType = tvRebateType;
    this.tvRechargeCondition = tvRechargeCondition;
    this.tvSendTime = tvSendTime;
    this.tvSendType = tvSendType;
    this.tvSpecialRemark = tvSpecialRemark;
    this.tvSpecialRemarkLabel = tvSpecialRemarkLabel;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welfare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContent;
      android.widget.TextView flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      com.dalsalor.common.view.RoundImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.llExpired;
      android.widget.LinearLayout llExpired = rootView.findViewById(id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.llRebateList;
      android.widget.LinearLayout llRebateList = rootView.findViewById(id);
      if (llRebateList == null) {
        break missingId;
      }

      id = R.id.rlApply;
      android.widget.RelativeLayout rlApply = rootView.findViewById(id);
      if (rlApply == null) {
        break missingId;
      }

      id = R.id.rvRebateInfo;
      androidx.recyclerview.widget.RecyclerView rvRebateInfo = rootView.findViewById(id);
      if (rvRebateInfo == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      android.widget.TextView tvActivityTime = rootView.findViewById(id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tvApply;
      android.widget.TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvAutoSend;
      android.widget.TextView tvAutoSend = rootView.findViewById(id);
      if (tvAutoSend == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      android.widget.TextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyContentLabel;
      android.widget.TextView tvEmptyContentLabel = rootView.findViewById(id);
      if (tvEmptyContentLabel == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      com.dalsalor.common.view.AlwaysMarqueeTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      android.widget.TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOpenServerLabel;
      android.widget.TextView tvOpenServerLabel = rootView.findViewById(id);
      if (tvOpenServerLabel == null) {
        break missingId;
      }

      id = R.id.tvOpenServerMsg;
      android.widget.TextView tvOpenServerMsg = rootView.findViewById(id);
      if (tvOpenServerMsg == null) {
        break missingId;
      }

      id = R.id.tvRebateType;
      android.widget.TextView tvRebateType = rootView.findViewById(id);
      if (tvRebateType == null) {
        break missingId;
      }

      id = R.id.tvRechargeCondition;
      android.widget.TextView tvRechargeCondition = rootView.findViewById(id);
      if (tvRechargeCondition == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      android.widget.TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvSendType;
      android.widget.TextView tvSendType = rootView.findViewById(id);
      if (tvSendType == null) {
        break missingId;
      }

      id = R.id.tvSpecialRemark;
      android.widget.TextView tvSpecialRemark = rootView.findViewById(id);
      if (tvSpecialRemark == null) {
        break missingId;
      }

      id = R.id.tvSpecialRemarkLabel;
      android.widget.TextView tvSpecialRemarkLabel = rootView.findViewById(id);
      if (tvSpecialRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      android.widget.TextView tvTimeLabel = rootView.findViewById(id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWelfareDetailBinding((android.widget.LinearLayout) rootView, flContent, ivGameIcon, llExpired, llRebateList, rlApply, rvRebateInfo, titleLayout, tvActivityTime, tvApply, tvAutoSend, tvEmptyContent, tvEmptyContentLabel, tvGameName, tvMoney, tvOpenServerLabel, tvOpenServerMsg, tvRebateType, tvRechargeCondition, tvSendTime, tvSendType, tvSpecialRemark, tvSpecialRemarkLabel, tvTimeLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
