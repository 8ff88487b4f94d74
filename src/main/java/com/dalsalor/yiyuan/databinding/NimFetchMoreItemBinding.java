/*
 * Declares the data-binding type for the fetch-more list item, holding the loadingLayout view and
 * the bindable loading flag. The concrete binding implements setLoading. inflate resolves the
 * layout through ViewDataBinding.inflateInternal, using the default component unless one is passed
 * in.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimFetchMoreItemBinding extends ViewDataBinding {
  @Bindable
  public boolean mLoading;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * loadingProgress is accepted but not stored; only loadingLayout gets a field.
   */
  public NimFetchMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingLayout, ProgressBar loadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
  }

  public abstract void setLoading(boolean Loading);

  @NonNull
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimFetchMoreItemBinding>inflateInternal(inflater, R.layout.nim_fetch_more_item, root, attachToRoot, component);
  }
}
