/*
 * Declares the data-binding base for the activity_red_envelope_details layout. It holds the app
 * bar, toolbar, header images, text views, list, loading view and three included sub-bindings,
 * plus two bindable Float alpha values. Subclasses implement the alpha setters; this class only
 * stores references and registers the includes as contained bindings so they are bound along with
 * the parent. Both inflate overloads build the binding with no parent and do not attach it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.google.android.material.appbar.AppBarLayout;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * 我的红包-红包记录-详情
 */
public abstract class ActivityRedEnvelopeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final IncludeRedEnvelopeCoinBinding coinInclude;

  @Bindable
  public Float mContentAlpha;

  @Bindable
  public Float mHeaderAlpha;

  @NonNull
  public final IncludeRedEnvelopeScoreBinding scoreInclude;

  @NonNull
  public final IncludeRedEnvelopeVoucherBinding voucherInclude;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final RoundImageView ivImgLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LoadinIMG loading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar tl2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiveInfo;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceEnd;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ActivityRedEnvelopeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarHeader, IncludeRedEnvelopeCoinBinding coinInclude,
      IncludeRedEnvelopeScoreBinding scoreInclude, IncludeRedEnvelopeVoucherBinding voucherInclude,
      ImageView ivHead, ImageView ivHeadBg, ImageView ivHead2, RoundImageView ivImgLogo,
      LinearLayout llContent, LoadinIMG loading, RecyclerView recyclerview, Space space,
      Toolbar tl2, TextView tvName, TextView tvReceiveInfo, TextView tvSource,
      TextView tvSourceEnd, View view1, View view2) {
    // _localFieldCount is the number of observed local fields; the generated subclass passes 3,
    // one for each include.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarHeader = appbarHeader;
    this.coinInclude = coinInclude;
    // Each include is registered right after it is assigned, so the parent can invalidate and
    // execute it as part of its own binding pass.
    setContainedBinding(this.coinInclude);
    this.scoreInclude = scoreInclude;
    setContainedBinding(this.scoreInclude);
    this.voucherInclude = voucherInclude;
    setContainedBinding(this.voucherInclude);
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivImgLogo = ivImgLogo;
    this.llContent = llContent;
    this.loading = loading;
    this.recyclerview = recyclerview;
    this.tl2 = tl2;
    this.tvName = tvName;
    this.tvReceiveInfo = tvReceiveInfo;
    this.tvSource = tvSource;
    this.tvSourceEnd = tvSourceEnd;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implementations record the value and schedule a rebind; the views change only when the pending
   * bindings execute.
   */
  public abstract void setContentAlpha(@Nullable Float contentAlpha);

  public abstract void setHeaderAlpha(@Nullable Float headerAlpha);

  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedEnvelopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so this call never attaches the root
    // anywhere.
    return ViewDataBinding.<ActivityRedEnvelopeDetailsBinding>inflateInternal(inflater, R.layout.activity_red_envelope_details, null, false, component);
  }
}
