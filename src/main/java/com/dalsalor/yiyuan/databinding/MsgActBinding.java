/*
 * Binds the msg_act layout, a LinearLayout root holding a TabLayout and a ViewPager2, to typed
 * fields. Both inflate overloads lead to bind, which looks up each child by id and builds the
 * holder, or throws when a child is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.welvezo.youxiaofugdtyz01.R;

public final class MsgActBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout msgTb;

  @NonNull
  public final ViewPager2 msgVp;

  public MsgActBinding(@NonNull LinearLayout rootView, @NonNull TabLayout msgTb,
      @NonNull ViewPager2 msgVp) {
    this.rootView = rootView;
    this.msgTb = msgTb;
    this.msgVp = msgVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.msg_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgActBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.msg_tb;
      TabLayout msgTb = (TabLayout) rootView.findViewById(id);
      if (msgTb == null) {
        break missingId;
      }

      id = R.id.msg_vp;
      ViewPager2 msgVp = (ViewPager2) rootView.findViewById(id);
      if (msgVp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the root of msg_act rather than some
      // inner view.
      return new MsgActBinding((LinearLayout) rootView, msgTb, msgVp);
    }
    // Reached only through a break, when id still holds the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
