/*
 * Binds the open-server tag row, whose only child reference is the game type text found under id
 * tv_game_type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemRecentOpenServerTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameTypeText;

  public ItemRecentOpenServerTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGameType) {
    this.rootView = rootView;
    // The view found under tv_game_type is exposed under the name gameTypeText.
    this.gameTypeText = tvGameType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentOpenServerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent lends layout parameters; a null parent with attachToParent
    // set to true fails at addView.
    View root = inflater.inflate(R.layout.item_recent_open_server_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentOpenServerTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_game_type;
      TextView tvGameType = rootView.findViewById(id);
      if (tvGameType == null) {
        break missingId;
      }

      return new ItemRecentOpenServerTagBinding((LinearLayout) rootView, tvGameType);
    }
    // Reached only when tv_game_type is absent; the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
