/*
 * Declares the data binding class for the item_share_nim_game_info layout. The constructor fills
 * seven final view fields once. A bindable game-info field is changed only through the abstract
 * setGameInfo, which a subclass implements. The static inflate methods build an instance from that
 * layout using the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;

public abstract class ItemShareNimGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView iconView;

  @NonNull
  public final OrderDirectionLayout orderLayout;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  /**
   * Holds the last value given to setGameInfo, which may be null. The implementation reads it on
   * every binding pass.
   */
  @Bindable
  public GameInfoResult.DataBean mGameInfo;

  /**
   * The view arguments must already be cast to their final types. Because they are stored in final
   * fields, a view cannot be swapped after construction.
   */
  public ItemShareNimGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundImageView iconView, OrderDirectionLayout orderLayout,
      TextView namePrefixText, TextView nameSuffixText, TextView scoreText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.orderLayout = orderLayout;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.scoreText = scoreText;
    this.tagText = tagText;
  }

  /**
   * The implementation stores the value and only schedules a rebind, so the views change on a
   * later binding pass rather than inside this call.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  @androidx.annotation.NonNull
  public static ItemShareNimGameInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Both root and attachToRoot are handed through to layout inflation, so the caller decides
    // whether the new view joins root.
    return androidx.databinding.ViewDataBinding.<ItemShareNimGameInfoBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_share_nim_game_info, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemShareNimGameInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view in
    // a hierarchy itself.
    return androidx.databinding.ViewDataBinding.<ItemShareNimGameInfoBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_share_nim_game_info, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
