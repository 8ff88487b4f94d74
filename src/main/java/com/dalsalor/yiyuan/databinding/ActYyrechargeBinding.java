package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welvezo.youxiaofugdtyz01.R;

public final class ActYyrechargeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.EditText etPtb;

  @NonNull
  public final android.widget.ImageView ivAlipayCheck;

  @NonNull
  public final android.widget.ImageView ivPtbTip;

  @NonNull
  public final android.widget.ImageView ivWechatCheck;

  @NonNull
  public final android.widget.LinearLayout llAlipayPay;

  @NonNull
  public final android.widget.LinearLayout llWechatPay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvGivePtb;

  @NonNull
  public final android.widget.TextView tvRecharge;

  @NonNull
  public final android.widget.TextView tvRechargedList;

  @NonNull
  public final android.widget.TextView tvWechatTip;

  @NonNull
  public final android.view.View viewAlipayBg;

  @NonNull
  public final android.view.View viewWechatBg;

  @NonNull
  public final android.widget.TextView tvDes;

  private ActYyrechargeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText etPtb, @NonNull android.widget.ImageView ivAlipayCheck, @NonNull android.widget.ImageView ivPtbTip, @NonNull android.widget.ImageView ivWechatCheck, @NonNull android.widget.LinearLayout llAlipayPay, @NonNull android.widget.LinearLayout llWechatPay, @NonNull androidx.recyclerview.widget.RecyclerView rvList, @NonNull android.widget.TextView tvAccount, @NonNull android.widget.TextView tvBalance, @NonNull android.widget.TextView tvGivePtb, @NonNull android.widget.TextView tvRecharge, @NonNull android.widget.TextView tvRechargedList, @NonNull android.widget.TextView tvWechatTip, @NonNull android.view.View viewAlipayBg, @NonNull android.view.View viewWechatBg, @NonNull android.widget.TextView tvDes) {
    this.rootView = rootView;
    this.etPtb = etPtb;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivPtbTip = ivPtbTip;
    this.ivWechatCheck = ivWechatCheck;
    this.llAlipayPay = llAlipayPay;
    this.llWechatPay = llWechatPay;
    this.rvList = rvList;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvGivePtb = tvGivePtb;
    this.tvRecharge = tvRecharge;
    this.tvRechargedList = tvRechargedList;
    this.tvWechatTip = tvWechatTip;
    this.viewAlipayBg = viewAlipayBg;
    this.viewWechatBg = viewWechatBg;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActYyrechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_yyrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActYyrechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etPtb;
      android.widget.EditText etPtb = rootView.findViewById(id);
      if (etPtb == null) {
        break missingId;
      }

      id = R.id.ivAlipayCheck;
      android.widget.ImageView ivAlipayCheck = rootView.findViewById(id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.ivPtbTip;
      android.widget.ImageView ivPtbTip = rootView.findViewById(id);
      if (ivPtbTip == null) {
        break missingId;
      }

      id = R.id.ivWechatCheck;
      android.widget.ImageView ivWechatCheck = rootView.findViewById(id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.llAlipayPay;
      android.widget.LinearLayout llAlipayPay = rootView.findViewById(id);
      if (llAlipayPay == null) {
        break missingId;
      }

      id = R.id.llWechatPay;
      android.widget.LinearLayout llWechatPay = rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.rvList;
      androidx.recyclerview.widget.RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      android.widget.TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      android.widget.TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvGivePtb;
      android.widget.TextView tvGivePtb = rootView.findViewById(id);
      if (tvGivePtb == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      android.widget.TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRechargedList;
      android.widget.TextView tvRechargedList = rootView.findViewById(id);
      if (tvRechargedList == null) {
        break missingId;
      }

      id = R.id.tvWechatTip;
      android.widget.TextView tvWechatTip = rootView.findViewById(id);
      if (tvWechatTip == null) {
        break missingId;
      }

      id = R.id.viewAlipayBg;
      android.view.View viewAlipayBg = rootView.findViewById(id);
      if (viewAlipayBg == null) {
        break missingId;
      }

      id = R.id.viewWechatBg;
      android.view.View viewWechatBg = rootView.findViewById(id);
      if (viewWechatBg == null) {
        break missingId;
      }

      id = R.id.tvDes;
      android.widget.TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActYyrechargeBinding((android.widget.LinearLayout) rootView, etPtb, ivAlipayCheck, ivPtbTip, ivWechatCheck, llAlipayPay, llWechatPay, rvList, tvAccount, tvBalance, tvGivePtb, tvRecharge, tvRechargedList, tvWechatTip, viewAlipayBg, viewWechatBg, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
