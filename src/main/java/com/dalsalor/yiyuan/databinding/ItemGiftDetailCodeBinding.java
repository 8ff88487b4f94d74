/*
 * Declares the view fields and the bindable gift codes variable for the item_gift_detail_code
 * data-binding layout, and leaves setGiftCodes and the binding logic to a concrete subclass. Both
 * inflate overloads go through ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding created for it, so callers get instances through inflate.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.welfare.GiftCodesBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGiftDetailCodeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoWelfare;

  @NonNull
  public final TextView tvStallTip;

  /**
   * The subclass reads this when it rebinds. Assigning the field directly skips the dirty bit and
   * rebind request that setGiftCodes performs.
   */
  @Bindable
  public GiftCodesBean giftCodes;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass passes 0.
   */
  public ItemGiftDetailCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCodeLabel, ConstraintLayout layoutRoot, TextView tvGiftCode,
      TextView tvDescription, TextView tvNoWelfare, TextView tvStallTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCodeLabel = tvCodeLabel;
    this.layoutRoot = layoutRoot;
    this.tvGiftCode = tvGiftCode;
    this.tvDescription = tvDescription;
    this.tvNoWelfare = tvNoWelfare;
    this.tvStallTip = tvStallTip;
  }

  public abstract void setGiftCodes(@Nullable GiftCodesBean giftCodes);

  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftDetailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated binding inflateInternal returns, and that binding must
    // be of this type.
    return ViewDataBinding.<ItemGiftDetailCodeBinding>inflateInternal(inflater, R.layout.item_gift_detail_code, root, attachToRoot, component);
  }
}
