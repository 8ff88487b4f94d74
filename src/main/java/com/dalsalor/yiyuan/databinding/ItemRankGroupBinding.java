/*
 * Declares the view fields and the groupGame variable for the rank group row, with static inflate
 * methods that build the concrete binding for R.layout.item_rank_group.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemRankGroupBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstServerIcon;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView numIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  /**
   * Holds the last value given to setGroupGame; the subclass reads it when binding.
   */
  @Bindable
  public GroupGameBean mGroupGame;

  /**
   * Takes views that the subclass has already found in the layout; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  public ItemRankGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, ConstraintLayout contentLayout, ImageView firstServerIcon,
      RoundImageView gameIcon, LinearLayout llContent, LinearLayout llGameName, TextView numText,
      ImageView numIcon, TextView gameNameText, TextView scoreText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.contentLayout = contentLayout;
    this.firstServerIcon = firstServerIcon;
    this.gameIcon = gameIcon;
    this.numText = numText;
    this.numIcon = numIcon;
    this.gameNameText = gameNameText;
    this.scoreText = scoreText;
    this.tagText = tagText;
  }

  /**
   * The implementation stores the bean and schedules a rebind; null is allowed and clears the
   * bound values on the next pass.
   */
  public abstract void setGroupGame(@Nullable GroupGameBean groupGame);

  @NonNull
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default DataBindingComponent, which is null unless one has been
    // set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_rank_group and returns the binding that the data binding
    // mapper builds for that layout.
    return ViewDataBinding.<ItemRankGroupBinding>inflateInternal(inflater, R.layout.item_rank_group, parent, attachToParent, component);
  }
}
