/*
 * Binds the act_complaints_report layout, whose root is a LinearLayout. inflate inflates without
 * attaching, optionally adds the root to a parent, and then calls bind. bind requires a single
 * view, title, and throws NullPointerException with its resource name if that view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.work.R;

import com.dalsalor.yiyuan.custom.TitleLayout;

public final class ActComplaintsReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActComplaintsReportBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayout title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActComplaintsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActComplaintsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's own top view. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.act_complaints_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActComplaintsReportBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards the constructor; a missing title leaves the block with id still set
    // to that view.
    missingId: {
      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException follows if the root view is not a LinearLayout.
      return new ActComplaintsReportBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
