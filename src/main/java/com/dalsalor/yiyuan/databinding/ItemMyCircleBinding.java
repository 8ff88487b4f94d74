/*
 * Holds typed references to the views of the item_my_circle layout, two of which are bindings for
 * nested included layouts rather than plain views. Callers get an instance through inflate, which
 * inflates the layout and casts the result. The subclass constructor fills every final field once,
 * from the mapped view array.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMyCircleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCommentIcon;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LayoutCircleSpotBinding spotLayout;

  @NonNull
  public final LayoutCircleTipsBinding tipsLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessagePrefix;

  @NonNull
  public final TextView tvName;

  public ItemMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCommentIcon, ShapeableImageView ivIcon,
      LayoutCircleSpotBinding spotLayout, LayoutCircleTipsBinding tipsLayout, TextView tvMessage,
      TextView tvMessagePrefix, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommentIcon = ivCommentIcon;
    this.ivIcon = ivIcon;
    this.spotLayout = spotLayout;
    // Registering each included binding as contained routes its rebind requests through this
    // binding, so both nested layouts refresh together with the item.
    setContainedBinding(this.spotLayout);
    this.tipsLayout = tipsLayout;
    setContainedBinding(this.tipsLayout);
    this.tvMessage = tvMessage;
    this.tvMessagePrefix = tvMessagePrefix;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated binding is cast to this type, so a layout whose binding has another class fails
    // here with a ClassCastException.
    return (ItemMyCircleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_circle,
        root, attachToRoot, component);
  }
}
