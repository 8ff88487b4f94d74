/*
 * View-binding holder for a game info card. bind looks up twelve views inside the card by id and
 * uses the card root itself as a thirteenth, then builds the holder. If any lookup returns null,
 * it throws with the missing id's resource name. The holder keeps the root and ten of the
 * looked-up views as fields. Only the three-argument inflate exists, so callers always choose a
 * parent and whether to attach.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofugdtyz01.R;

public final class NimAttachGameInfoItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnH5Game;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final OrderDirectionLayout orderTagLayout;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameSuffixText;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  /**
   * cardView3 and rootView are the same object, because bind passes the root cast twice.
   */
  public NimAttachGameInfoItemBinding(@NonNull CardView rootView, @NonNull TextView btnH5Game,
      @NonNull CardView cardView3, @NonNull ConstraintLayout clGame,
      @NonNull ConstraintLayout clGameInfoGroup, @NonNull DownloadButton downloadButton,
      @NonNull ImageView ivIcon, @NonNull RoundImageView ivImage,
      @NonNull OrderDirectionLayout orderTagLayout, @NonNull TextView gameNameText,
      @NonNull TextView gameSuffixText, @NonNull TextView openTimeText,
      @NonNull TextView scoreText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.btnH5Game = btnH5Game;
    // The download field is fed from the downloadButton parameter; every other kept field shares
    // its parameter's name.
    this.download = downloadButton;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.orderTagLayout = orderTagLayout;
    this.gameNameText = gameNameText;
    this.gameSuffixText = gameSuffixText;
    this.openTimeText = openTimeText;
    this.scoreText = scoreText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NimAttachGameInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so a given parent only supplies layout params until the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_attach_game_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAttachGameInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and the first null ends the block, with id still holding the
      // failing resource.
      id = R.id.btnH5Game;
      TextView btnH5Game = rootView.findViewById(id);
      if (btnH5Game == null) {
        break missingId;
      }

      // This step does no lookup and only casts the root, so it cannot break to missingId; if the
      // root is not a CardView, a ClassCastException is thrown instead.
      CardView cardView3 = (CardView) rootView;

      id = R.id.cl_game;
      ConstraintLayout clGame = rootView.findViewById(id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.cl_game_info_group;
      ConstraintLayout clGameInfoGroup = rootView.findViewById(id);
      if (clGameInfoGroup == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      // ivIcon and ivImage come from ids iv and iv_img; the first is a plain ImageView and the
      // second a RoundImageView.
      id = R.id.iv;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ol_tag;
      OrderDirectionLayout orderTagLayout = rootView.findViewById(id);
      if (orderTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_game_suffix;
      TextView gameSuffixText = rootView.findViewById(id);
      if (gameSuffixText == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView openTimeText = rootView.findViewById(id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // The last kept field, tagText, maps to id tv_tag1.
      id = R.id.tv_tag1;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new NimAttachGameInfoItemBinding((CardView) rootView, btnH5Game, cardView3, clGame,
          clGameInfoGroup, downloadButton, ivIcon, ivImage, orderTagLayout, gameNameText,
          gameSuffixText, openTimeText, scoreText, tagText);
    }
    // getResourceName turns the failing id into its package:type/name form for the message; an id
    // naming no resource would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
