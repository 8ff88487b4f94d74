/*
 * Declares the data-binding holder for a game card item with a video area. It exposes the layout's
 * child views as fields and one bindable game card variable, while the generated subclass supplies
 * setGameCard and does the binding work. inflate builds the layout through the data binding
 * runtime, which constructs that subclass. Callers usually inflate, then call setGameCard, and let
 * the runtime apply the values on the next rebind.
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
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.custom.card.RadiusCardView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemNewGameVideoSubCardBinding extends ViewDataBinding {
    @NonNull
    public final RadiusCardView cardVideo;
    @NonNull
    public final FrameLayout flDkVideo;
    @NonNull
    public final ImageView gameIcon;
    /**
     * Holds the last card passed to setGameCard. The subclass reads it when it rebinds, and it may
     * be null.
     */
    @Bindable
    public RecommendResultBean.CardGameListBean mGameCard;
    @NonNull
    public final ImageView labelSmallIcon;
    @NonNull
    public final ImageView scoreIcon;
    @NonNull
    public final ConstraintLayout llRoot;
    @NonNull
    public final TextView tvSuffix;
    @NonNull
    public final OrderLayout orderTag;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AlwaysMarqueeTextView tvGameName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tagsText;
    @NonNull
    public final TextView playersNumText;

    /**
     * Implementations store the card, mark it dirty and schedule a rebind rather than updating the
     * views at once.
     */
    public abstract void setGameCard(@Nullable RecommendResultBean.CardGameListBean cardGameListBean);

    /**
     * Views arrive in the order the subclass pulls them from its mapped array. i is the count of
     * observed fields, passed straight through to ViewDataBinding.
     */
    public ItemNewGameVideoSubCardBinding(Object obj, View view, int i, RadiusCardView radiusCardView, CardView cardView, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView, OrderLayout orderLayout, QualityGameLabel qualityGameLabel, View view2, AlwaysMarqueeTextView alwaysMarqueeTextView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        FrameLayout frameLayout2 = frameLayout;
        this.cardVideo = radiusCardView;
        this.flDkVideo = frameLayout2;
        this.gameIcon = imageView;
        this.labelSmallIcon = imageView2;
        this.scoreIcon = imageView3;
        this.llRoot = constraintLayout;
        this.tvSuffix = textView;
        this.orderTag = orderLayout;
        this.qualityLabel = qualityGameLabel;
        this.bottomDivider = view2;
        this.tvGameName = alwaysMarqueeTextView;
        this.tvScore = textView2;
        this.tagsText = textView3;
        this.playersNumText = textView4;
    }

    @NonNull
    public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default binding component, so both overloads end in the same inflateInternal
        // call.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewGameVideoSubCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because the runtime returns the binding class registered for this layout
        // id.
        return (ItemNewGameVideoSubCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_new_game_video_sub_card, viewGroup, z, obj);
    }
}
