/*
 * Declares the view references and two bindable variables, a game record and a click listener, for
 * the item_my_follow_games layout. The subclass supplies setGame and setListener, which store the
 * value and schedule a rebind. Its executeBindings then copies the game's fields into these views.
 * inflate inflates the layout and casts the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemMyFollowGamesBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.OrderLayout tagLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout wikiLayout;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView iconView;

  @NonNull
  public final TextView gameNamePrefixView;

  @NonNull
  public final TextView gameSuffixView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final View divider;

  /**
   * Read during each binding pass and again at click time. When null, the views keep default
   * values and clicks do nothing.
   */
  @Bindable
  public MyFollowGamesResult mGame;

  /**
   * Invoked with the game's id when the root layout is clicked, but only if a game is also set at
   * that moment.
   */
  @Bindable
  public SdkIntListener mListener;

  public ItemMyFollowGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.OrderLayout tagLayout, ConstraintLayout rootLayout,
      ConstraintLayout wikiLayout, TextView followWikiTx1, TextView followWikiTx2,
      com.dalsalor.common.view.RoundImageView iconView, LinearLayout linearLayout,
      TextView gameNamePrefixView, TextView gameSuffixView, TextView scoreView,
      TextView categoryView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.rootLayout = rootLayout;
    this.wikiLayout = wikiLayout;
    this.iconView = iconView;
    this.gameNamePrefixView = gameNamePrefixView;
    this.gameSuffixView = gameSuffixView;
    this.scoreView = scoreView;
    this.categoryView = categoryView;
    this.divider = divider;
  }

  public abstract void setGame(@Nullable MyFollowGamesResult Game);

  public abstract void setListener(@Nullable SdkIntListener Listener);

  @NonNull
  public static ItemMyFollowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A binding of another class for this layout would throw ClassCastException at this cast.
    return (ItemMyFollowGamesBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_my_follow_games, root, attachToRoot, component);
  }
}
