/*
 * Declares the data-binding base for the merged share sheet: five share buttons, a status divider,
 * a group list and a cancel text, plus two bindable variables, the share info and the click
 * handler. The generated subclass implements both setters. It uses the share info to decide which
 * sections show and routes button clicks to the handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.dialog.GameShareMergeDialog;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutMergeShareBinding extends ViewDataBinding {
  @NonNull
  public final View threeStatusDivider;

  @NonNull
  public final LinearLayout btnShareWechat;

  @NonNull
  public final LinearLayout btnShareQq;

  @NonNull
  public final LinearLayout btnShareMoments;

  @NonNull
  public final LinearLayout btnShareLink;

  @NonNull
  public final LinearLayout btnShareSave;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Read by the subclass's executeBindings. Null is allowed and yields false for both visibility
   * flags.
   */
  @Bindable
  public ShareInfoResult mShareInfo;

  /**
   * Read at click time rather than during binding, so a handler set later still receives taps on
   * listeners that are already attached.
   */
  @Bindable
  public GameShareMergeDialog.ShareTypeListener mClickHandler;

  public LayoutMergeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View threeStatusDivider, LinearLayout btnShareWechat, LinearLayout btnShareQq,
      LinearLayout btnShareMoments, LinearLayout btnShareLink, LinearLayout btnShareSave,
      RecyclerView groupShareList, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threeStatusDivider = threeStatusDivider;
    this.btnShareWechat = btnShareWechat;
    this.btnShareQq = btnShareQq;
    this.btnShareMoments = btnShareMoments;
    this.btnShareLink = btnShareLink;
    this.btnShareSave = btnShareSave;
    // The constructor parameter groupShareList is stored as rvGroupList.
    this.rvGroupList = groupShareList;
    this.tvCancel = tvCancel;
  }

  public abstract void setShareInfo(@Nullable ShareInfoResult shareInfo);

  public abstract void setClickHandler(@Nullable GameShareMergeDialog.ShareTypeListener clickHandler);

  @Nullable
  public GameShareMergeDialog.ShareTypeListener getClickHandler() {
    // Returns the last handler passed to setClickHandler, or null if none was set.
    return mClickHandler;
  }

  @NonNull
  public static LayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent with attachToRoot false; the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<LayoutMergeShareBinding>inflateInternal(inflater, R.layout.layout_merge_share, null, false, component);
  }
}
