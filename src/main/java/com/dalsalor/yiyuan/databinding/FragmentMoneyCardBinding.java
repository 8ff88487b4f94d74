/*
 * Holds typed references to four views of the fragment_money_card layout and inflates that layout
 * through the data binding library, which returns the concrete binding built for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentMoneyCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Only stores the views it is handed; the subclass decides which inflated view fills each
   * parameter.
   */
  public FragmentMoneyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView tipText, LinearLayout contentLayout, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.tipText = tipText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  @NonNull
  public static FragmentMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent; when attachToParent is true, the inflated
    // root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_money_card and returns its binding. The cast holds only if that layout's
    // binding is this class.
    return ViewDataBinding.<FragmentMoneyCardBinding>inflateInternal(inflater, R.layout.fragment_money_card, parent, attachToParent, component);
  }
}
