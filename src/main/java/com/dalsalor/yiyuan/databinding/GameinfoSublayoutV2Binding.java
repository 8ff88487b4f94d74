/*
 * Holds the view references for the gameinfo_sublayout_v2 layout and offers static factories that
 * inflate that layout into a binding. The constructor receives every mapped view but keeps only
 * the root ConstraintLayout, so callers reach the other children through that root. The concrete
 * subclass in the same package finds the views and passes them in.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoSublayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public GameinfoSublayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecharge, ImageView ivQuickGet, ImageView ivRechargeRebate,
      ImageView newInfoCardSub1, ImageView newInfoCardSub2, ConstraintLayout rootLayout,
      ImageView subIv1, ImageView subIv2, TextView textView2, TextView tvDesCardSub1,
      TextView tvDesCardSub2, TextView tvGift, TextView tvRechargeRebate,
      TextView tvRechargeRebateCount, TextView tvSubCount1, TextView tvSubCount2,
      TextView tvVoucher) {
    // _localFieldCount is the number of observable slots the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @androidx.annotation.NonNull
  public static GameinfoSublayoutV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return androidx.databinding.ViewDataBinding.<GameinfoSublayoutV2Binding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_sublayout_v2, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GameinfoSublayoutV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return androidx.databinding.ViewDataBinding.<GameinfoSublayoutV2Binding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_sublayout_v2, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
