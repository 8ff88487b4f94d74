/*
 * Declares the views and bindable variables of the game_info_tag_game_item layout, along with the
 * ways to inflate it. A concrete subclass locates the views, hands them to this constructor and
 * implements the three setters. Callers inflate the binding, then set item, checked and
 * clickHandler, and each field stays null until its setter runs.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class GameInfoTagGameItemBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    public com.dalsalor.yiyuan.bean.category.CategoryGameBean mItem;
    /**
     * When bound, null counts as false: the rank icon hides and the rank number shows.
     */
    @androidx.databinding.Bindable
    public java.lang.Boolean mChecked;
    /**
     * Receives the item's game id when rootLayout is clicked; if this handler is null, the click
     * is dropped.
     */
    @androidx.databinding.Bindable
    public app.base.core.api.listener.SdkIntListener mClickHandler;

    /**
     * Each argument must be the view for the field of the same name, because the subclass does the
     * casts and passes them in this order.
     */
    public GameInfoTagGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsalor.common.view.OrderLayout orderLayout
        , com.dalsalor.yiyuan.main.download.DownloadButton downloadButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.dalsalor.common.view.RoundImageView gameIcon
        , android.widget.ImageView ivRankNumIcon
        , android.widget.ImageView scoreIcon
        , android.widget.ImageView extraIcon
        , android.widget.LinearLayout sortDescRoot
        , android.widget.LinearLayout mid
        , android.widget.TextView num
        , androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup
        , android.view.View division1
        , android.view.View division2
        , com.dalsalor.yiyuan.custom.LightGameView lightView
        , com.dalsalor.common.view.AlwaysMarqueeTextView gameName
        , android.widget.TextView sortDescText
        , android.widget.TextView tagText1
        , android.widget.TextView tagText2
        , android.view.View viewBg
    ) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.downloadButton = downloadButton;
        this.rootLayout = rootLayout;
        this.gameIcon = gameIcon;
        this.ivRankNumIcon = ivRankNumIcon;
        this.scoreIcon = scoreIcon;
        this.extraIcon = extraIcon;
        this.sortDescRoot = sortDescRoot;
        this.num = num;
        this.division1 = division1;
        this.division2 = division2;
        this.lightView = lightView;
        this.gameName = gameName;
        this.sortDescText = sortDescText;
        this.tagText1 = tagText1;
        this.tagText2 = tagText2;
        this.viewBg = viewBg;
    }
    @NonNull
    public static GameInfoTagGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the application's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameInfoTagGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // inflateInternal inflates the layout and returns the binding created for it. When
            // attachToRoot is false, root only supplies layout parameters.
            return ViewDataBinding.<GameInfoTagGameItemBinding>inflateInternal(inflater, R.layout.game_info_tag_game_item, root, attachToRoot, bindingComponent);
    }

    /**
     * In the subclass each setter stores its value, sets a dirty bit and requests a rebind, so the
     * views change on the next bind pass, not at once.
     */
    public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean Item);

    public abstract void setChecked(@Nullable java.lang.Boolean Checked);
    public abstract void setClickHandler(@Nullable app.base.core.api.listener.SdkIntListener ClickHandler);

    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalsalor.common.view.RoundImageView gameIcon;
    /**
     * Visible when checked is true; num always takes the opposite visibility.
     */
    @NonNull
    public final android.widget.ImageView ivRankNumIcon;
    /**
     * Visible only when the item allows a score, together with the score text.
     */
    @NonNull
    public final android.widget.ImageView scoreIcon;
    @NonNull
    public final android.widget.ImageView extraIcon;
    @NonNull
    public final android.widget.LinearLayout sortDescRoot;
    @NonNull
    public final android.widget.TextView num;
    @NonNull
    public final android.view.View division1;
    @NonNull
    public final android.view.View division2;
    /**
     * Visible only for H5 games, and always opposite to downloadButton.
     */
    @NonNull
    public final com.dalsalor.yiyuan.custom.LightGameView lightView;
    /**
     * Shows the item's game name prefix.
     */
    @NonNull
    public final com.dalsalor.common.view.AlwaysMarqueeTextView gameName;
    @NonNull
    public final android.widget.TextView sortDescText;
    @NonNull
    public final android.widget.TextView tagText1;
    @NonNull
    public final android.widget.TextView tagText2;
    @NonNull
    public final android.view.View viewBg;
}
