package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class FragmentSelectGameAccountBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView btnNewAccount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAccount;

  private FragmentSelectGameAccountBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnNewAccount, @NonNull androidx.recyclerview.widget.RecyclerView rvAccount) {
    this.rootView = rootView;
    this.btnNewAccount = btnNewAccount;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGameAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_game_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGameAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNewAccount;
      android.widget.TextView btnNewAccount = rootView.findViewById(id);
      if (btnNewAccount == null) {
        break missingId;
      }

      id = R.id.rvAccount;
      androidx.recyclerview.widget.RecyclerView rvAccount = rootView.findViewById(id);
      if (rvAccount == null) {
        break missingId;
      }

      return new FragmentSelectGameAccountBinding((android.widget.LinearLayout) rootView, btnNewAccount, rvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
