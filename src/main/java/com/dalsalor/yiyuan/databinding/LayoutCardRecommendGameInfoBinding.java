/*
 * Base binding for a recommended-game card. It holds the card's views as public fields and one
 * bindable RankCardGameInfo variable, whose setter a subclass implements. Static inflate and bind
 * helpers tie the layout resource to a binding through the default component, and the subclass
 * constructor passes in the mapped views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutCardRecommendGameInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RoundImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final OrderLayout orderLayout;
    @NonNull
    public final QualityGameLabel qualityGameLabel;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AlwaysMarqueeTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    @Bindable
    public RecommendResultBean.RankCardChartsInfo.RankCardGameInfo mGameInfo;

    /**
     * Stores each view argument as-is in its final field, so the subclass must pass the views in
     * exactly this parameter order.
     */
    public LayoutCardRecommendGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView coverImage
        , RoundImageView iconImage
        , ImageView badgeImage
        , OrderLayout orderLayout
        , QualityGameLabel qualityGameLabel
        , Space spacer
        , Space space2
        , Space space3
        , AlwaysMarqueeTextView titleText
        , TextView subtitleText
        , TextView tagText
        , TextView countText
        , TextView nameText
        , View dividerTop
        , View dividerBottom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.orderLayout = orderLayout;
        this.qualityGameLabel = qualityGameLabel;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.countText = countText;
        this.nameText = nameText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Implemented by the concrete binding. The annotation allows null to clear the card's data.
     */
    public abstract void setGameInfo(@Nullable RecommendResultBean.RankCardChartsInfo.RankCardGameInfo gameInfo);

    /**
     * Inflates layout_card_recommend_game_info with root as parent, attaching only when
     * attachToRoot is true, and returns the binding created with the default component.
     */
    @NonNull
    public static LayoutCardRecommendGameInfoBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutCardRecommendGameInfoBinding>inflateInternal(inflater,
                R.layout.layout_card_recommend_game_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of ViewDataBinding.bind for this layout id is cast to this type, so the view must
     * come from layout_card_recommend_game_info.
     */
    @Deprecated
    public static LayoutCardRecommendGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCardRecommendGameInfoBinding)bind(component, view, R.layout.layout_card_recommend_game_info);
    }
}
