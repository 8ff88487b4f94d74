/*
 * Declares the abstract binding for the selected-item layout. It holds typed references to the
 * views that get bound, plus the bindable event handler and game bean that a concrete subclass
 * writes into those views. The static inflate methods inflate item_class_selected_layout through
 * the default binding component and return it as this type. The constructor passes the local field
 * count straight through to ViewDataBinding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemClassSelectedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final OrderLayout orderLayout;

    /**
     * Read by the subclass's click handler, which passes it the bean's game id; changing it
     * rebinds no view.
     */
    @Bindable
    public SdkIntListener eventHandler;
    /**
     * Source of every bound value in this layout. Null leaves each view at an empty default and
     * hides the optional parts.
     */
    @Bindable
    public CategoryGameBean gameBean;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView iconView;
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView titleText;
    @NonNull
    public final android.widget.TextView suffixText;
    @NonNull
    public final android.widget.TextView playersText;

    /**
     * The parameter order must match the casts in the subclass constructor, which takes each view
     * from a fixed slot of the bindings array.
     */
    public ItemClassSelectedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OrderLayout orderLayout
        , androidx.cardview.widget.CardView cardView10
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView dkVideo
        , com.dalsalor.common.view.RoundImageView iconView
        , android.widget.ImageView badgeView
        , android.widget.LinearLayout mid
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityLabel
        , android.view.View dividerView
        , com.dalsalor.common.view.AlwaysMarqueeTextView titleText
        , android.widget.TextView suffixText
        , android.widget.TextView playersText
        , android.view.View viewSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.cardLayout = cardLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.qualityLabel = qualityLabel;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.suffixText = suffixText;
        this.playersText = playersText;
    }

  @androidx.annotation.NonNull
  public static ItemClassSelectedLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and it becomes the view's parent only
    // when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ItemClassSelectedLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_class_selected_layout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemClassSelectedLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return androidx.databinding.ViewDataBinding.<ItemClassSelectedLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_class_selected_layout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
