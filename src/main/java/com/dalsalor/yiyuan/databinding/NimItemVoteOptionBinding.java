/*
 * Declares the views of one vote option row (root layout, icon, progress bar, title and percent
 * text) and a bindable VoteOptions variable. It also provides static inflate methods that build
 * the row from R.layout.nim_item_vote_option. A subclass receives the mapped views through this
 * constructor and implements setVoteOption. Callers inflate the row, then set the option.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.share.VoteOptions;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimItemVoteOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView percentText;

  /**
   * Holds the option bound to this row. It starts null until setVoteOption is called.
   */
  @Bindable
  public VoteOptions mVoteOption;

  public NimItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, ProgressBar progressBar, TextView titleText,
      TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.percentText = percentText;
  }

  public abstract void setVoteOption(@Nullable VoteOptions voteOption);

  @NonNull
  public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters registered through
    // setDefaultComponent apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. The cast relies on the layout
    // being mapped to this binding type.
    return (NimItemVoteOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nim_item_vote_option, root, attachToRoot, component);
  }
}
