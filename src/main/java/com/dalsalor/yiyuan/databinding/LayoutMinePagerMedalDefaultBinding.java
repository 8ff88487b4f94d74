/*
 * Declares the data-binding base for the default medal section of the mine pager, holding the two
 * red-point views, the default medal container and the medal list. Both inflate overloads go
 * through inflateInternal with the default component: one takes a parent and an attach flag, the
 * other inflates detached.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutMinePagerMedalDefaultBinding extends ViewDataBinding {
  @NonNull
  public final View defaultRedPoint;

  @NonNull
  public final LinearLayout llDefaultMedalRoot;

  @NonNull
  public final View redPoint;

  @NonNull
  public final RecyclerView rvMineMedal;

  public LayoutMinePagerMedalDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View defaultRedPoint, FrameLayout flMedalRoot,
      LinearLayout llDefaultMedalRoot, View redPoint, RecyclerView rvMineMedal) {
    // The views arrive resolved by the subclass; after the base records the component, root and
    // field count, four of them are kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultRedPoint = defaultRedPoint;
    this.llDefaultMedalRoot = llDefaultMedalRoot;
    this.redPoint = redPoint;
    this.rvMineMedal = rvMineMedal;
  }

  @androidx.annotation.NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return androidx.databinding.ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_mine_pager_medal_default, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_mine_pager_medal_default, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
