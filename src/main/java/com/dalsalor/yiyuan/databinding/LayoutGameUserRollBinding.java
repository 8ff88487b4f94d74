package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.gameinfo.LoopRecyclerView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * View binding for layout_game_user_roll: the looping avatar list and the included download counter.
 */
public final class LayoutGameUserRollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoopRecyclerView rvUsers;

  @NonNull
  public final LayoutGameUserInfoBinding userInfo;

  private LayoutGameUserRollBinding(@NonNull LinearLayout rootView, @NonNull LoopRecyclerView rvUsers,
      @NonNull LayoutGameUserInfoBinding userInfo) {
    this.rootView = rootView;
    this.rvUsers = rvUsers;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameUserRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameUserRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_user_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameUserRollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvUsers;
      LoopRecyclerView rvUsers = rootView.findViewById(id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.userInfo;
      View userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }
      LayoutGameUserInfoBinding binding_userInfo = LayoutGameUserInfoBinding.bind(userInfo);

      return new LayoutGameUserRollBinding((LinearLayout) rootView, rvUsers, binding_userInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
