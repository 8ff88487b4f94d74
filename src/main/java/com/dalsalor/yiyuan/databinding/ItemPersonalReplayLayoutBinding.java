/*
 * The abstract view holder for one personal reply list item. It keeps non-null references to the
 * item's container, picture frame, avatar, text views and gap view, plus the included nine-palace
 * grid binding and the bound PersonalReplayBean. setReplayBean is abstract, so a concrete subclass
 * stores the bean and updates the views. The static inflate methods build an instance from
 * R.layout.item_personal_replay_layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemPersonalReplayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout pictureContainer;

  /**
   * This is the nested binding for the included grid layout. It has its own views and pending
   * state, so it is held as a binding rather than as a View.
   */
  @NonNull
  public final LayoutNinePalaceGridPictureBinding ninePalaceGrid;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView replayLabel;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View gapView;

  /**
   * The last bean passed to setReplayBean, which may be null. With null, the implementation binds
   * false flags and null text.
   */
  @Bindable
  public PersonalReplayBean mReplayBean;

  public ItemPersonalReplayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout pictureContainer,
      LayoutNinePalaceGridPictureBinding ninePalaceGrid, RoundImageView avatarImage,
      LinearLayout contentLayout, TextView replayLabel, TextView contentView,
      TextView nicknameText, View gapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.pictureContainer = pictureContainer;
    this.ninePalaceGrid = ninePalaceGrid;
    // Registers the included grid binding as contained in this one. It must come after the
    // assignment, because it reads the final field.
    setContainedBinding(this.ninePalaceGrid);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.replayLabel = replayLabel;
    this.contentView = contentView;
    this.nicknameText = nicknameText;
    this.gapView = gapView;
  }

  public abstract void setReplayBean(@Nullable PersonalReplayBean replayBean);

  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for
    // item_personal_replay_layout. The root supplies layout parameters even when attachToRoot is
    // false.
    return (ItemPersonalReplayLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_personal_replay_layout, root, attachToRoot, component);
  }
}
