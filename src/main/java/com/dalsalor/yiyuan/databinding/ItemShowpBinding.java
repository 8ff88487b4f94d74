/*
 * Declares the data binding class for the item_showp search row. The constructor stores eight
 * views, and two bindable fields hold a search result and a click listener. A subclass sets those
 * fields through the abstract setters. The three-argument inflate only adds the default component
 * and forwards to the four-argument one.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemShowpBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final View tagDivider;

  @NonNull
  public final TextView firstTagText;

  @NonNull
  public final TextView secondTagText;

  /**
   * Holds the current search result, which may be null. It is read both while binding and when the
   * row is clicked.
   */
  @Bindable
  public SearchBean mSearchBean;

  /**
   * Holds the listener that receives the game id on a click. When it is null, a click does
   * nothing.
   */
  @Bindable
  public SdkIntListener mClickHandler;

  /**
   * The views arrive already cast and are kept in final fields, in the parameter order shown.
   */
  public ItemShowpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView coverImage, ImageView numIcon, TextView titleText, TextView subtitleText,
      ImageView hotIcon, View tagDivider, TextView firstTagText, TextView secondTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.numIcon = numIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hotIcon = hotIcon;
    this.tagDivider = tagDivider;
    this.firstTagText = firstTagText;
    this.secondTagText = secondTagText;
  }

  public abstract void setSearchBean(@Nullable SearchBean searchBean);

  public abstract void setClickHandler(@Nullable SdkIntListener clickHandler);

  @NonNull
  public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload only to supply the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed on as is.
    return ViewDataBinding.<ItemShowpBinding>inflateInternal(inflater, R.layout.item_showp, root, attachToRoot, component);
  }
}
