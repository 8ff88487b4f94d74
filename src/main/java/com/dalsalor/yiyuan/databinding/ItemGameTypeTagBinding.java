/*
 * View binding for a tag item whose entire layout is a single `TextView`, so the root and the text
 * field are the same view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemGameTypeTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemGameTypeTagBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with `false` so that it picks up the parent's layout params without
    // being attached. It is then added to the parent only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.item_game_type_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTypeTagBinding bind(@NonNull View rootView) {
    // The check is explicit because a Kotlin or Java caller can still pass null despite
    // `@NonNull`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast to `TextView`; a layout whose root is another view type would fail
    // here with a `ClassCastException`.
    TextView textView = (TextView) rootView;

    return new ItemGameTypeTagBinding(textView, textView);
  }
}
