package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base for the default medal layout. It defines no static inflate methods, so
 * instances come from DataBindingUtil.
 */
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
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultRedPoint = defaultRedPoint;
    this.llDefaultMedalRoot = llDefaultMedalRoot;
    this.redPoint = redPoint;
    this.rvMineMedal = rvMineMedal;
  }
}
