/*
 * Declares the views and the bindable banner item for the newer recommended video banner layout; a
 * generated subclass writes the values onto them. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_recommend_video_new_banner. That subclass's
 * constructor hands its mapped views to this constructor, and setBannerItem keeps the bean in
 * mBannerItem until the next binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemRecommendVideoNewBannerBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView gameNameSuffixText;
    @NonNull
    public final TextView tagsText;
    @NonNull
    public final RoundImageView gameIcon;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final ConstraintLayout bannerFatherLayout;
    @NonNull
    public final TextView gameNamePrefixText;
    @NonNull
    public final BannerCardVideoView videoView;
    /**
     * Holds the bean last given to setBannerItem and may be null; the subclass reads it once per
     * binding pass.
     */
    @Bindable
    public RecomTopResult.BannerListBean mBannerItem;

    /**
     * Views arrive in parameter order; bannerFatherLayout and videoView come from id-only slots,
     * and the subclass applies no binding expressions to them.
     */
    public ItemRecommendVideoNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout gameGroupLayout, TextView gameNameSuffixText, TextView tagsText, RoundImageView gameIcon, QualityGameLabel qualityLabel, ConstraintLayout bannerFatherLayout, TextView gameNamePrefixText, BannerCardVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.gameNameSuffixText = gameNameSuffixText;
        this.tagsText = tagsText;
        this.gameIcon = gameIcon;
        this.qualityLabel = qualityLabel;
        this.bannerFatherLayout = bannerFatherLayout;
        this.gameNamePrefixText = gameNamePrefixText;
        this.videoView = videoView;
    }

    @NonNull
    public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendVideoNewBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecommendVideoNewBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_new_banner, root, attachToRoot, component);
    }

    /**
     * The subclass stores the bean, sets its dirty bit and requests a rebind.
     */
    public abstract void setBannerItem(@Nullable RecomTopResult.BannerListBean bannerItem);
}
