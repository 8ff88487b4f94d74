package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActFeedbackBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View close;

  @NonNull
  public final android.view.View closeResult;

  @NonNull
  public final android.view.View closeVoucher;

  @NonNull
  public final android.widget.TextView feedbackInput;

  @NonNull
  public final android.view.View submit;

  @NonNull
  public final android.widget.TextView suggestDesc;

  @NonNull
  public final android.widget.TextView voucherDesc;

  @NonNull
  public final android.widget.TextView voucherSuggestDesc;

  @NonNull
  public final android.widget.TextView voucherUnit;

  @NonNull
  public final android.widget.TextView voucherValidity;

  @NonNull
  public final android.widget.TextView voucherValue;

  private ActFeedbackBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View close, @NonNull android.view.View closeResult, @NonNull android.view.View closeVoucher, @NonNull android.widget.TextView feedbackInput, @NonNull android.view.View submit, @NonNull android.widget.TextView suggestDesc, @NonNull android.widget.TextView voucherDesc, @NonNull android.widget.TextView voucherSuggestDesc, @NonNull android.widget.TextView voucherUnit, @NonNull android.widget.TextView voucherValidity, @NonNull android.widget.TextView voucherValue) {
    this.rootView = rootView;
    this.close = close;
    this.closeResult = closeResult;
    this.closeVoucher = closeVoucher;
    this.feedbackInput = feedbackInput;
    this.submit = submit;
    this.suggestDesc = suggestDesc;
    this.voucherDesc = voucherDesc;
    this.voucherSuggestDesc = voucherSuggestDesc;
    this.voucherUnit = voucherUnit;
    this.voucherValidity = voucherValidity;
    this.voucherValue = voucherValue;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      android.view.View close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeResult;
      android.view.View closeResult = rootView.findViewById(id);
      if (closeResult == null) {
        break missingId;
      }

      id = R.id.closeVoucher;
      android.view.View closeVoucher = rootView.findViewById(id);
      if (closeVoucher == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      android.widget.TextView feedbackInput = rootView.findViewById(id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.submit;
      android.view.View submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.suggestDesc;
      android.widget.TextView suggestDesc = rootView.findViewById(id);
      if (suggestDesc == null) {
        break missingId;
      }

      id = R.id.voucherDesc;
      android.widget.TextView voucherDesc = rootView.findViewById(id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.id.voucherSuggestDesc;
      android.widget.TextView voucherSuggestDesc = rootView.findViewById(id);
      if (voucherSuggestDesc == null) {
        break missingId;
      }

      id = R.id.voucherUnit;
      android.widget.TextView voucherUnit = rootView.findViewById(id);
      if (voucherUnit == null) {
        break missingId;
      }

      id = R.id.voucherValidity;
      android.widget.TextView voucherValidity = rootView.findViewById(id);
      if (voucherValidity == null) {
        break missingId;
      }

      id = R.id.voucherValue;
      android.widget.TextView voucherValue = rootView.findViewById(id);
      if (voucherValue == null) {
        break missingId;
      }

      return new ActFeedbackBinding((android.widget.LinearLayout) rootView, close, closeResult, closeVoucher, feedbackInput, submit, suggestDesc, voucherDesc, voucherSuggestDesc, voucherUnit, voucherValidity, voucherValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
