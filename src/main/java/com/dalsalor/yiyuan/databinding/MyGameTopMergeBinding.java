/*
 * Declares the data-binding holder for the my_game_top_merge layout: a ConstraintLayout with a
 * round icon image and two name text views, plus one bindable PlayingGameData variable. Concrete
 * subclasses supply setGameData and the binding logic. The static inflate methods let the
 * data-binding library create the right subclass through inflateInternal with the default binding
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;

public abstract class MyGameTopMergeBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the last value passed to setGameData, possibly null; the subclass reads it when bindings
   * execute.
   */
  @Bindable
  public PlayingGameData mGameData;

  public MyGameTopMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView namePrefixText, TextView nameSuffixText,
      RoundImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.iconImage = iconImage;
  }

  public abstract void setGameData(@Nullable PlayingGameData gameData);

  /**
   * Passing attachToRoot true adds the inflated view to root; the one-argument overload below
   * inflates it detached, with no parent.
   */
  @androidx.annotation.NonNull
  public static MyGameTopMergeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<MyGameTopMergeBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.my_game_top_merge, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static MyGameTopMergeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<MyGameTopMergeBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.my_game_top_merge, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
