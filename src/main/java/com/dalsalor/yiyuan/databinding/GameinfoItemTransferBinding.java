/*
 * Declares the binding for the gameinfo_item_transfer layout, which has no bindable variables. The
 * root ConstraintLayout is the one view kept as a field. Two inflate overloads load the layout
 * through ViewDataBinding.inflateInternal with the default component, one with a caller-chosen
 * parent and one without.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoItemTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only rootLayout is stored; the two text views and the spacer passed here are not kept as
   * fields.
   */
  public GameinfoItemTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tvTransfer, TextView tvTransferDes, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @androidx.annotation.NonNull
  public static GameinfoItemTransferBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The parent decides the layout params of the root, and attachToRoot decides whether the view
    // is added to it.
    return androidx.databinding.ViewDataBinding.<GameinfoItemTransferBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_item_transfer, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GameinfoItemTransferBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is returned detached, and the caller
    // adds it to a container itself.
    return androidx.databinding.ViewDataBinding.<GameinfoItemTransferBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_item_transfer, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
