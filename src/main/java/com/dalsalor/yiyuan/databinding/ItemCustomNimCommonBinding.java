/*
 * Declares the typed handle for the common custom message item layout. It holds eight final view
 * references filled once in the constructor and eight bindable value fields, which
 * ItemCustomNimCommonBindingImpl turns into view updates. inflate returns an instance through
 * ViewDataBinding.inflateInternal. Callers then push values through the abstract setters, and the
 * implementation decides when the views change.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCustomNimCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView atHandleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tertiaryView;

  /**
   * Bindable fields hold the last values given to the setters and are read during the binding
   * pass, so assigning a field directly marks nothing dirty and schedules no view update.
   */
  @Bindable
  public Boolean imageVisible;

  @Bindable
  public String primaryText;

  @Bindable
  public Boolean frameVisible;

  @Bindable
  public String tertiaryText;

  @Bindable
  public String secondaryText;

  @Bindable
  public String captionText;

  @Bindable
  public String subtitle;

  @Bindable
  public String atHandle;

  /**
   * Each view argument is assigned to its matching final field, so the views a binding refers to
   * are fixed for its whole life.
   */
  public ItemCustomNimCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView iconImage, TextView atHandleView, TextView captionView,
      TextView primaryView, TextView subtitleView, TextView secondaryView, TextView tertiaryView,
      View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.atHandleView = atHandleView;
    this.captionView = captionView;
    this.primaryView = primaryView;
    this.subtitleView = subtitleView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  /**
   * In the implementation these setters store the value, mark it dirty and request a rebind, so
   * views change on the next binding pass rather than at once.
   */
  public abstract void setImageVisible(@Nullable Boolean imageVisible);

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setFrameVisible(@Nullable Boolean frameVisible);

  public abstract void setTertiaryText(@Nullable String tertiaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setAtHandle(@Nullable String atHandle);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component registered in DataBindingUtil, so callers that have no
    // component of their own use this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_custom_nim_common and returns the binding class registered for
    // that layout, typed as this class.
    return ViewDataBinding.<ItemCustomNimCommonBinding>inflateInternal(inflater, R.layout.item_custom_nim_common, parent, attachToParent, component);
  }
}
