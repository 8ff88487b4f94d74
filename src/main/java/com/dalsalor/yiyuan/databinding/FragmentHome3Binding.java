/*
 * Keeps the three views of the fragment_home_3 layout: the root FrameLayout, a LoadinIMG and a
 * DWebView. inflate builds the view tree and passes it to bind, which finds both children by id
 * before constructing the holder.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.welvezo.youxiaofugdtyz01.R;

import wendu.dsbridge.DWebView;

public final class FragmentHome3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadinIMG loading;

  @NonNull
  public final DWebView webView;

  public FragmentHome3Binding(@NonNull FrameLayout rootView, @NonNull LoadinIMG loading,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the view is added to parent by hand only when
    // attachToParent is set, and both paths end in bind.
    View root = inflater.inflate(R.layout.fragment_home_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome3Binding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    missingId: {
      // The loading view's id comes from com.luck.picture.lib.R rather than the app's R, so the
      // layout must carry that id.
      id = com.luck.picture.lib.R.id.loading;
      LoadinIMG loading = (LoadinIMG) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = (DWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, so bind succeeds only on a FrameLayout root.
      return new FragmentHome3Binding((FrameLayout) rootView, loading, webView);
    }
    // id still holds the last id tried, so the message names the first lookup that failed; for
    // example, a missing webView reports the resource name of R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
