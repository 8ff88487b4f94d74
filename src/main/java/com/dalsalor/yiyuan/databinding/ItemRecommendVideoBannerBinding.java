/*
 * Declares the typed view handles and the bindable banner item for the recommended video banner
 * layout; a generated subclass does the binding work. Both inflate methods load
 * R.layout.item_recommend_video_banner through ViewDataBinding.inflateInternal, which returns the
 * binding registered for that layout. That subclass's constructor passes its mapped views to this
 * constructor, and setBannerItem keeps the bean in mBannerItem for the next binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemRecommendVideoBannerBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final QualityGameLabel qualityGameLabel;
    @NonNull
    public final AlwaysMarqueeTextView gameNameText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagsText;
    @NonNull
    public final TextView playersText;
    @NonNull
    public final BannerCardVideoView videoView;
    @NonNull
    public final OrderLayout orderLayout;
    @NonNull
    public final ConstraintLayout gameGroup;
    @NonNull
    public final ImageView blurView;
    @NonNull
    public final View blurLine;
    /**
     * Holds the bean last passed to setBannerItem and may be null; the subclass reads it once per
     * executeBindings call.
     */
    @Bindable
    public RecomTopResult.BannerListBean mBannerItem;

    /**
     * Receives views in parameter order, which the subclass fills from its bindings array;
     * _localFieldCount is the number of observable fields tracked, and the subclass passes 0.
     */
    public ItemRecommendVideoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, CardView cardView, ConstraintLayout gameGroupLayout, ImageView exchangeGameIcon, ImageView coverImage, LinearLayout gameTypeRoot, QualityGameLabel qualityGameLabel, ConstraintLayout gameGroup, Space spaceView, AlwaysMarqueeTextView gameNameText, TextView scoreText, TextView tagsText, TextView playersText, BannerCardVideoView videoView, ImageView blurView, View blurLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.qualityGameLabel = qualityGameLabel;
        this.gameGroup = gameGroup;
        this.gameNameText = gameNameText;
        this.scoreText = scoreText;
        this.tagsText = tagsText;
        this.playersText = playersText;
        this.videoView = videoView;
        this.blurView = blurView;
        this.blurLine = blurLine;
    }

    @NonNull
    public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return ItemRecommendVideoBannerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type; the object returned depends on the binding
        // registered for this layout id.
        return ViewDataBinding.<ItemRecommendVideoBannerBinding>inflateInternal(inflater, R.layout.item_recommend_video_banner, root, attachToRoot, component);
    }

    /**
     * The subclass implements this to store the bean, set its dirty bit and schedule a rebind.
     */
    public abstract void setBannerItem(@Nullable RecomTopResult.BannerListBean bannerItem);
}
