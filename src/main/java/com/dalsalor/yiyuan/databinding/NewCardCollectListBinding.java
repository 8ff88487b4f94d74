/*
 * Declares the binding surface for a game card list item. It holds view references pulled from the
 * inflated layout and a bindable cardGame bean that a concrete subclass turns into text,
 * visibility and image updates. Both inflate paths reach ViewDataBinding.inflateInternal with the
 * new_card_collect_list layout, and the shorter one uses DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NewCardCollectListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNewActivesRoot;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView itemPicture;

  @NonNull
  public final AlwaysMarqueeTextView titleText;

  @NonNull
  public final TextView nameSuffix;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout gameTypeRoot;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView topTips;

  /**
   * Assign through setCardGame, because a direct write to this public field marks nothing dirty
   * and so triggers no rebind.
   */
  @Bindable
  public RecommendResultBean.CardGameListBean cardGame;

  /**
   * Sixteen view arguments come in but only thirteen are kept, and not all by matching name.
   * scoreText takes the statusText argument and gameTypeRoot takes rlCardRootItem, while the
   * gameTypeRoot, newCardSpace and rootLayout arguments are dropped. Keep the argument order in
   * step with the subclass, which passes the views by position.
   */
  public NewCardCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, FrameLayout videoContainer, ImageView itemPicture,
      LinearLayout gameTypeRoot, AlwaysMarqueeTextView titleText, TextView nameSuffix,
      ImageView cornerIcon, Space newCardSpace, TextView statusText, QualityGameLabel qualityLabel,
      RelativeLayout rootLayout, View divider, LinearLayout rlCardRootItem, TextView descText,
      TextView tagsText, TextView topTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNewActivesRoot = constraintRoot;
    this.videoContainer = videoContainer;
    this.itemPicture = itemPicture;
    this.titleText = titleText;
    this.nameSuffix = nameSuffix;
    this.cornerIcon = cornerIcon;
    this.scoreText = statusText;
    this.qualityLabel = qualityLabel;
    this.divider = divider;
    this.gameTypeRoot = rlCardRootItem;
    this.descText = descText;
    this.tagsText = tagsText;
    this.topTips = topTips;
  }

  /**
   * The value may be null; the subclass then binds empty texts and a zero score, and hides the
   * score and quality views.
   */
  public abstract void setCardGame(@Nullable RecommendResultBean.CardGameListBean cardGame);

  @NonNull
  public static NewCardCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCardCollectListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewCardCollectListBinding>inflateInternal(inflater, R.layout.new_card_collect_list, parent, attachToParent, component);
  }
}
