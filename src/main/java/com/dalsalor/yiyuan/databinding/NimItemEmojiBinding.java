/*
 * Abstract data-binding class for nim_item_emoji that exposes the ImageView and holds the emoji
 * string as a bindable property. setEmoji is left to the concrete subclass, which records the
 * value and schedules a rebind. The inflate helpers pass the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimItemEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Holds the last value passed to setEmoji; the subclass reads it when it rebinds the image.
   */
  @Bindable
  public String mEmoji;

  public NimItemEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations store the value in mEmoji and mark it dirty so the next pass reloads the
   * image.
   */
  public abstract void setEmoji(@Nullable String Emoji);

  @NonNull
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload supplies DataBindingUtil's default component here.
    return ViewDataBinding.<NimItemEmojiBinding>inflateInternal(inflater, R.layout.nim_item_emoji, root, attachToRoot, component);
  }
}
