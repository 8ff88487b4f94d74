/*
 * Wraps the activity_rebindphone layout in a view binding over a LinearLayout root that holds an
 * EditText, a TitleLayout and four TextViews. Each inflate overload routes through bind, which
 * resolves the six children in a fixed order and throws on the first one missing. getRoot returns
 * the stored root unchanged.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * modify phone number
 */
public final class ActivityRebindphoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText code;

  /**
   * Next
   */
  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView phone;

  /**
   * Send verification code
   */
  @NonNull
  public final TextView send;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView voice;

  public ActivityRebindphoneBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull TextView ok, @NonNull TextView phone, @NonNull TextView send,
      @NonNull TitleLayout title, @NonNull TextView voice) {
    this.rootView = rootView;
    this.code = code;
    this.ok = ok;
    this.phone = phone;
    this.send = send;
    this.title = title;
    this.voice = voice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true; passing
    // true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rebindphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebindphoneBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in the order code, ok, phone, send, title, voice; the first null leaves the
    // block with id naming that view, so the views after it are never looked up.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = androidx.work.R.id.title;
      // findViewById's generic result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the type that getRoot returns.
      return new ActivityRebindphoneBinding((LinearLayout) rootView, code, ok, phone, send, title,
          voice);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
