/*
 * Declares the view fields and the two alpha variables for the gameinfo_top_bar_v2 layout, plus
 * static factories that inflate it. The views split into a primary group (four icons and an
 * overlay) and a secondary group (four icons), and each group has its own Float alpha. The
 * concrete subclass applies mPrimaryAlpha to the first group and mSecondaryAlpha to the second
 * whenever bindings run.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoTopBarV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryIconOne;

  @NonNull
  public final ImageView secondaryIconOne;

  @NonNull
  public final ImageView primaryIconTwo;

  @NonNull
  public final ImageView secondaryIconTwo;

  @NonNull
  public final ImageView primaryIconThree;

  @NonNull
  public final ImageView primaryIconFour;

  @NonNull
  public final ImageView secondaryIconThree;

  @NonNull
  public final ImageView secondaryIconFour;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View primaryOverlay;

  /**
   * Opacity for the primary icons and the overlay; a null value is applied as 0.
   */
  @Bindable
  public Float mPrimaryAlpha;

  /**
   * Opacity for the four secondary icons; a null value is applied as 0 as well.
   */
  @Bindable
  public Float mSecondaryAlpha;

  public GameinfoTopBarV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryIconOne, ImageView secondaryIconOne, ImageView primaryIconTwo,
      ImageView secondaryIconTwo, ImageView primaryIconThree, ImageView primaryIconFour,
      ImageView secondaryIconThree, ImageView secondaryIconFour, Toolbar toolbar,
      TextView tvDownloadNum, View primaryOverlay) {
    // Each view arrives already cast by the subclass, in the order the subclass lists its bindings
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryIconOne = primaryIconOne;
    this.secondaryIconOne = secondaryIconOne;
    this.primaryIconTwo = primaryIconTwo;
    this.secondaryIconTwo = secondaryIconTwo;
    this.primaryIconThree = primaryIconThree;
    this.primaryIconFour = primaryIconFour;
    this.secondaryIconThree = secondaryIconThree;
    this.secondaryIconFour = secondaryIconFour;
    this.toolbar = toolbar;
    this.primaryOverlay = primaryOverlay;
  }

  @androidx.annotation.NonNull
  public static GameinfoTopBarV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated toolbar is added to root or only takes root's
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<GameinfoTopBarV2Binding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_top_bar_v2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GameinfoTopBarV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the toolbar to a container itself.
    return androidx.databinding.ViewDataBinding.<GameinfoTopBarV2Binding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_top_bar_v2, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
