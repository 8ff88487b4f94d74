/*
 * Declares the typed handle for the rich text message item layout, holding an icon ImageView and a
 * TextView set once in the constructor. It also holds three bindable values: a rich CharSequence,
 * a title string and an img string. inflate delegates to ViewDataBinding.inflateInternal with
 * item_custom_rich_text_msg, and values are supplied through the abstract setters.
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

public abstract class ItemCustomRichTextMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  @Bindable
  public CharSequence richText;

  @Bindable
  public String titleText;

  @Bindable
  public String img;

  public ItemCustomRichTextMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView = textView;
  }

  public abstract void setRichText(@Nullable CharSequence richText);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setImg(@Nullable String img);

  @NonNull
  public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component registered in DataBindingUtil to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomRichTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_custom_rich_text_msg and returns the binding registered for
    // that layout, typed as this class.
    return ViewDataBinding.<ItemCustomRichTextMsgBinding>inflateInternal(inflater, R.layout.item_custom_rich_text_msg, parent, attachToParent, component);
  }
}
