/*
 * Declares the view holder for the collect list item: an included community base layout binding
 * and a divider view, with inflate helpers for R.layout.item_personal_community_collect_layout.
 * The concrete subclass fills both fields from its mapped slots, and the included binding is where
 * the post content is bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemPersonalCommunityCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ItemPersonalCommunityBaseLayoutBinding baseLayoutBinding;
  @NonNull
  public final View viewDivides;

  public ItemPersonalCommunityCollectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemPersonalCommunityBaseLayoutBinding baseLayoutBinding,
      View viewDivides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayoutBinding = baseLayoutBinding;
    // Marks this binding as the container of the include, so rebinds the include requests are run
    // from here.
    setContainedBinding(this.baseLayoutBinding);
    this.viewDivides = viewDivides;
  }

  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the subclass registered for this layout id.
    return ViewDataBinding.<ItemPersonalCommunityCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_collect_layout, root, attachToRoot, component);
  }
}
