/*
 * Declares the data-binding contract for the label layout. It holds the icon, tag name and tag
 * background views plus a bindable GameTagListBean. setTag is left to a subclass, which pushes the
 * bean's values into those views. The static inflate methods inflate the label layout and return
 * the binding the data-binding runtime creates for it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NewLabelLayoutBinding extends ViewDataBinding {
  /**
   * Current bean to display. Set it through setTag rather than assigning it directly, because only
   * setTag schedules the views to refresh.
   */
  @Bindable
  public GameTagListBean tag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final View tagView;

  public NewLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tagName, View tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tagName = tagName;
    this.tagView = tagView;
  }

  public abstract void setTag(@Nullable GameTagListBean tag);

  @NonNull
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the label layout through the data-binding runtime. The cast relies on that layout's
    // binding being a NewLabelLayoutBinding subtype.
    return (NewLabelLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_label_layout, root, attachToRoot, component);
  }
}
