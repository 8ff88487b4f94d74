/*
 * View-binding holder for the large-image viewer. inflate builds the layout, and bind resolves the
 * progress bar, title layout, save button, image pager and pager caption by id. Every one of the
 * five lookups must succeed; otherwise bind throws, naming the first id it could not find. The
 * root is cast to RelativeLayout, and the fields hold the root and the first four views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.luck.picture.lib.R;

public final class NimActivityViewBigImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TitleLayout toolbar;

  @NonNull
  public final TextView saveImageButton;

  @NonNull
  public final CatchViewPage imageViewPager;

  public NimActivityViewBigImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull TitleLayout toolbar,
      @NonNull TextView saveImageButton, @NonNull CatchViewPage imageViewPager,
      @NonNull TextView imageViewPagerText) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
    this.saveImageButton = saveImageButton;
    this.imageViewPager = imageViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the view is then added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.nim_activity_view_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityViewBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loading, toolbar, save button, pager, caption. If both the toolbar
    // and the caption are missing, the exception names only the toolbar, because the first break
    // ends the block.
    missingId: {
      // The progress bar id comes from the com.luck.picture.lib R class; the other four use the
      // app's R.
      id = R.id.loading;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.toolbar;
      TitleLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.tv_save_big_image;
      TextView saveImageButton = rootView.findViewById(id);
      if (saveImageButton == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.very_image_viewpager;
      CatchViewPage imageViewPager = rootView.findViewById(id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.very_image_viewpager_text;
      TextView imageViewPagerText = rootView.findViewById(id);
      if (imageViewPagerText == null) {
        break missingId;
      }

      return new NimActivityViewBigImageBinding((RelativeLayout) rootView, loadingBar, toolbar,
          saveImageButton, imageViewPager, imageViewPagerText);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
