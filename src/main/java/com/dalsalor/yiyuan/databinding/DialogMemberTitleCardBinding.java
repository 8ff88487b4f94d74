/*
 * Abstract binding for the member title card dialog: it holds typed references to the card's views
 * and the MemberTitleBean shown in them. A concrete subclass receives the views through the
 * constructor and implements setMemberTitle to store the bean and schedule a rebind, and
 * getMemberTitle returns whatever was last stored. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal, which returns the binding for the new view tree.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogMemberTitleCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RecyclerView rvUserMedal;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView usernameText;

  /**
   * Written by the subclass setter and read during executeBindings; null until a bean is set.
   */
  @Bindable
  public MemberTitleBean mMemberTitle;

  /**
   * Of the eleven views accepted, space, dividerText and viewBg are not stored in fields, and
   * medalList is exposed as rvUserMedal.
   */
  public DialogMemberTitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, RelativeLayout relativeRoot, LinearLayout linearContainer,
      RecyclerView recyclerView, RoundImageView avatarImage,
      RecyclerView medalList, Space space, TextView descriptionText, TextView dividerText,
      TextView usernameText, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.relativeRoot = relativeRoot;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.rvUserMedal = medalList;
    this.descriptionText = descriptionText;
    this.usernameText = usernameText;
  }

  public abstract void setMemberTitle(@Nullable MemberTitleBean memberTitle);

  @Nullable
  public MemberTitleBean getMemberTitle() {
    return mMemberTitle;
  }

  @NonNull
  public static DialogMemberTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemberTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is returned unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<DialogMemberTitleCardBinding>inflateInternal(inflater, R.layout.dialog_member_title_card, null, false, component);
  }
}
