package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogGiftTipKnowBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView knowButton;

  @NonNull
  public final android.widget.TextView tipView;

  private DialogGiftTipKnowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView knowButton, @NonNull android.widget.TextView tipView) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftTipKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_tip_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftTipKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knowButton;
      android.widget.TextView knowButton = rootView.findViewById(id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.tipView;
      android.widget.TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      return new DialogGiftTipKnowBinding((android.widget.LinearLayout) rootView, knowButton, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
