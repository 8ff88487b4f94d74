/*
 * Wraps the views of the item_topic_image layout so callers reach the root, the top image and the
 * bottom background through typed fields. inflate creates the layout and hands its top view to
 * bind, and bind can also be called directly on an already inflated view. bind checks that both
 * child views exist before building the object.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemTopicImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View bottomBg;

  public ItemTopicImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView topImage,
      @NonNull View bottomBg) {
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.bottomBg = bottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTopicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so root is always the layout's
    // own top view. Inflating with attach true would return the parent instead, and bind would
    // then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_topic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found. For example, if iv_top exists but view_bottom_bg does not, the
    // exception names view_bottom_bg.
    missingId: {
      id = R.id.iv_top;
      ImageView topImage = rootView.findViewById(R.id.iv_top);
      if (topImage == null) {
        break missingId;
      }
      id = R.id.view_bottom_bg;
      View bottomBg = rootView.findViewById(R.id.view_bottom_bg);
      if (bottomBg == null) {
        break missingId;
      }

      return new ItemTopicImageBinding((ConstraintLayout) rootView, topImage, bottomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
