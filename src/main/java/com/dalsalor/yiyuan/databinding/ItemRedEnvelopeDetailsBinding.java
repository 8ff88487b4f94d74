/*
 * Holds typed references to the views of the red envelope details list item and inflates that
 * layout through the data binding runtime. The runtime creates the concrete binding, and that
 * binding fills these fields from the inflated view tree.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemRedEnvelopeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView highest;

  @NonNull
  public final TextView initiate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  /**
   * Parameter order must match the subclass's super call. The reward TextView is stored as money
   * and headImage is stored as ivHead.
   */
  public ItemRedEnvelopeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView headImage, ImageView icon, TextView highest, TextView initiate,
      TextView initiateEnd, TextView name, TextView reward, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = headImage;
    this.icon = icon;
    this.highest = highest;
    this.initiate = initiate;
    this.name = name;
    this.money = reward;
    this.time = time;
  }

  @NonNull
  public static ItemRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, so callers don't have to
    // supply one.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeDetailsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns its binding typed as
    // ViewDataBinding, which is cast here. When attachToParent is true, the new root is added to
    // parent.
    return (ItemRedEnvelopeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_red_envelope_details, parent, attachToParent, bindingComponent);
  }
}
