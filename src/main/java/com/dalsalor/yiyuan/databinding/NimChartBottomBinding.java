/*
 * Data-binding type for the chat bottom panel. It wraps a FrameLayout holding an included emoji
 * panel binding and an included kit panel binding, and registers both as contained bindings of
 * this one. Both inflate overloads go through inflateInternal with the default component. One lets
 * the caller choose a parent and whether to attach, while the other inflates detached.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NimChartBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final NimChartEmojiBinding emojiBinding;

  @NonNull
  public final NimChartKitBinding kitBinding;

  public NimChartBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, NimChartEmojiBinding emojiPanel, NimChartKitBinding kitPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emojiBinding = emojiPanel;
    // setContainedBinding makes this binding the container of the emoji panel, so the panel's
    // rebind requests are routed through this binding; the same holds for the kit panel below.
    setContainedBinding(this.emojiBinding);
    this.kitBinding = kitPanel;
    setContainedBinding(this.kitBinding);
  }

  @androidx.annotation.NonNull
  public static NimChartBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding holders, this passes attachToRoot straight through, so
    // inflateInternal attaches the root itself when it is true.
    return androidx.databinding.ViewDataBinding.<NimChartBottomBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_bottom, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NimChartBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Null parent and false attach, so the returned root is detached and has no LayoutParams from
    // a container.
    return androidx.databinding.ViewDataBinding.<NimChartBottomBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_bottom, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
