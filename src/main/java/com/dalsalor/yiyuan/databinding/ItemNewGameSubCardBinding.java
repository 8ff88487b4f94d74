/*
 * Declares the typed view holder for the new game sub-card layout and exposes thirteen of its
 * views as fields. Its single bindable value is a recommended card game record, set through
 * setCardGame. The concrete subclass maps that record onto the icon, name, score, tag and player
 * views. Callers get instances through the static inflate methods, which load
 * R.layout.item_new_game_sub_card.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemNewGameSubCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameIconView;

  @NonNull
  public final ImageView labelIconView;

  @NonNull
  public final ImageView scoreIconView;

  @NonNull
  public final LinearLayout gameTypeRoot;

  @NonNull
  public final TextView gameNameSuffixText;

  @NonNull
  public final OrderLayout tagLayout;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final View gameContainer;

  @NonNull
  public final AlwaysMarqueeTextView titleMarquee;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView playersText;

  /**
   * Holds the last record given to setCardGame and may be null.
   */
  @Bindable
  public RecommendResultBean.CardGameListBean mCardGame;

  /**
   * All twenty-one views of the layout arrive here but only thirteen are kept. The video card,
   * loading layout and icon, cover card, image frame, type layout, title layout and background
   * title text are accepted and not stored.
   */
  public ItemNewGameSubCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardVideo, ConstraintLayout loadingLayout, CardView coverCard, FrameLayout imageFrame,
      ImageView gameIconView, ImageView loadingIcon, ImageView labelIconView, ImageView scoreIconView,
      LinearLayout gameTypeLayout, LinearLayout gameTypeRoot, TextView gameNameSuffixText,
      OrderLayout tagLayout, QualityGameLabel qualityLabel, ConstraintLayout gameLayout,
      RelativeLayout titleLayout, View gameContainer, TextView titleBgText,
      AlwaysMarqueeTextView titleMarquee, TextView scoreText, TextView tagsText, TextView playersText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIconView = gameIconView;
    this.labelIconView = labelIconView;
    this.scoreIconView = scoreIconView;
    this.gameTypeRoot = gameTypeRoot;
    this.gameNameSuffixText = gameNameSuffixText;
    this.tagLayout = tagLayout;
    this.qualityLabel = qualityLabel;
    this.gameLayout = gameLayout;
    this.gameContainer = gameContainer;
    this.titleMarquee = titleMarquee;
    this.scoreText = scoreText;
    this.tagsText = tagsText;
    this.playersText = playersText;
  }

  /**
   * The subclass stores the record and schedules a rebind; the views change only when the binding
   * pass runs.
   */
  public abstract void setCardGame(
      @Nullable RecommendResultBean.CardGameListBean cardGame);

  @NonNull
  public static ItemNewGameSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers of this overload need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGameSubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the sub-card layout under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemNewGameSubCardBinding>inflateInternal(inflater, R.layout.item_new_game_sub_card, root, attachToRoot, component);
  }
}
