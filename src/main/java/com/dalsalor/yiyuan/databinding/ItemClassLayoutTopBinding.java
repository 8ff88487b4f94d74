/*
 * Base binding for the item_class_layout_top layout. It keeps the view references that its
 * constructor stores and exposes presenter, selected and gameBean as bindable variables. Its
 * inflate methods build the binding from that layout using the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import app.base.core.api.listener.SdkIntListener;

/**
 * Subclasses supply the binding logic; this class holds the shared view references and variable
 * fields.
 */
public abstract class ItemClassLayoutTopBinding extends ViewDataBinding {

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps the view
   * references that subclasses bind to.
   */
  public ItemClassLayoutTopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , OrderLayout orderLayout, ImageView iconImage
      , RoundImageView coverImage, ImageView scoreIcon
      , LinearLayout gameNameLayout, TextView gameNameText
      , ImageView stypeIdTwoImage, QualityGameLabel qualityLabel
      , View bgView, AlwaysMarqueeTextView marqueeTitle
      , TextView tagView, TextView gameNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
    this.scoreIcon = scoreIcon;
    this.qualityLabel = qualityLabel;
    this.bgView = bgView;
    this.marqueeTitle = marqueeTitle;
    this.tagView = tagView;
    this.gameNameView = gameNameView;
  }

  /**
   * Bindable variable fields that a subclass fills through its setters and reads when binding or
   * handling clicks.
   */
  @Bindable
  public SdkIntListener presenter;
  @Bindable
  public Boolean selected;
  @Bindable
  public CategoryGameBean gameBean;
  /**
   * Views from the layout; each is expected to be non-null once the binding is built.
   */
  @NonNull
  public final OrderLayout orderLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RoundImageView coverImage;
  @NonNull
  public final ImageView scoreIcon;
  @NonNull
  public final QualityGameLabel qualityLabel;
  @NonNull
  public final View bgView;
  @NonNull
  public final AlwaysMarqueeTextView marqueeTitle;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView gameNameView;

  /**
   * Inflates the layout into the given parent, attaching it only when attachToRoot is true.
   */
  @androidx.annotation.NonNull
  public static ItemClassLayoutTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<ItemClassLayoutTopBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_class_layout_top, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view.
   */
  @androidx.annotation.NonNull
  public static ItemClassLayoutTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<ItemClassLayoutTopBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_class_layout_top, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
