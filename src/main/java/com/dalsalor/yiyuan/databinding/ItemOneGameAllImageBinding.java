/*
 * Declares the view references and the bound item for the full-image game card layout, leaving
 * setGameImageCard to a subclass that stores mGameImageCard. The constructor receives thirteen
 * views after the three base arguments but keeps only ten as fields; gameView, llGameScoreRoot and
 * llGameTypeRoot are accepted and not stored. The inflate overloads load
 * R.layout.item_one_game_all_image through ViewDataBinding.inflateInternal and return the result
 * typed as this class.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemOneGameAllImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actImg;

    @NonNull
    public final FrameLayout gameGroup;

    @NonNull
    public final AlwaysMarqueeTextView titleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final QualityGameLabel gameLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView playersText;

    /**
     * Holds the item last given to setGameImageCard; it stays null until one is set.
     */
    @Bindable
    public GameImageCardListBean mGameImageCard;

    public ItemOneGameAllImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actImg,
        FrameLayout gameGroup, ConstraintLayout gameView, AlwaysMarqueeTextView titleText,
        TextView scoreText, ImageView scoreIcon, LinearLayout llGameScoreRoot,
        LinearLayout llGameTypeRoot, CardView rootCard, QualityGameLabel gameLabel,
        TextView subtitleText, TextView typeText, TextView playersText) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actImg = actImg;
        this.gameGroup = gameGroup;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.scoreIcon = scoreIcon;
        this.rootCard = rootCard;
        this.gameLabel = gameLabel;
        this.subtitleText = subtitleText;
        this.typeText = typeText;
        this.playersText = playersText;
    }

    public abstract void setGameImageCard(@Nullable GameImageCardListBean gameImageCard);

    @NonNull
    public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and otherwise passes every argument through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOneGameAllImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this overload names the layout resource; the three-argument form reaches the layout
        // through it.
        return ViewDataBinding.<ItemOneGameAllImageBinding>inflateInternal(inflater, R.layout.item_one_game_all_image, root, attachToRoot, component);
    }

}
