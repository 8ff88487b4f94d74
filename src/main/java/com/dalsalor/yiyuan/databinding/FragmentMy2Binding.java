/*
 * Holds typed references to thirty views of the fragment_my_2 layout and inflates that layout
 * through the data binding library. They include three RecyclerViews, a UserTitleRecycleView, a
 * ShapeableImageView and a HomeDownTipView. The class declares no variables and holds nothing
 * beyond these views. The subclass decides which inflated view fills each constructor parameter.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.download.HomeDownTipView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class FragmentMy2Binding extends ViewDataBinding {
  /**
   * Filled from the view whose ID is btn_download, so look for that ID in the layout, not one
   * named after this field.
   */
  @NonNull
  public final HomeDownTipView downTipView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final ImageView ivBgUserData;

  @NonNull
  public final ImageView ivMedal;

  /**
   * Filled from iv_user_icon as a ShapeableImageView, so shape settings from Material Components
   * apply to it.
   */
  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserIconFrame;

  @NonNull
  public final ImageView ivViewPrivileges;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final RecyclerView rvMyCircle;

  @NonNull
  public final RecyclerView rvMyGame;

  /**
   * Typed as UserTitleRecycleView rather than plain RecyclerView, so callers can use that class's
   * own methods. It comes from rv_user_title.
   */
  @NonNull
  public final UserTitleRecycleView rvUserTitle;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTtb;

  @NonNull
  public final TextView tvTtbDesc;

  @NonNull
  public final TextView tvViewPrivileges;

  @NonNull
  public final TextView tvVoucher;

  /**
   * Filled from tv_voucher_desc, next to tvVoucher from tv_voucher inside vgVoucher's ID group.
   */
  @NonNull
  public final TextView tvVoucherDesc;

  @NonNull
  public final LinearLayout vgMoreCircle;

  @NonNull
  public final LinearLayout vgMoreGame;

  @NonNull
  public final LinearLayout vgMyCircle;

  @NonNull
  public final LinearLayout vgMyGame;

  @NonNull
  public final LinearLayout vgNickName;

  /**
   * Filled from vg_scroll_content, which is slot 1 and the first ID-mapped view.
   */
  @NonNull
  public final FrameLayout vgScrollContent;

  @NonNull
  public final LinearLayout vgTtb;

  @NonNull
  public final ConstraintLayout vgUserIcon;

  @NonNull
  public final LinearLayout vgViewPrivileges;

  @NonNull
  public final LinearLayout vgVoucher;

  /**
   * A plain View rather than a widget subclass, filled from view_msg_red_point.
   */
  @NonNull
  public final View viewMsgRedPoint;

  /**
   * Views are matched only by position. Swapping two parameters of the same type still compiles
   * but puts each view in the other's field, so any reordering here must be matched in the
   * subclass's constructor call.
   */
  public FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor1, View anchor2, HomeDownTipView downTipView, ImageView btnEdit, ImageView btnMsg,
      ImageView ivBgUserData, ImageView ivMedal, ShapeableImageView ivUserIcon,
      ImageView ivUserIconFrame, ImageView ivViewPrivileges, RecyclerView rvModule,
      RecyclerView rvMyCircle, RecyclerView rvMyGame, UserTitleRecycleView rvUserTitle,
      TextView tvMsgCount, TextView tvNickname, TextView tvTtb, TextView tvTtbDesc,
      TextView tvViewPrivileges, TextView tvVoucher, TextView tvVoucherDesc,
      ConstraintLayout vgCardRegion, LinearLayout vgMoreCircle, LinearLayout vgMoreGame,
      LinearLayout vgMyCircle, LinearLayout vgMyGame, LinearLayout vgNickName,
      FrameLayout vgScrollContent, LinearLayout vgTtb, ConstraintLayout vgUserIcon,
      LinearLayout vgViewPrivileges, LinearLayout vgVoucher, View viewMsgRedPoint) {
    // The subclass passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.downTipView = downTipView;
    this.btnEdit = btnEdit;
    this.btnMsg = btnMsg;
    this.ivBgUserData = ivBgUserData;
    this.ivMedal = ivMedal;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconFrame = ivUserIconFrame;
    this.ivViewPrivileges = ivViewPrivileges;
    this.rvModule = rvModule;
    this.rvMyCircle = rvMyCircle;
    this.rvMyGame = rvMyGame;
    this.rvUserTitle = rvUserTitle;
    this.tvMsgCount = tvMsgCount;
    this.tvNickname = tvNickname;
    this.tvTtb = tvTtb;
    this.tvTtbDesc = tvTtbDesc;
    this.tvViewPrivileges = tvViewPrivileges;
    this.tvVoucher = tvVoucher;
    this.tvVoucherDesc = tvVoucherDesc;
    this.vgMoreCircle = vgMoreCircle;
    this.vgMoreGame = vgMoreGame;
    this.vgMyCircle = vgMyCircle;
    this.vgMyGame = vgMyGame;
    this.vgNickName = vgNickName;
    this.vgScrollContent = vgScrollContent;
    this.vgTtb = vgTtb;
    this.vgUserIcon = vgUserIcon;
    this.vgViewPrivileges = vgViewPrivileges;
    this.vgVoucher = vgVoucher;
    this.viewMsgRedPoint = viewMsgRedPoint;
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent; when attachToParent is true, the inflated
    // root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_my_2 and returns its binding, using the given component instead of the
    // default one.
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my_2, parent, attachToParent, component);
  }
}
