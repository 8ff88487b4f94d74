/*
 * Declares the views of the include_red_envelope_coin layout and offers static factories that
 * inflate it into a binding. The constructor keeps the root ConstraintLayout and stores the coin
 * text as primaryText and the number text as secondaryText.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeRedEnvelopeCoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public IncludeRedEnvelopeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView clCoin, TextView tvCoin, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // tvCoin becomes primaryText and tvNum becomes secondaryText, so code using these fields must
    // follow this mapping rather than the parameter names.
    this.primaryText = tvCoin;
    this.secondaryText = tvNum;
  }

  @androidx.annotation.NonNull
  public static IncludeRedEnvelopeCoinBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return androidx.databinding.ViewDataBinding.<IncludeRedEnvelopeCoinBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.include_red_envelope_coin, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static IncludeRedEnvelopeCoinBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to anything.
    return androidx.databinding.ViewDataBinding.<IncludeRedEnvelopeCoinBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.include_red_envelope_coin, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
