/*
 * Declares the binding type for the launch-game dialog and holds its one bindable variable, the
 * game bean. It exposes the game icon, name and suffix, score, player count, choiceness label,
 * divider, close and tip icons, download button, tag area and a web view. setGameBean, implemented
 * in the subclass, is what feeds the bean's data into these views, and getGameBean returns the
 * last bean set. inflate builds the dialog layout without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

import wendu.dsbridge.DWebView;

public abstract class DialogActLaunchGameBinding extends ViewDataBinding {
    @NonNull
    public final OrderDirectionLayout bottomTagLayout;
    @NonNull
    public final ConstraintLayout clGame;
    @NonNull
    public final DownloadButton download;
    /**
     * The bean whose fields drive the icon, name, score, tags and player count. It stays null
     * until setGameBean is called.
     */
    @Bindable
    public SingleSpreadGameBean mGameBean;
    @NonNull
    public final RoundImageView roundGameIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView scoreIcon;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final QualityGameLabel tvChoicenessLabel;
    @NonNull
    public final View tvDivider;
    @NonNull
    public final AlwaysMarqueeTextView tvGameName;
    @NonNull
    public final TextView tvGameSuffix;
    @NonNull
    public final TextView tvPlayers;
    @NonNull
    public final DWebView webView;

    /**
     * Implementations store the bean, mark it dirty and schedule a rebind.
     */
    public abstract void setGameBean(@Nullable SingleSpreadGameBean singleSpreadGameBean);

    /**
     * Views are passed positionally and several share a type, so the argument order must match the
     * casts in the subclass constructor exactly.
     */
    public DialogActLaunchGameBinding(Object obj, View view, int i, OrderDirectionLayout orderDirectionLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LightGameView lightGameView, DownloadButton downloadButton, RoundImageView roundImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, LoadinIMG loadinIMG, LinearLayout linearLayout, QualityGameLabel qualityGameLabel, View view2, AlwaysMarqueeTextView alwaysMarqueeTextView, TextView textView, TextView textView2, DWebView dWebView) {
        super(obj, view, i);
        this.bottomTagLayout = orderDirectionLayout;
        this.clGame = constraintLayout2;
        this.download = downloadButton;
        this.roundGameIcon = roundImageView;
        this.closeIcon = imageView;
        this.scoreIcon = imageView2;
        this.ivTip = imageView3;
        this.tvChoicenessLabel = qualityGameLabel;
        this.tvDivider = view2;
        this.tvGameName = alwaysMarqueeTextView;
        this.tvGameSuffix = textView;
        this.tvPlayers = textView2;
        this.webView = dWebView;
    }

    @Deprecated
    @NonNull
    public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates the dialog layout with no parent and no attachment, using the given binding
        // component.
        return (DialogActLaunchGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_act_launch_game, null, false, obj);
    }

    @NonNull
    public static DialogActLaunchGameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default binding component, so this overload and the component
        // overload build the same views.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SingleSpreadGameBean getGameBean() {
        return this.mGameBean;
    }
}
