/*
 * Holds direct references to the views of the small-game web layout so callers can reach them
 * without repeated lookups. `inflate` builds the layout and passes its root to `bind`. `bind`
 * finds each of the six required child views by ID and constructs the binding only when all are
 * present. Otherwise it throws, naming the first ID that was not found. `getRoot` returns the
 * top-level `FrameLayout`.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ActivitySmallGameWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivFullClose;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingPre;

  @NonNull
  public final WebView webView;

  public ActivitySmallGameWebBinding(@NonNull FrameLayout rootView, @NonNull View ivBg,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivFullClose, @NonNull TextView tvLoading,
      @NonNull TextView tvLoadingPre, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivFullClose = ivFullClose;
    this.tvLoading = tvLoading;
    this.tvLoadingPre = tvLoadingPre;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. When
    // `attachToParent` is true, `parent` must be non-null or `addView` fails with a
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_small_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallGameWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in `id` before searching, so a break leaves `id` holding the ID of
    // the view that was missing. The code after the block turns that ID into a resource name for
    // the error message.
    missingId: {
      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = (ImageView) rootView.findViewById(id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_full_close;
      ImageView ivFullClose = (ImageView) rootView.findViewById(id);
      if (ivFullClose == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_pre;
      TextView tvLoadingPre = (TextView) rootView.findViewById(id);
      if (tvLoadingPre == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Assumes the layout's root is a `FrameLayout`; any other root type makes this cast throw a
      // `ClassCastException`.
      return new ActivitySmallGameWebBinding((FrameLayout) rootView, ivBg, ivBottomBg, ivFullClose,
          tvLoading, tvLoadingPre, webView);
    }
    // Reached only through a break. For example, if `tv_loading` is absent, `id` still holds
    // `R.id.tv_loading` and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
