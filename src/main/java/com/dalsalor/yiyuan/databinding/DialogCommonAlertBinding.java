/*
 * Abstract binding for a common alert layout with three text views, each filled from one bindable
 * string. The setters are left to the implementation, which rebinds the changed text. The inflate
 * methods build it from the common alert layout and let the caller choose the parent and whether
 * to attach.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogCommonAlertBinding extends ViewDataBinding {
  /**
   * Shows mMessageText after a rebind.
   */
  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  /**
   * Read directly by the implementation's executeBindings; set it through setTitleText so the
   * dirty bit and the rebind follow.
   */
  @Bindable
  public String mTitleText;

  @Bindable
  public String mContent;

  @Bindable
  public String mMessageText;

  public DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView, TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setContent(@Nullable String content);

  public abstract void setMessageText(@Nullable String messageText);

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root is used only for layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
  }
}
