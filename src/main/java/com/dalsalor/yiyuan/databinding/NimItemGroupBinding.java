/*
 * Abstract data-binding class for nim_item_group with no view fields and two bindable properties,
 * a title string and a selected flag. Concrete subclasses implement both setters to store the
 * value and schedule a rebind. The inflate helpers build instances from the layout through
 * ViewDataBinding.inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimItemGroupBinding extends ViewDataBinding {

  @Bindable
  public String mTitle;

  /**
   * Primitive, so it reads false until setSelected runs.
   */
  @Bindable
  public boolean mSelected;

  /**
   * No view references are passed up; the subclass keeps its own bound views.
   */
  public NimItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the title in mTitle and schedule a rebind.
   */
  public abstract void setTitle(@Nullable String Title);

  public abstract void setSelected(boolean Selected);

  @NonNull
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupBinding>inflateInternal(inflater, R.layout.nim_item_group, root, attachToRoot, component);
  }
}
