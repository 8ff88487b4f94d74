package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ASdkDialogSubAccountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView account;

  @NonNull
  public final android.view.View explain;

  @NonNull
  public final android.view.View imClose;

  @NonNull
  public final android.widget.ImageView imgAdd;

  @NonNull
  public final android.view.View layout2;

  @NonNull
  public final android.widget.ListView list;

  @NonNull
  public final android.widget.TextView tvAdd;

  private ASdkDialogSubAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView account, @NonNull android.view.View explain, @NonNull android.view.View imClose, @NonNull android.widget.ImageView imgAdd, @NonNull android.view.View layout2, @NonNull android.widget.ListView list, @NonNull android.widget.TextView tvAdd) {
    this.rootView = rootView;
    this.account = account;
    this.explain = explain;
    this.imClose = imClose;
    this.imgAdd = imgAdd;
    this.layout2 = layout2;
    this.list = list;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_sdk_dialog_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogSubAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account;
      android.widget.TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.explain;
      android.view.View explain = rootView.findViewById(id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.im_close;
      android.view.View imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.img_add;
      android.widget.ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.layout2;
      android.view.View layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.list;
      android.widget.ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_add;
      android.widget.TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ASdkDialogSubAccountBinding((android.widget.LinearLayout) rootView, account, explain, imClose, imgAdd, layout2, list, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
