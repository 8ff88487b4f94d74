/*
 * Declares the typed handle for the link message item layout. It holds three final view references
 * set in the constructor and three bindable values, two texts and a card visibility flag, which
 * ItemCustomNimLinkMsgBindingImpl applies to the views. inflate delegates to
 * ViewDataBinding.inflateInternal with item_custom_nim_link_msg, and callers push values through
 * the abstract setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCustomNimLinkMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView secondaryView;

  /**
   * The texts are CharSequence, so styled text with spans can be bound as well as plain String.
   */
  @Bindable
  public CharSequence secondaryText;

  @Bindable
  public Boolean cardVisible;

  @Bindable
  public CharSequence primaryText;

  public ItemCustomNimLinkMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView primaryView, TextView secondaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public abstract void setSecondaryText(@Nullable CharSequence secondaryText);

  public abstract void setCardVisible(@Nullable Boolean cardVisible);

  public abstract void setPrimaryText(@Nullable CharSequence primaryText);

  @NonNull
  public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component registered in DataBindingUtil to the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomNimLinkMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomNimLinkMsgBinding>inflateInternal(inflater, R.layout.item_custom_nim_link_msg, parent, attachToParent, component);
  }
}
