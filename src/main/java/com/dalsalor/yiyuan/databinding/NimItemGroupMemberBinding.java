/*
 * Abstract data-binding class for nim_item_group_member that holds the member row's views and four
 * bindable inputs: a MemberInfo, a click listener, a checked flag and a show-divider flag. The
 * constructor receives the views the subclass looked up and stores them as public final fields.
 * The subclass implements the four setters and decides how each input reaches the views. inflate
 * builds an instance from the layout via ViewDataBinding.inflateInternal, and getShowDivider reads
 * the stored divider flag back.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MemberInfo;
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberListAdapter;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimItemGroupMemberBinding extends ViewDataBinding {
  /**
   * Unlike the other inputs this one is protected and is read from outside through getShowDivider.
   */
  @Bindable
  protected java.lang.Boolean mShowDivider;


  /**
   * Boxed, so it can be null; the subclass unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  public Boolean mChecked;

  /**
   * The subclass calls this with the current MemberInfo when the row root is clicked.
   */
  @Bindable
  public NimMemberListAdapter.OnMemberClickListener mListener;

  /**
   * Source of the avatar, nickname, status text and status colour shown in the row.
   */
  @Bindable
  public MemberInfo mMemberInfo;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final OrderDirectionLayout olLabelTag;

  @NonNull
  public final TextView tvAitTimes;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final View spaceView;

  /**
   * Views arrive in this parameter order, which the subclass's super call must match; it is not
   * the binding-slot order.
   */
  public NimItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar, ImageView officialIcon, LinearLayout llName, LinearLayout statusLayout,
      OrderDirectionLayout labelLayout, TextView aitTimes, TextView nameView, TextView roleName,
      View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.officialIcon = officialIcon;
    this.statusLayout = statusLayout;
    this.olLabelTag = labelLayout;
    this.tvAitTimes = aitTimes;
    this.nicknameView = nameView;
    this.tvRoleName = roleName;
    this.spaceView = spaceView;
  }

  public abstract void setChecked(@Nullable Boolean Checked);

  public abstract void setListener(@Nullable NimMemberListAdapter.OnMemberClickListener Listener);

  public abstract void setMemberInfo(@Nullable MemberInfo MemberInfo);

  public abstract void setShowDivider(@Nullable java.lang.Boolean showDivider);

  @Nullable
  public java.lang.Boolean getShowDivider() {
    // Returns the last value given to setShowDivider, or null before any call.
    return mShowDivider;
  }

  @NonNull
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemGroupMemberBinding>inflateInternal(inflater, R.layout.nim_item_group_member, root, attachToRoot, component);
  }
}
