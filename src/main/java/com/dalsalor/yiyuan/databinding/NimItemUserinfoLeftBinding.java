package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welvezo.youxiaofugdtyz01.R;
import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public abstract class NimItemUserinfoLeftBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Boolean mRecallable;

  @Bindable
  protected java.lang.Boolean mHighlight;

  @NonNull
  public final android.widget.ImageView headImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.FrameLayout flContentLeft;

  @NonNull
  public final android.widget.TextView gotoText;

  @NonNull
  public final android.widget.FrameLayout flReplyEmoji;

  @NonNull
  public final android.widget.ImageView itemRootLayout;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView officialImage;

  @NonNull
  public final android.widget.FrameLayout leftContainerHorn;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llContentLeft;

  @NonNull
  public final android.widget.LinearLayout llGroupContentLeft;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llHeadImgLeft;

  @NonNull
  public final android.widget.LinearLayout llMedalRoot;

  @NonNull
  public final android.widget.TextView ownMessageView;

  @NonNull
  public final com.dalsalor.common.view.OrderDirectionLayout olLabelTag;

  @NonNull
  public final android.widget.RelativeLayout managerFrame;

  @NonNull
  public final com.dalsalor.common.view.OrderDirectionLayout rvMedalList;

  @NonNull
  public final android.widget.Space space;

  @NonNull
  public final android.widget.Space spaceLeft;

  @NonNull
  public final android.widget.TextView leftContainerCase;

  @NonNull
  public final android.widget.TextView nickNameText;

  @NonNull
  public final android.widget.TextView leftContainerRole;

  @NonNull
  public final android.view.View viewReplaySpace;

  @NonNull
  public final android.widget.ImageView avatarFrame;

  @Bindable
  protected com.dalsalor.yiyuan.bean.chart.MessageUserBean user;

  @Bindable
  protected boolean isOwnMessage;

  @Bindable
  protected boolean isCaseVisible;

  @Bindable
  protected boolean isManagerVisible;

  @Bindable
  protected boolean mAvailable;

  @Bindable
  protected boolean isGotoVisible;

  protected NimItemUserinfoLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView headImage,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      android.widget.FrameLayout flContentLeft,
      android.widget.TextView gotoText,
      android.widget.FrameLayout flReplyEmoji,
      android.widget.ImageView itemRootLayout,
      com.dalsalor.common.view.RoundImageView officialImage,
      android.widget.FrameLayout leftContainerHorn,
      android.widget.LinearLayout llContent,
      android.widget.LinearLayout llContentLeft,
      android.widget.LinearLayout llGroupContentLeft,
      androidx.constraintlayout.widget.ConstraintLayout llHeadImgLeft,
      android.widget.LinearLayout llMedalRoot,
      android.widget.TextView ownMessageView,
      com.dalsalor.common.view.OrderDirectionLayout olLabelTag,
      android.widget.RelativeLayout managerFrame,
      com.dalsalor.common.view.OrderDirectionLayout rvMedalList,
      android.widget.Space space,
      android.widget.Space spaceLeft,
      android.widget.TextView leftContainerCase,
      android.widget.TextView nickNameText,
      android.widget.TextView leftContainerRole,
      android.view.View viewReplaySpace,
      android.widget.ImageView avatarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.clRoot = clRoot;
    this.flContentLeft = flContentLeft;
    this.gotoText = gotoText;
    this.flReplyEmoji = flReplyEmoji;
    this.itemRootLayout = itemRootLayout;
    this.officialImage = officialImage;
    this.leftContainerHorn = leftContainerHorn;
    this.llContent = llContent;
    this.llContentLeft = llContentLeft;
    this.llGroupContentLeft = llGroupContentLeft;
    this.llHeadImgLeft = llHeadImgLeft;
    this.llMedalRoot = llMedalRoot;
    this.ownMessageView = ownMessageView;
    this.olLabelTag = olLabelTag;
    this.managerFrame = managerFrame;
    this.rvMedalList = rvMedalList;
    this.space = space;
    this.spaceLeft = spaceLeft;
    this.leftContainerCase = leftContainerCase;
    this.nickNameText = nickNameText;
    this.leftContainerRole = leftContainerRole;
    this.viewReplaySpace = viewReplaySpace;
    this.avatarFrame = avatarFrame;
  }

  public abstract void setUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean user);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.MessageUserBean getUser() {
    return user;
  }

  public abstract void setOwnMessage(@Nullable boolean ownMessage);

  @Nullable
  public boolean getOwnMessage() {
    return isOwnMessage;
  }

  public abstract void setCaseVisible(@Nullable boolean caseVisible);

  @Nullable
  public boolean getCaseVisible() {
    return isCaseVisible;
  }

  public abstract void setManagerVisible(@Nullable boolean managerVisible);

  @Nullable
  public boolean getManagerVisible() {
    return isManagerVisible;
  }

  public abstract void setAvailable(@Nullable boolean available);

  @Nullable
  public boolean getAvailable() {
    return mAvailable;
  }

  public abstract void setGotoVisible(@Nullable boolean gotoVisible);

  @Nullable
  public boolean getGotoVisible() {
    return isGotoVisible;
  }

  public abstract void setHighlight(@Nullable java.lang.Boolean highlight);

  @Nullable
  public java.lang.Boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setRecallable(@Nullable java.lang.Boolean recallable);

  @Nullable
  public java.lang.Boolean getRecallable() {
    return mRecallable;
  }

  @NonNull
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimItemUserinfoLeftBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_left, root, attachToRoot, component);
  }

  @NonNull
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NimItemUserinfoLeftBinding>inflateInternal(inflater, R.layout.nim_item_userinfo_left, null, false, component);
  }

  public static NimItemUserinfoLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimItemUserinfoLeftBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimItemUserinfoLeftBinding)bind(component, view, R.layout.nim_item_userinfo_left);
  }
}
