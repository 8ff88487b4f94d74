/*
 * Declares the binding surface for an emoji list item. It holds three view references taken from
 * the inflated layout and a bindable selected flag whose setter a concrete subclass implements.
 * Both inflate paths end in ViewDataBinding.inflateInternal with the network_emoji_item layout,
 * and the shorter one supplies DataBindingUtil's default component.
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

public abstract class NetworkEmojiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNetworkEmoji;

  @NonNull
  public final View networkEmojiMargin;

  @NonNull
  public final TextView addText;

  /**
   * The subclass reads this field when it rebinds. Assign it through setSelected, because writing
   * the public field directly marks nothing dirty.
   */
  @Bindable
  public boolean selected;

  /**
   * The icon, margin and addText arguments are stored as given, and _localFieldCount goes to the
   * superclass as the number of observed fields.
   */
  public NetworkEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View margin, TextView addText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNetworkEmoji = icon;
    this.networkEmojiMargin = margin;
    this.addText = addText;
  }

  public abstract void setSelected(boolean selected);

  @NonNull
  public static NetworkEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkEmojiItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NetworkEmojiItemBinding>inflateInternal(inflater, R.layout.network_emoji_item, parent, attachToParent, component);
  }
}
