/*
 * Declares the views and two bindable variables of the related game list item. One variable is a
 * listener that receives a game id on click; the other is the result row that supplies the name,
 * icon and tags. The concrete subclass fills the view fields and implements both setters. The
 * static methods create the binding from R.layout.item_relate_game.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameRelateResult;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemRelateGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView classifyTag;

  @NonNull
  public final TextView classifyTag2;

  /**
   * Read by the subclass's click callback. While it is null, a click does nothing.
   */
  @Bindable
  public SdkIntListener mViewModel;

  /**
   * Source of every text, image and visibility value the subclass binds. When it is null, the
   * texts are set to null and every visibility setter receives false.
   */
  @Bindable
  public GameRelateResult.DataPage.Result mResult;

  /**
   * Stores the views in the same order the subclass passes its bindings slots, so reordering the
   * parameters would put views into the wrong fields.
   */
  public ItemRelateGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ConstraintLayout rootLayout, LinearLayout tagLayout,
      RoundImageView icon, TextView gameName, TextView classifyTag, TextView classifyTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
    this.icon = icon;
    this.gameName = gameName;
    this.classifyTag = classifyTag;
    this.classifyTag2 = classifyTag2;
  }

  /**
   * Implementations store the listener, set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable SdkIntListener viewModel);

  /**
   * Implementations store the row, set its dirty bit and request a rebind, which refreshes all
   * row-driven views.
   */
  public abstract void setResult(@Nullable GameRelateResult.DataPage.Result result);

  @NonNull
  public static ItemRelateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRelateGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflates item_relate_game and casts the binding the runtime returns for it.
    return (ItemRelateGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_relate_game, parent, attachToParent, bindingComponent);
  }
}
