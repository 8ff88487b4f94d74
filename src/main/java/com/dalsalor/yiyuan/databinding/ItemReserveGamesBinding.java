/*
 * Declares the views and two bindable variables of a reserved game list item. The variables are a
 * click listener and the reserved game, whose icon, name, score, tags and H5-or-download state the
 * subclass displays. The static methods build the binding from R.layout.item_reserve_games, using
 * either the default component or a given one.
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

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemReserveGamesBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameSuffix;

  @NonNull
  public final H5GameTextView h5Text;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View divider;

  /**
   * Read by the subclass's click callback. A null listener makes a click do nothing.
   */
  @Bindable
  public SdkIntListener mViewModel;

  /**
   * Supplies every displayed value. When it is null, the subclass binds a score of 0, null texts
   * and a null tag list.
   */
  @Bindable
  public MyReserveGamesResult mReserveGame;

  /**
   * Parameter order must match the subclass's super call. Ten of the views are stored in fields.
   */
  public ItemReserveGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout itemLayout, DownloadButton downloadButton,
      RoundImageView icon, LinearLayout linearLayout, LinearLayout linearLayout5,
      TextView downloadText, TextView name, TextView nameSuffix, H5GameTextView h5Text,
      TextView scoreText, TextView tagText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.itemLayout = itemLayout;
    this.downloadButton = downloadButton;
    this.icon = icon;
    this.name = name;
    this.nameSuffix = nameSuffix;
    this.h5Text = h5Text;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.divider = divider;
  }

  /**
   * Implementations store the listener, set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable SdkIntListener viewModel);

  /**
   * Implementations store the game, set its dirty bit and request a rebind, which refreshes every
   * game-driven view.
   */
  public abstract void setReserveGame(@Nullable MyReserveGamesResult reserveGame);

  @NonNull
  public static ItemReserveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReserveGamesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflates item_reserve_games and casts the binding the runtime returns for it.
    return (ItemReserveGamesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_reserve_games, parent, attachToParent, bindingComponent);
  }
}
