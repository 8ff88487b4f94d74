/*
 * Declares the data-binding base for a custom tab layout, keeping references to the tab name and
 * badge texts. The three-argument inflate supplies the default component and delegates to the
 * four-argument form, which passes the layout id, parent and attach flag to inflateInternal.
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

import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutNewCustomTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvTabBadge;

  public LayoutNewCustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabIcon, TextView tvTabName, TextView tvTabBadge) {
    // The icon view parameter is assigned to no field; only the name and badge texts are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabName = tvTabName;
    this.tvTabBadge = tvTabBadge;
  }

  @NonNull
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<LayoutNewCustomTabBinding>inflateInternal(inflater, R.layout.layout_new_custom_tab, root, attachToRoot, component);
  }
}
