/*
 * Looks up the icon and time views inside a RelativeLayout root and holds them together with the
 * root. If either lookup returns null, it fails with the resource name of that view's id.
 * Inflation loads the new_fish layout without attaching it, adds the view to the parent only on
 * request, and then binds the inflated view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class NewFishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView timeText;

  public NewFishBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView icon, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFishBinding bind(@NonNull View rootView) {
    // container is the root itself. The cast throws ClassCastException before any lookup if the
    // root is not a RelativeLayout.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.newfishicon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.newfishtime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new NewFishBinding((RelativeLayout) rootView, container, icon, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static NewFishBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewFishBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which bind
    // needs. Attaching then happens by hand, and a true attachToParent with a null parent throws
    // NullPointerException.
    android.view.View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.new_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
