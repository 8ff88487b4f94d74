/*
 * Wraps the inflated hook-device-name dialog layout and exposes its views as fields. Callers
 * either inflate the layout through the static inflate methods or pass an existing view to bind.
 * Both paths end in bind, which looks up six child views by id and fails fast if any is absent.
 * Only the root, the edit box, the delete icon and the two buttons are kept as fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class DialogSetHookDeviceNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivNameDel;

  @NonNull
  public final TextView noView;

  @NonNull
  public final TextView okView;

  /**
   * Normally reached only through bind, which has already checked that every argument is non-null
   * before calling it.
   */
  public DialogSetHookDeviceNameBinding(@NonNull FrameLayout rootView,
      @NonNull EditText contentEdit, @NonNull ImageView ivNameDel, @NonNull View lineView,
      @NonNull TextView noView, @NonNull TextView okView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.content = contentEdit;
    this.ivNameDel = ivNameDel;
    this.noView = noView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetHookDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy: with a null parent and false, the root gets no parent layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetHookDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // explicit addView below is the single attach. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.dialog_set_hook_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetHookDeviceNameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names exactly the
    // first view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null. Returning from inside it means every
    // view was present; falling past it means one was missing.
    missingId: {
      id = R.id.content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.iv_name_del;
      ImageView ivNameDel = rootView.findViewById(id);
      if (ivNameDel == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.no;
      TextView noView = rootView.findViewById(id);
      if (noView == null) {
        break missingId;
      }

      id = com.welvezo.youxiaofugdtyz01.R.id.ok;
      TextView okView = rootView.findViewById(id);
      if (okView == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogSetHookDeviceNameBinding((FrameLayout) rootView, contentEdit, ivNameDel,
          lineView, noView, okView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
