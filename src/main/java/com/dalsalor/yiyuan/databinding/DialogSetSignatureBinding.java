/*
 * Declares the data-binding type for the signature dialog layout, holding its edit box and its two
 * text buttons as fields. Instances are created through inflateInternal, which inflates the layout
 * and returns the binding cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogSetSignatureBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView noView;

  @NonNull
  public final TextView okView;

  public DialogSetSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, View line, TextView noView, TextView okView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.noView = noView;
    this.okView = okView;
  }

  @NonNull
  public static DialogSetSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so this overload behaves like
    // inflateWithComponent called with that component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetSignatureBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params
    // until the caller adds it to a container.
    return ViewDataBinding.<DialogSetSignatureBinding>inflateInternal(inflater, R.layout.dialog_set_signature, null, false, component);
  }
}
