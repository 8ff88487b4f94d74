/*
 * Describes the v2 game info header layout to the data binding runtime. The binding keeps the root
 * ConstraintLayout plus two nested bindings, one for a sub-layout and one for a discount label.
 * Both nested bindings are registered with setContainedBinding, so the data binding runtime binds
 * them together with this parent. A @Bindable discount label field holds the data for the layout.
 * The static inflate methods build the binding from R.layout.gameinfo_info_v2 using the default
 * binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.custom.SourceView;

/**
 * Only the root layout and the two nested bindings are kept as fields. The other view parameters
 * of the constructor are accepted but not stored.
 */
public abstract class GameinfoInfoV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GameinfoSublayoutV2Binding sublayout;

  @NonNull
  public final LayoutDiscountLabelGameInfoBinding discountLabelLayout;

  @Bindable
  public DiscountLabelBean mDiscountLabel;

  public GameinfoInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, GameinfoSublayoutV2Binding sublayout,
      RoundImageView imageDetailIcon, ImageView imageDetailCornerMark,
      LayoutDiscountLabelGameInfoBinding discountLabelLayout, ImageView imageDetailReserve,
      ImageView imageDetailVideo, LinearLayout layoutAccounts, LinearLayout layoutBtRate,
      RecyclerView ryTags, SourceView textDetailAddListeningCollectTitle,
      TextView textDetailAddListeningCollectTitleV2, TextView textDetailAddListeningVolume,
      TextView textDetailAddListeningVolumeV2, TextView textDetailOfficialTurnover,
      TextView textDetailGiftSize, TextView textDetailTidl, TextView textUnmountedTimes,
      ImageView viewGiftBt, View viewHeader2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sublayout = sublayout;
    // Registering the nested binding makes it part of this binding's pending-binding pass.
    setContainedBinding(this.sublayout);
    this.discountLabelLayout = discountLabelLayout;
    setContainedBinding(this.discountLabelLayout);
  }

  @androidx.annotation.NonNull
  public static GameinfoInfoV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<GameinfoInfoV2Binding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_info_v2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent view group and without attaching, so the caller must add the returned
   * root view itself.
   */
  @androidx.annotation.NonNull
  public static GameinfoInfoV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<GameinfoInfoV2Binding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_info_v2, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
