/*
 * Declares the data-binding type for a share-app dialog, holding a close icon, two image views, a
 * title text and the root layout as fields. Three bindable strings, a title, a content and a
 * button description, are backed by fields and set through abstract setters left to a subclass.
 * Inflation goes through inflateInternal with no parent and the default component unless one is
 * given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogShareAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final ImageView okText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each view is stored in the field listed beside it here, and several parameter names differ
   * from their field names, so the parameter order must stay in step with the caller.
   */
  public DialogShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, ConstraintLayout rlRoot, ImageView tvCancel, ImageView tvContent,
      TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = ivClose;
    this.okText = tvCancel;
    this.shareIcon = tvContent;
    this.titleText = tvOk;
    this.rootLayout = rlRoot;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setContent(@Nullable String content);

  public abstract void setButtonDesc(@Nullable String buttonDesc);

  /**
   * Returns the stored value directly; it stays null until a subclass setter stores one.
   */
  @Nullable
  public String getButtonDesc() {
    return mButtonDesc;
  }

  /**
   * Protected so only this type and subclasses write it; outside code reads it through
   * getButtonDesc.
   */
  @Bindable
  protected String mButtonDesc;

  @Bindable
  public String title;
  @Bindable
  public String content;

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareAppBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller decides where the root view is added.
    return ViewDataBinding.<DialogShareAppBinding>inflateInternal(inflater, R.layout.dialog_share_app, null, false, component);
  }
}
