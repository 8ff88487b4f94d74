/*
 * Holds final references to the views of the item_recommend_single_game layout and a
 * RecommendResultBean variable. It also offers static inflate helpers that return the binding for
 * that layout, and a subclass implements setRecommend to push the bean into the views.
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

/**
 * Binding for the <code>item_recommend_single_game</code> layout.
 */
public abstract class ItemRecommendSingleGameBinding extends ViewDataBinding {

    /**
     * View fields are final and assigned only in the constructor, so they point at the same
     * inflated views for the binding's whole life.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityGameLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView marqueeText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView sizeText;
    // variables
    @Bindable
    public com.dalsalor.yiyuan.bean.details.RecommendResultBean mRecommend;

    /**
     * A subclass passes its views in this parameter order, so swapping two arguments of the same
     * type would compile but bind the wrong view.
     */
    public ItemRecommendSingleGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , ImageView coverImage
        , ImageView badgeImage
        , ImageView thumbImage
        , android.widget.LinearLayout rateLayout
        , com.dalsalor.common.view.OrderLayout orderLayout
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityGameLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , TextView nameText
        , androidx.legacy.widget.Space space2
        , View dividerView
        , TextView priceText
        , TextView tagText
        , com.dalsalor.common.view.AlwaysMarqueeTextView marqueeText
        , TextView ratingText
        , TextView downloadText
        , TextView sizeText
        ) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.orderLayout = orderLayout;
        this.qualityGameLabel = qualityGameLabel;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.dividerView = dividerView;
        this.priceText = priceText;
        this.tagText = tagText;
        this.marqueeText = marqueeText;
        this.ratingText = ratingText;
        this.downloadText = downloadText;
        this.sizeText = sizeText;
    }

    /**
     * The annotation allows null, and the subclass decides how the views look when there is no
     * bean.
     */
    public abstract void setRecommend(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean Recommend);

    @NonNull
    public static ItemRecommendSingleGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecommendSingleGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true and returns its
        // binding, cast here; the cast fails if the layout's binding is of another type.
        return (ItemRecommendSingleGameBinding) ViewDataBinding.inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_recommend_single_game, root, attachToRoot, component);
    }
}
