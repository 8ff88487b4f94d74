/*
 * View binding for the item_my_game layout, holding a DownloadButton, a LightGameView, an icon and
 * a name. inflate creates the tree without attaching it and optionally adds it to the parent. bind
 * then finds the four required views by id, and the holder is built only once all four are found.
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

import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.welvezo.youxiaofugdtyz01.R;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final LightGameView btnH5Game;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemMyGameBinding(@NonNull LinearLayout rootView, @NonNull DownloadButton downloadButton,
      @NonNull LightGameView h5GameView, @NonNull ShapeableImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnDownload = downloadButton;
    this.btnH5Game = h5GameView;
    this.ivIcon = icon;
    this.tvName = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned root stays the inflated LinearLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. Because id always holds the id just
    // tried, the exception names exactly the view that was absent. For example, if btn_download is
    // found but btn_h5_game is not, the message names btn_h5_game.
    missingId: {
      id = R.id.btn_download;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btn_h5_game;
      LightGameView h5GameView = rootView.findViewById(id);
      if (h5GameView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a root of that type as well as the four
      // children.
      return new ItemMyGameBinding((LinearLayout) rootView, downloadButton, h5GameView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
