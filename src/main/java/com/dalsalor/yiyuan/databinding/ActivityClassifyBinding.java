/*
 * Declares the abstract data-binding type for the classify layout. It exposes a view pager, a
 * title bar and a top status view as typed fields assigned once in the constructor. It declares no
 * bindable variables. The static inflate methods ask the data binding library to build the
 * concrete binding for this layout, unattached and with no parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.VPViewPager;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final VPViewPager customViewPager;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final View topStatus;

  /**
   * All three views are stored as given; the subclass supplies them from its slot array, so their
   * non-null status depends on those slots being filled.
   */
  public ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VPViewPager customViewPager, TitleLayout titleLayout, View topStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViewPager = customViewPager;
    this.titleLayout = titleLayout;
    this.topStatus = topStatus;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach=false, the returned binding's root is not yet in any view
    // tree.
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }
}
