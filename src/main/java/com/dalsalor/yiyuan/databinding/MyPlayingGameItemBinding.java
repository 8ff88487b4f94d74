/*
 * Declares the data-binding holder for one playing-game list item. It exposes the item's layouts,
 * recycler views, icons and text views, the nested top-header binding, and one bindable
 * PlayingGameData. The constructor takes every view the generated subclass maps and keeps the ones
 * exposed as fields. It then registers the header binding as a contained binding, so the header is
 * tied to this one. setGameData is left to the subclass, which turns the data into visibility and
 * text on these views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class MyPlayingGameItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView communityRecyclerView;

  @NonNull
  public final LinearLayout communityListLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final H5GameTextView h5GameText;

  @NonNull
  public final RecyclerView gameToolsRecyclerView;

  @NonNull
  public final LinearLayout gameToolsLayout;

  @NonNull
  public final LinearLayout gameToolsContainer;

  @NonNull
  public final ImageView moreRoleIcon;

  @NonNull
  public final ImageView jumpToServerIcon;

  @NonNull
  public final LinearLayout serviceListLayout;

  @NonNull
  public final LinearLayout serviceRootLayout;

  @NonNull
  public final LinearLayout mboundView2;

  /**
   * This field is the binding of the included my_game_top_merge header, not a plain view; the
   * header's own setGameData fills the icon and name.
   */
  @NonNull
  public final MyGameTopMergeBinding gameTopMergeBinding;

  @NonNull
  public final View mboundView8;

  @NonNull
  public final View roleServerInfoBg;

  @NonNull
  public final TextView mboundView7;

  @NonNull
  public final RecyclerView mboundView16;

  @NonNull
  public final RecyclerView rvServiceList;

  @NonNull
  public final TextView mboundView9;

  @NonNull
  public final TextView mboundView19;

  @NonNull
  public final TextView mboundView12;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final TextView mboundView11;

  @Bindable
  public PlayingGameData mGameData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed local
   * fields; the subclass passes 1, for the contained header binding.
   */
  public MyPlayingGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divideLine, H5GameTextView h5GameText, ImageView moreRoleIcon,
      ImageView jumpToServerIcon, LinearLayout communityListLayout, LinearLayout gameToolsLayout,
      LinearLayout gameToolsContainer, LinearLayout llRoleInGameName,
      LinearLayout serviceListLayout, LinearLayout serviceRootLayout, LinearLayout llServiceRoot,
      LinearLayout mboundView2, View middleLineDivide, MyGameTopMergeBinding mboundView21,
      TextView newOpenServerDesc, View newServerOpenBg, View openTimeIndicator, View mboundView8,
      View roleServerInfoBg, TextView mboundView7, RecyclerView communityRecyclerView,
      RecyclerView gameToolsRecyclerView, RecyclerView mboundView16, RecyclerView rvServiceList,
      TextView mboundView9, TextView mboundView19, TextView mboundView12, TextView tvPlayTimeDesc,
      TextView mboundView5, TextView mboundView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.h5GameText = h5GameText;
    this.moreRoleIcon = moreRoleIcon;
    this.jumpToServerIcon = jumpToServerIcon;
    this.communityListLayout = communityListLayout;
    this.gameToolsLayout = gameToolsLayout;
    this.gameToolsContainer = gameToolsContainer;
    this.serviceListLayout = serviceListLayout;
    this.serviceRootLayout = serviceRootLayout;
    this.mboundView2 = mboundView2;
    this.gameTopMergeBinding = mboundView21;
    // Links the header as a child of this binding, so rebind requests from the header go through
    // the parent instead of being scheduled separately.
    setContainedBinding(mboundView21);
    this.mboundView8 = mboundView8;
    this.roleServerInfoBg = roleServerInfoBg;
    this.mboundView7 = mboundView7;
    this.communityRecyclerView = communityRecyclerView;
    this.gameToolsRecyclerView = gameToolsRecyclerView;
    this.mboundView16 = mboundView16;
    this.rvServiceList = rvServiceList;
    this.mboundView9 = mboundView9;
    this.mboundView19 = mboundView19;
    this.mboundView12 = mboundView12;
    this.mboundView5 = mboundView5;
    this.mboundView11 = mboundView11;
  }

  public abstract void setGameData(@Nullable PlayingGameData gameData);

  @NonNull
  public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below lets a caller pass a
    // specific component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding class for my_playing_game_item, so callers get
    // the subclass typed as this abstract class.
    return ViewDataBinding.<MyPlayingGameItemBinding>inflateInternal(inflater, R.layout.my_playing_game_item, root, attachToRoot, component);
  }
}
