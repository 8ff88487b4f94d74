/*
 * The abstract binding for a wiki tag item. It exposes one TextView, tagText, and inflates
 * R.layout.item_personal_wiki_tag. It declares no bound variable, so nothing in this binding
 * writes the tag text.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemPersonalWikiTagBinding extends ViewDataBinding {
  /**
   * The implementation finds this view by resource id rather than by binding tag.
   */
  @NonNull
  public final TextView tagText;

  public ItemPersonalWikiTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for
    // item_personal_wiki_tag.
    return (ItemPersonalWikiTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_personal_wiki_tag,
        root, attachToRoot, component);
  }
}
