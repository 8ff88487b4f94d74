/*
 * Wraps the item_guess_you_like layout: a CardView holding a feedback button, a refresh button and
 * a RecyclerView. inflate creates the layout detached, attaches it only when asked, and passes it
 * to bind. bind looks up four ids in order and throws NullPointerException naming the first one
 * absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemGuessYouLikeBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final FrameLayout btnRefresh;

  /**
   * The list is found by com.game.sdk.R.id.rv rather than by an id from the app's R class.
   */
  @NonNull
  public final RecyclerView rvGuess;

  public ItemGuessYouLikeBinding(@NonNull CardView rootView, @NonNull TextView btnFeedback,
      @NonNull FrameLayout btnRefresh, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView rvGuess) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnRefresh = btnRefresh;
    this.rvGuess = rvGuess;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params; addView then
    // attaches when requested.
    View root = inflater.inflate(R.layout.item_guess_you_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessYouLikeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being looked up, so the exception after the block can name it.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      FrameLayout btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The refresh icon is required: bind throws if iv_refresh is absent.
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = com.game.sdk.R.id.rv;
      RecyclerView rvGuess = rootView.findViewById(id);
      if (rvGuess == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root class throws
      // ClassCastException here.
      return new ItemGuessYouLikeBinding((CardView) rootView, btnFeedback, btnRefresh, ivRefresh,
          rvGuess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
