/*
 * Declares the data-binding contract for the group member list screen. It exposes the back and
 * select icons, the member RecyclerView, the search box, side bar, tip letter and title. A single
 * bindable flag controls the side bar's visibility, and a subclass implements its setter. The
 * inflate methods produce a detached binding for the member list layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.SideBar;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimActivityGroupMemberlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tipLetter;

  @NonNull
  public final TextView titleText;

  /**
   * Set it through setSideBarVisible; assigning the field directly schedules no refresh.
   */
  @Bindable
  public boolean mSideBarVisible;

  /**
   * Argument order must match the casts in NimActivityGroupMemberlistBindingImpl. Several
   * parameters share a type (three ImageViews, two TextViews), so a swap would still compile.
   */
  public NimActivityGroupMemberlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ImageView backicon, ImageView selectIcon,
      RelativeLayout llSearch, LinearLayout llTitle, RecyclerView memberList, EditText searchInput,
      SideBar sideBar, TextView tipLetter, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.selectIcon = selectIcon;
    this.memberList = memberList;
    this.searchInput = searchInput;
    this.sideBar = sideBar;
    this.tipLetter = tipLetter;
    this.titleText = titleText;
  }

  public abstract void setSideBarVisible(boolean sideBarVisible);

  @NonNull
  public static NimActivityGroupMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimActivityGroupMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return (NimActivityGroupMemberlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nim_activity_group_memberlist, null, false, component);
  }
}
