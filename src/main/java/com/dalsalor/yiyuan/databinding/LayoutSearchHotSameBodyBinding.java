/*
 * Declares the title view, the recycler view and two bindable values for a search section layout:
 * a title string and a show-list flag. Concrete subclasses implement the setters. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with the caller's parent and attach choice.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutSearchHotSameBodyBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView hotSameRecycler;

  @NonNull
  public final TextView titleView;

  @Bindable
  public String mTitle;

  @Bindable
  public boolean mShowList;

  public LayoutSearchHotSameBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hotSameRecycler, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSameRecycler = hotSameRecycler;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String Title);

  public abstract void setShowList(boolean ShowList);

  @NonNull
  public static LayoutSearchHotSameBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHotSameBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so they behave as in
    // LayoutInflater.inflate, and component goes to the new binding.
    return ViewDataBinding.<LayoutSearchHotSameBodyBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_search_hot_same_body, root, attachToRoot, component);
  }
}
