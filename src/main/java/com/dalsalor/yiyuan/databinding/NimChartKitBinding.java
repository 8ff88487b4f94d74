/*
 * Declares the abstract binding for the nim_chart_kit layout, holding its two views as final
 * fields. Static bind and inflate factories delegate to ViewDataBinding and DataBindingUtil with
 * that layout id, and the concrete subclass fills the fields from the view tree.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimChartKitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout kitContainer;

  @NonNull
  public final RecyclerView recyclerViewKit;

  public NimChartKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout kitContainer, RecyclerView recyclerViewKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kitContainer = kitContainer;
    this.recyclerViewKit = recyclerViewKit;
  }

  public static NimChartKitBinding bind(@NonNull View view) {
    // Uses the global default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimChartKitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from nim_chart_kit.
    return (NimChartKitBinding) ViewDataBinding.bind(component, view, R.layout.nim_chart_kit);
  }

  @androidx.annotation.NonNull
  public static NimChartKitBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates nim_chart_kit under root, attaching it only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<NimChartKitBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_kit, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NimChartKitBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment, so layout params from the root element are not resolved against
    // a parent.
    return androidx.databinding.ViewDataBinding.<NimChartKitBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_kit, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
