package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.gameinfo.LoopScrollAvatar;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * View binding for layout_game_user_info, the download counter of the game detail user roll.
 */
public final class LayoutGameUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoopScrollAvatar avatarLooper;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final ImageView ivClose;

  private LayoutGameUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LoopScrollAvatar avatarLooper,
      @NonNull TextView tvDownloadCount, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.avatarLooper = avatarLooper;
    this.tvDownloadCount = tvDownloadCount;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarLooper;
      LoopScrollAvatar avatarLooper = rootView.findViewById(id);
      if (avatarLooper == null) {
        break missingId;
      }

      id = R.id.tvDownloadCount;
      TextView tvDownloadCount = rootView.findViewById(id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new LayoutGameUserInfoBinding((LinearLayout) rootView, avatarLooper, tvDownloadCount, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
