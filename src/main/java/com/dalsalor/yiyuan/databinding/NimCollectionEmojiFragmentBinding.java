/*
 * Holds direct references to the views of the collected-emoji fragment layout, each found by id.
 * inflate creates the layout and then calls bind. bind checks every required view and fails with
 * the resource name of the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.EmojiRecyclerView;
import com.welvezo.youxiaofugdtyz01.R;

public final class NimCollectionEmojiFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout collectEmojiEmpty;

  @NonNull
  public final ImageView addEmojiIcon;

  @NonNull
  public final LinearLayout jumpToNetworkEmoji;

  @NonNull
  public final EmojiRecyclerView collectionEmojiList;

  @NonNull
  public final LinearLayout uploadToastRoot;

  public NimCollectionEmojiFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout collectEmojiEmpty, @NonNull ImageView addEmojiIcon,
      @NonNull LinearLayout jumpToNetworkEmoji, @NonNull EmojiRecyclerView collectionEmojiList,
      @NonNull TextView addEmojiDesc, @NonNull LinearLayout uploadToastRoot) {
    this.rootView = rootView;
    this.collectEmojiEmpty = collectEmojiEmpty;
    this.addEmojiIcon = addEmojiIcon;
    this.jumpToNetworkEmoji = jumpToNetworkEmoji;
    this.collectionEmojiList = collectionEmojiList;
    this.uploadToastRoot = uploadToastRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimCollectionEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets layout params from parent, and adds it by hand
    // only when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nim_collection_emoji_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimCollectionEmojiFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of the labelled block at the first null, leaving id set to the
    // missing view. The binding is returned only when all six views are found.
    missingId: {
      id = R.id.collect_emoji_empty;
      ConstraintLayout collectEmojiEmpty = rootView.findViewById(id);
      if (collectEmojiEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add_emoji_icon;
      ImageView addEmojiIcon = rootView.findViewById(id);
      if (addEmojiIcon == null) {
        break missingId;
      }

      id = R.id.ll_jump_to_network_emoji;
      LinearLayout jumpToNetworkEmoji = rootView.findViewById(id);
      if (jumpToNetworkEmoji == null) {
        break missingId;
      }

      id = R.id.rv_collection_emoji;
      EmojiRecyclerView collectionEmojiList = rootView.findViewById(id);
      if (collectionEmojiList == null) {
        break missingId;
      }

      id = R.id.tv_add_emoji_desc;
      TextView addEmojiDesc = rootView.findViewById(id);
      if (addEmojiDesc == null) {
        break missingId;
      }

      id = R.id.upload_toast_root;
      LinearLayout uploadToastRoot = rootView.findViewById(id);
      if (uploadToastRoot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new NimCollectionEmojiFragmentBinding((FrameLayout) rootView, collectEmojiEmpty,
          addEmojiIcon, jumpToNetworkEmoji, collectionEmojiList, addEmojiDesc, uploadToastRoot);
    }
    // getResourceName turns the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
