/*
 * Declares the view references and the bound item for the video game card layout, leaving
 * setGameImageCard to a subclass that stores mGameImageCard. The constructor takes fifteen views
 * after the three base arguments but keeps eleven as fields; gameRoot, llGameScoreRoot,
 * llGameTypeRoot and llVideoRoot are accepted and not stored. The inflate overloads load
 * R.layout.item_one_game_all_video through ViewDataBinding.inflateInternal, and the three-argument
 * one supplies DataBindingUtil's default component.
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

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemOneGameAllVideoBinding extends ViewDataBinding {

    @NonNull
    public final AlwaysMarqueeTextView titleText;

    @NonNull
    public final TextView gameScoreText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final OrderLayout orderLayout;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final QualityGameLabel gameLabel;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView playersText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final BannerCardVideoView videoView;

    /**
     * Holds the item last given to setGameImageCard; it stays null until one is set.
     */
    @Bindable
    public GameImageCardListBean mGameImageCard;

    public ItemOneGameAllVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout gameRoot,
        AlwaysMarqueeTextView titleText, TextView gameScoreText, TextView subtitleText,
        ImageView gameIcon, LinearLayout llGameScoreRoot, LinearLayout llGameTypeRoot,
        LinearLayout llVideoRoot, OrderLayout orderLayout, CardView rootCard,
        QualityGameLabel gameLabel, TextView typeText, TextView playersText, TextView tagText,
        BannerCardVideoView videoView) {
        // The local field count is passed unchanged to ViewDataBinding, which uses it to size its
        // table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.gameScoreText = gameScoreText;
        this.subtitleText = subtitleText;
        this.gameIcon = gameIcon;
        this.orderLayout = orderLayout;
        this.rootCard = rootCard;
        this.gameLabel = gameLabel;
        this.typeText = typeText;
        this.playersText = playersText;
        this.tagText = tagText;
        this.videoView = videoView;
    }

    public abstract void setGameImageCard(@Nullable GameImageCardListBean gameImageCard);

    @NonNull
    public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both overloads share
        // one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOneGameAllVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the video card layout into root, or detaches it when
        // attachToRoot is false, and returns the binding typed as this class.
        return ViewDataBinding.<ItemOneGameAllVideoBinding>inflateInternal(inflater, R.layout.item_one_game_all_video, root, attachToRoot, component);
    }

}
