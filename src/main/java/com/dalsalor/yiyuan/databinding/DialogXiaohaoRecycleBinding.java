package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogXiaohaoRecycleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView firstDescText;

  @NonNull
  public final android.widget.TextView noRecycleButton;

  @NonNull
  public final android.widget.TextView okRecycleButton;

  @NonNull
  public final android.widget.TextView secondDescText;

  private DialogXiaohaoRecycleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView descText, @NonNull android.widget.TextView firstDescText, @NonNull android.widget.TextView noRecycleButton, @NonNull android.widget.TextView okRecycleButton, @NonNull android.widget.TextView secondDescText) {
    this.rootView = rootView;
    this.descText = descText;
    this.firstDescText = firstDescText;
    this.noRecycleButton = noRecycleButton;
    this.okRecycleButton = okRecycleButton;
    this.secondDescText = secondDescText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiaohaoRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiaohaoRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xiaohao_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiaohaoRecycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descText;
      android.widget.TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.firstDescText;
      android.widget.TextView firstDescText = rootView.findViewById(id);
      if (firstDescText == null) {
        break missingId;
      }

      id = R.id.noRecycleButton;
      android.widget.TextView noRecycleButton = rootView.findViewById(id);
      if (noRecycleButton == null) {
        break missingId;
      }

      id = R.id.okRecycleButton;
      android.widget.TextView okRecycleButton = rootView.findViewById(id);
      if (okRecycleButton == null) {
        break missingId;
      }

      id = R.id.secondDescText;
      android.widget.TextView secondDescText = rootView.findViewById(id);
      if (secondDescText == null) {
        break missingId;
      }

      return new DialogXiaohaoRecycleBinding((android.widget.LinearLayout) rootView, descText, firstDescText, noRecycleButton, okRecycleButton, secondDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
