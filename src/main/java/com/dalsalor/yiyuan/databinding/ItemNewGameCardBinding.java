/*
 * Declares the typed view holder for the new game card layout. It exposes the root and title views
 * and three bindable values: a title, an image URL and an image-visible flag. Callers inflate it
 * with the static inflate methods and then set those values, and the concrete subclass decides
 * when each one reaches the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemNewGameCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardRoot;

  @NonNull
  public final TextView titleText;

  @Bindable
  public String mTitleText;

  @Bindable
  public String mImageUrl;

  /**
   * Defaults to false; the subclass shows the title only while this flag is false.
   */
  @Bindable
  public boolean mImageVisible;

  /**
   * The title view argument is stored as titleText; the image view is held only by the subclass.
   */
  public ItemNewGameCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardRoot, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.titleText = titleView;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setImageVisible(boolean imageVisible);

  @NonNull
  public static ItemNewGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers of this overload need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_new_game_card under root and returns its binding.
    return ViewDataBinding.<ItemNewGameCardBinding>inflateInternal(inflater, R.layout.item_new_game_card, root, attachToRoot, component);
  }
}
