/*
 * Wraps the inflated nickname dialog layout and exposes the edit box and both buttons. inflate
 * creates the view tree and always delegates to bind, which checks five child views by id in a
 * fixed order. The first absent view stops the lookup and raises an exception naming that view's
 * resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

public final class DialogSetnickBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView noView;

  @NonNull
  public final TextView okView;

  public DialogSetnickBinding(@NonNull FrameLayout rootView, @NonNull EditText contentEdit,
      @NonNull View lineView, @NonNull TextView noView, @NonNull TextView okView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.noView = noView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetnickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetnickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is added only by the addView
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.dialog_setnick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetnickBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first null lookup, leaving id set to that view's id; if all
    // five lookups succeed the method returns from inside the block.
    missingId: {
      id = R.id.content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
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

      // The cast assumes the layout root is a FrameLayout; a bind on any other root type throws
      // ClassCastException.
      return new DialogSetnickBinding((FrameLayout) rootView, contentEdit, lineView, noView, okView,
          titleView);
    }
    // Reached only after a break, so id is the first missing view and its resource name is used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
