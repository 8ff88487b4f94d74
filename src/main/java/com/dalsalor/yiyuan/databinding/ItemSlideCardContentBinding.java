/*
 * Declares the data binding class for the item_slide_card_content layout. The constructor stores
 * six views in final fields. Four bindable values (subtitle, image URL, enabled flag and title)
 * are set through abstract setters implemented by a subclass. Four static inflate overloads exist:
 * the two without a component use the default one, and the two without a parent inflate
 * unattached.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemSlideCardContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View viewCentre;

  /**
   * Holds the subtitle, which the implementation shows in titleTextView, not in subtitleText.
   */
  @Bindable
  public String mSubtitle;

  /**
   * Holds the URL handed to the image loader for imageView, which may be null.
   */
  @Bindable
  public String mImageUrl;

  /**
   * A Boolean, so it can be null; binding treats null the same as false.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * Holds the title, which is written to both subtitleText and actionText when bound.
   */
  @Bindable
  public String mTitle;

  /**
   * The views arrive in layout order from the subclass and each is kept in a final field.
   */
  public ItemSlideCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ConstraintLayout clRoot, ImageView imageView, TextView subtitleText,
      TextView titleTextView, TextView actionText, View viewCentre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleTextView = titleTextView;
    this.actionText = actionText;
    this.viewCentre = viewCentre;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through to inflateInternal unchanged.
    return ViewDataBinding.<ItemSlideCardContentBinding>inflateInternal(inflater, R.layout.item_slide_card_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-argument shortcut that supplies the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemSlideCardContentBinding>inflateInternal(inflater, R.layout.item_slide_card_content, null, false, component);
  }
}
