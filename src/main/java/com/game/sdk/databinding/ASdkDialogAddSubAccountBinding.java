package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ASdkDialogAddSubAccountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View add;

  @NonNull
  public final android.view.View apply;

  @NonNull
  public final android.widget.EditText inputNickName;

  @NonNull
  public final ASdkTitleBarBinding titleBar;

  private ASdkDialogAddSubAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View add, @NonNull android.view.View apply, @NonNull android.widget.EditText inputNickName, @NonNull ASdkTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.apply = apply;
    this.inputNickName = inputNickName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogAddSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_sdk_dialog_add_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogAddSubAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      android.view.View add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.apply;
      android.view.View apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.inputNickName;
      android.widget.EditText inputNickName = rootView.findViewById(id);
      if (inputNickName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ASdkDialogAddSubAccountBinding((android.widget.LinearLayout) rootView, add, apply, inputNickName, ASdkTitleBarBinding.bind(titleBar));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
