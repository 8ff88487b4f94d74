/*
 * Declares the binding contract for the merged share panel. It exposes the status strip, the
 * share-target rows, the group share list and the title. It also has three bindable inputs
 * (followed, shareInfo and a click listener), whose setters a subclass implements to refresh
 * visibility, the follow icon and click routing. The inflate methods produce a detached binding
 * for the share layout.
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
import com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NewLayoutMergeShareBinding extends ViewDataBinding {
  /**
   * Boxed so it may be null; NewLayoutMergeShareBindingImpl unboxes a null value as false.
   */
  @Bindable
  public Boolean followed;

  @Bindable
  public ShareInfoResult shareInfo;

  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the share-type code for the row the user taps. Set it through setClickListener so
   * that property observers are notified.
   */
  @Bindable
  public NewGameShareMergeDialog.ShareTypeListener mClickListener;

  /**
   * Argument order must match the casts in NewLayoutMergeShareBindingImpl. Most parameters share
   * the type LinearLayout, so a swap would still compile.
   */
  public NewLayoutMergeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusView, LinearLayout shareLayout, LinearLayout wechatLayout, LinearLayout qqLayout,
      LinearLayout weiboLayout, LinearLayout linkLayout, LinearLayout copyLayout,
      LinearLayout saveLayout, RecyclerView shareList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.shareLayout = shareLayout;
    this.wechatLayout = wechatLayout;
    this.qqLayout = qqLayout;
    this.weiboLayout = weiboLayout;
    this.linkLayout = linkLayout;
    this.copyLayout = copyLayout;
    this.saveLayout = saveLayout;
    this.shareList = shareList;
    this.titleText = titleText;
  }

  public abstract void setFollowed(@Nullable Boolean followed);

  public abstract void setShareInfo(@Nullable ShareInfoResult shareInfo);

  public abstract void setClickListener(
      @Nullable NewGameShareMergeDialog.ShareTypeListener clickListener);

  @Nullable
  public NewGameShareMergeDialog.ShareTypeListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static NewLayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLayoutMergeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the caller decides where the
    // returned root view goes.
    return (NewLayoutMergeShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_layout_merge_share, null, false, component);
  }
}
