/*
 * Base binding for the cancel/OK layout. It keeps the no and ok TextViews and offers inflate
 * helpers that pass the layout resource to ViewDataBinding.inflateInternal with the default
 * binding component. The concrete binding fills the fields through this constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCancelOkBinding extends ViewDataBinding {

    @NonNull
    public final TextView no;
    @NonNull
    public final TextView ok;

    public LayoutCancelOkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , TextView no
        , TextView ok
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.no = no;
        this.ok = ok;
    }

  /**
   * With a non-null root and attachToRoot true, the inflated views are added to that root. The
   * one-argument overload below inflates with no parent and leaves the views detached.
   */
  @androidx.annotation.NonNull
  public static LayoutCancelOkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<LayoutCancelOkBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_cancel_ok, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutCancelOkBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<LayoutCancelOkBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_cancel_ok, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
