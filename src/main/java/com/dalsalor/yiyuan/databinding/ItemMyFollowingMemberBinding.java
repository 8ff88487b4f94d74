/*
 * Declares the view references for the item_my_following_member layout: a check box, a user icon,
 * a title list, a description and a nickname. No bindable variables are declared, so callers fill
 * these views directly after inflate returns.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemMyFollowingMemberBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final UserTitleRecycleView personalTitles;

  @NonNull
  public final TextView membersDesc;

  @NonNull
  public final TextView nickname;

  public ItemMyFollowingMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ShapeableImageView userIcon, UserTitleRecycleView personalTitles,
      TextView membersDesc, TextView nickname) {
    // Each view is stored once here and never reassigned, so a holder may keep these references
    // for as long as the row lives.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.userIcon = userIcon;
    this.personalTitles = personalTitles;
    this.membersDesc = membersDesc;
    this.nickname = nickname;
  }

  @NonNull
  public static ItemMyFollowingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_my_following_member. The result must be this binding type, or the cast throws
    // ClassCastException.
    return (ItemMyFollowingMemberBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_my_following_member, root, attachToRoot, component);
  }
}
