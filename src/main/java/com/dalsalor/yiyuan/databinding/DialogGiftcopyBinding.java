package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogGiftcopyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView codeText;

  @NonNull
  public final android.widget.TextView copyButton;

  private DialogGiftcopyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView codeText, @NonNull android.widget.TextView copyButton) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftcopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftcopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_giftcopy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftcopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.codeText;
      android.widget.TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.copyButton;
      android.widget.TextView copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      return new DialogGiftcopyBinding((android.widget.LinearLayout) rootView, codeText, copyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
