/*
 * Declares the data-binding type for the group settings screen. It keeps eleven view references
 * and three bindable values: group detail, no-disturb flag and question-enabled flag. A subclass
 * implements their setters so that each one updates the views. The constructor receives every view
 * in the layout but stores only a subset, under renamed fields. Instances come from inflate, which
 * resolves the layout through ViewDataBinding.inflateInternal without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimActivityGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout groupNickLayout;

  @NonNull
  public final LinearLayout nimRuleLayout;

  @NonNull
  public final LinearLayout noDisturbLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchButtonQuestion;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView groupNickText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView quitGroupText;

  /**
   * Read in executeBindings to fill the avatar, name and description and to set the name label's
   * visibility; when it is null, those values stay null or false.
   */
  @Bindable
  public NinGroupDetailBean mGroupDetail;

  /**
   * Boxed, so it may be null; the subclass unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  public Boolean mNoDisturb;

  public NimActivityGroupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout clGroupRules,
      LinearLayout llGroupName, LinearLayout llGroupNick, LinearLayout llNimRule, LinearLayout llNoDisturbContainer,
      LinearLayout llNoDisturb, RecyclerView memberList, SwitchButton switchButton,
      SwitchButton switchButtonQuestion, TitleLayout tl, TextView tvGroupName, TextView tvGroupNick,
      TextView tvDesGroupMemberTitle, TextView tvGroupRules, TextView tvMember,
      TextView tvQuitGroup, View viewDiv, View viewDiv1) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from field names: llGroupNick becomes groupNickLayout and tvMember
    // becomes memberCountText, for example. A subclass must wire views by argument position, not
    // by name.
    this.rootLayout = rootLayout;
    this.groupNickLayout = llGroupNick;
    this.nimRuleLayout = llNimRule;
    this.noDisturbLayout = llNoDisturb;
    this.memberList = memberList;
    this.switchButton = switchButton;
    this.switchButtonQuestion = switchButtonQuestion;
    this.groupNameText = tvGroupName;
    this.groupNickText = tvGroupNick;
    this.memberCountText = tvMember;
    this.quitGroupText = tvQuitGroup;
  }

  public abstract void setGroupDetail(@Nullable NinGroupDetailBean groupDetail);

  public abstract void setNoDisturb(@Nullable Boolean noDisturb);

  /**
   * Unlike the other two values this one is a primitive, so it starts as false and can never be
   * null.
   */
  @Bindable
  protected boolean mQuestionEnabled;

  /**
   * Whether the question feature is on; the question switch shows only then.
   */
  public abstract void setQuestionEnabled(boolean questionEnabled);

  public boolean getQuestionEnabled() {
    // Reads the value stored by setQuestionEnabled.
    return mQuestionEnabled;
  }

  @NonNull
  public static NimActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, the same path as the deprecated overload given an
    // explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NimActivityGroupSettingBinding>inflateInternal(inflater, R.layout.nim_activity_group_setting, null, false, component);
  }
}
