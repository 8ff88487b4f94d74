package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no view fields; only the component, root and local field count reach the base binding.
 */
public abstract class ItemRecommendTipBinding extends ViewDataBinding {
  public ItemRecommendTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recommendIcon, TextView recommendName) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
