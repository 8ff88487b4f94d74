package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Bottom chat panel binding that hosts the emoji and kit panels as included bindings.
 */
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
    // Registers each included binding so it is rebound along with this one.
    setContainedBinding(this.emojiBinding);
    this.kitBinding = kitPanel;
    setContainedBinding(this.kitBinding);
  }
}
