/*
 * Abstract binding for a share dialog layout with two spacer views, three RecyclerViews and a
 * cancel text. It has no bindable variables, so it only exposes views. The static inflate methods
 * build it with no parent and without attaching, leaving the caller to place the root view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogCommonShareBinding extends ViewDataBinding {
  @NonNull
  public final View topSpacer;

  @NonNull
  public final View bottomSpacer;

  /**
   * The three lists are separate RecyclerViews; nothing in this binding sets their adapters or
   * layout managers.
   */
  @NonNull
  public final RecyclerView firstShareList;

  @NonNull
  public final RecyclerView secondShareList;

  @NonNull
  public final RecyclerView thirdShareList;

  @NonNull
  public final TextView cancelText;

  public DialogCommonShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topSpacer, View bottomSpacer, RecyclerView firstShareList, RecyclerView secondShareList,
      RecyclerView thirdShareList, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.firstShareList = firstShareList;
    this.secondShareList = secondShareList;
    this.thirdShareList = thirdShareList;
    this.cancelText = cancelText;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonShareBinding>inflateInternal(inflater, R.layout.dialog_common_share, null, false, component);
  }
}
