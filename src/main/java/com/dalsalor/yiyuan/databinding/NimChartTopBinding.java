/*
 * Declares the view references and the ChartRoomViewModel variable for the chat top-bar layout,
 * leaving setViewModel to the implementation. Its static inflate methods create the binding
 * through the data-binding runtime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.view.ChatActivityBar;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimChartTopBinding extends ViewDataBinding {

  /**
   * Read by the implementation during executeBindings. Change it through setViewModel so that the
   * dirty bits and the rebind follow.
   */
  @Bindable
  public ChartRoomViewModel mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ChatActivityBar chatActivityBar;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final LinearLayout chatBarContainer;

  /**
   * _localFieldCount sizes the runtime's table of observed fields. The views are the ones the
   * implementation pulls from its mapped binding slots.
   */
  public NimChartTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ChatActivityBar chatActivityBar, FrameLayout questionContainer,
      LinearLayout chatBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chatActivityBar = chatActivityBar;
    this.questionContainer = questionContainer;
    this.chatBarContainer = chatBarContainer;
  }

  public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

  @NonNull
  public static NimChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates nim_chart_top and returns the binding for it; attachToRoot has the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<NimChartTopBinding>inflateInternal(inflater, R.layout.nim_chart_top, root, attachToRoot, component);
  }
}
