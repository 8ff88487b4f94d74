/*
 * Declares the view references and the banner variable for the item_recommend_image_new_banner
 * layout, plus static inflate helpers. The concrete binding class supplies setBanner and performs
 * the view updates.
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
 * Binding for the <code>item_recommend_image_new_banner</code> layout.
 */
public abstract class ItemRecommendImageNewBannerBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it points at the same view for
     * the binding's whole life.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final TextView gameNameSuffixView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView iconImage;
    @NonNull
    public final com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityGameLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean mBanner;

    /**
     * Stores the views that the subclass cast out of its bindings array and forwards the local
     * field count to ViewDataBinding unchanged.
     */
    public ItemRecommendImageNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout1
        , TextView gameNameSuffixView
        , ImageView coverImage
        , TextView tagView
        , com.dalsalor.common.view.RoundImageView iconImage
        , com.dalsalor.yiyuan.main.home.view.QualityGameLabel qualityGameLabel
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout2
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.gameNameSuffixView = gameNameSuffixView;
        this.coverImage = coverImage;
        this.tagView = tagView;
        this.iconImage = iconImage;
        this.qualityGameLabel = qualityGameLabel;
        this.contentLayout = contentLayout2;
        this.titleView = titleView;
    }

    /**
     * The implementation stores the bean, sets a dirty bit and schedules a rebind; null is
     * allowed.
     */
    public abstract void setBanner(@Nullable com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean Banner);

    @NonNull
    public static ItemRecommendImageNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRecommendImageNewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource into root when attachToRoot is true and
        // returns its binding, which is cast to this type here.
        return (ItemRecommendImageNewBannerBinding) ViewDataBinding.inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_recommend_image_new_banner, root, attachToRoot, component);
    }
}
