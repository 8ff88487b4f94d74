/*
 * Declares the data-binding base for the more-tag layout and its two inflate entry points, both
 * using the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutMoreTagBinding extends ViewDataBinding {
  public LayoutMoreTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMoreIcon) {
    // The icon view parameter is not assigned to a field here, so callers reach the views through
    // getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.NonNull
  public static LayoutMoreTagBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true; the one-argument overload
    // below always inflates detached.
    return androidx.databinding.ViewDataBinding.<LayoutMoreTagBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_more_tag, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutMoreTagBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<LayoutMoreTagBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_more_tag, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
