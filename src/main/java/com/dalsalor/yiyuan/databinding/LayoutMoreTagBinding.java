package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout with only the more-icon image and no variables.
 */
public abstract class LayoutMoreTagBinding extends ViewDataBinding {
  public LayoutMoreTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMoreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
