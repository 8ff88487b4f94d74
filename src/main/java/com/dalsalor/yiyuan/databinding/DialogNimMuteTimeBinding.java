/*
 * View binding for the mute-time dialog, exposing the no and ok buttons and the RecyclerView under
 * the rv id. bind checks eight ids in a fixed order and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id. inflate creates
 * dialog_nim_mute_time and routes through bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class DialogNimMuteTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView muteTimeList;

  /**
   * Nine views are accepted but only the root, both buttons and the list are kept; lineView,
   * commitContainer, descriptionText, titleText and spaceView are only required to exist.
   */
  public DialogNimMuteTimeBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout commitContainer, @NonNull TextView noButton,
      @NonNull TextView okButton, @NonNull RecyclerView muteTimeList,
      @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.okButton = okButton;
    this.muteTimeList = muteTimeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNimMuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNimMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nim_mute_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNimMuteTimeBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    missingId: {
      id = R.id.line;
      // line and view_space are looked up as plain View, so any widget type satisfies them, unlike
      // the cast lookups.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_commit;
      LinearLayout commitContainer = (LinearLayout) rootView.findViewById(id);
      if (commitContainer == null) {
        break missingId;
      }

      id = R.id.no;
      TextView noButton = (TextView) rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okButton = (TextView) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // This id comes from the com.game.sdk R class rather than the app's R, so the layout must
      // use that same id value for the list to be found.
      id = com.game.sdk.R.id.rv;
      RecyclerView muteTimeList = (RecyclerView) rootView.findViewById(id);
      if (muteTimeList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_space;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // The root is cast straight to FrameLayout; another root type throws ClassCastException, not
      // the missing-view error.
      return new DialogNimMuteTimeBinding((FrameLayout) rootView, lineView, commitContainer,
          noButton, okButton, muteTimeList, descriptionText, titleText, spaceView);
    }
    // Reached only via break, with id holding the failed lookup; for example, a missing tv_desc
    // puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
