/*
 * Gives typed access to the emoji sub-fragment layout: a ConstraintLayout root and the
 * RecyclerView that lists emoji. inflate creates the tree detached and optionally adds it to
 * parent. bind then finds the list by id and throws NullPointerException naming that id when it is
 * absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class NimEmojiSubFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emojiList;

  public NimEmojiSubFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimEmojiSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached lets the root take layout params from it; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nim_emoji_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimEmojiSubFragmentBinding bind(@NonNull View rootView) {
    // The id of the lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.game.sdk.R.id.recyclerView;
      RecyclerView emojiList = rootView.findViewById(id);
      if (emojiList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new NimEmojiSubFragmentBinding((ConstraintLayout) rootView, emojiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
