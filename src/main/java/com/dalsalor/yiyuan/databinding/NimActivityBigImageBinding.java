/*
 * Binds the big-image screen's layout through view binding, without binding expressions. It looks
 * up the image container, title bar and save-image text by id and keeps them in final fields
 * alongside the root. inflate builds the view tree and hands it to bind. bind either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public final class NimActivityBigImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView saveImageText;

  public NimActivityBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull TitleLayout titleLayout,
      @NonNull TextView saveImageText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.titleLayout = titleLayout;
    this.saveImageText = saveImageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the binding's root is
    // always the inflated view and never the parent. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nim_activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityBigImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the identifier that failed.
    missingId: {
      id = R.id.group_image;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_big_image;
      TextView saveImageText = rootView.findViewById(id);
      if (saveImageText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new NimActivityBigImageBinding((ConstraintLayout) rootView, imageContainer,
          titleLayout, saveImageText);
    }
    // Example: if the title bar is absent, id holds title_layout's identifier and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
