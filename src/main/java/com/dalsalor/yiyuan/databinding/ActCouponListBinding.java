/*
 * Declares the typed view fields and the two bindable flags, loading and empty, for the
 * act_coupon_list data-binding layout. A subclass implements the flag setters and applies them to
 * views. The static inflate methods hand the layout id to ViewDataBinding.inflateInternal, and the
 * data binding library then constructs the concrete binding for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActCouponListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentGroup;

  /**
   * Set through setEmpty and read when bindings run to decide one view's visibility. Writing the
   * field directly schedules no rebind.
   */
  @Bindable
  public boolean mEmpty;

  @Bindable
  public boolean mLoading;

  @NonNull
  public final LoadRecyclerView list;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSelectedInfo;

  public ActCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout empty, LinearLayout contentGroup, LoadRecyclerView list, TitleLayout titleLayout,
      TextView tvLoading, TextView tvSelectedInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.list = list;
    this.titleLayout = titleLayout;
    this.tvLoading = tvLoading;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the view change
   * appears on the next binding pass rather than at once.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  @NonNull
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default binding component, which is null unless one was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no root and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActCouponListBinding>inflateInternal(inflater, R.layout.act_coupon_list, null, false, component);
  }
}
