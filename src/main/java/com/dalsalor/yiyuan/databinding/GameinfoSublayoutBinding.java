/*
 * Declares the binding for the gameinfo_sublayout layout: a row of gift, rebate and voucher groups
 * fed by two bindable variables, a Gift648InfoBean and a game DataBean. Twelve views are kept as
 * fields so callers can reach the groups and the count texts. The subclass's setters store each
 * bean, and its executeBindings writes counts, colours, status text, background and visibility
 * into these views. inflate loads the layout through ViewDataBinding.inflateInternal, with or
 * without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;

public abstract class GameinfoSublayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout giftGroupRoot;

  @NonNull
  public final ConstraintLayout giftGroup;

  @NonNull
  public final ConstraintLayout rebateGroup;

  @NonNull
  public final ConstraintLayout voucherGroup;

  /**
   * The outer LinearLayout; the subclass swaps its background drawable depending on the gift bean.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView giftDecText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView giftLeftText;

  @NonNull
  public final TextView rebateCountText;

  @NonNull
  public final TextView voucherCountText;

  @NonNull
  public final TextView voucherCountUnitText;

  /**
   * Drives, in the subclass, the gift group visibility, the status text and the root background.
   */
  @Bindable
  public Gift648InfoBean giftInfo;

  /**
   * Supplies the gift, rebate and coupon counts together with their empty checks, which select the
   * text colours.
   */
  @Bindable
  public GameInfoResult.DataBean gameInfo;

  /**
   * Receives seventeen views in layout order; giftDecRoot, fullReductionCountRootLayout,
   * giftDesText, rebateDesText and voucherDesText are not kept as fields.
   */
  public GameinfoSublayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout giftGroupRoot, ConstraintLayout giftGroup, ConstraintLayout rebateGroup,
      ConstraintLayout voucherGroup, LinearLayout giftDecRoot,
      LinearLayout fullReductionCountRootLayout, LinearLayout rootLayout, TextView giftCountText,
      TextView giftDecText, TextView giftDesText, TextView statusText, TextView giftLeftText,
      TextView rebateCountText, TextView rebateDesText, TextView voucherCountText,
      TextView voucherDesText, TextView voucherCountUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftGroupRoot = giftGroupRoot;
    this.giftGroup = giftGroup;
    this.rebateGroup = rebateGroup;
    this.voucherGroup = voucherGroup;
    this.rootLayout = rootLayout;
    this.giftCountText = giftCountText;
    this.giftDecText = giftDecText;
    this.statusText = statusText;
    this.giftLeftText = giftLeftText;
    this.rebateCountText = rebateCountText;
    this.voucherCountText = voucherCountText;
    this.voucherCountUnitText = voucherCountUnitText;
  }

  public abstract void setGiftInfo(@Nullable Gift648InfoBean giftInfo);

  /**
   * Returns the field as stored, which is null until a bean is set; gameInfo has no getter here,
   * so its public field is read directly.
   */
  @Nullable
  public Gift648InfoBean getGiftInfo() {
    return giftInfo;
  }

  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  @androidx.annotation.NonNull
  public static GameinfoSublayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the root, and attachToRoot decides whether the view is
    // added to it.
    return androidx.databinding.ViewDataBinding.<GameinfoSublayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_sublayout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GameinfoSublayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Parentless variant: the view is created detached, with attachToRoot false.
    return androidx.databinding.ViewDataBinding.<GameinfoSublayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_sublayout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
