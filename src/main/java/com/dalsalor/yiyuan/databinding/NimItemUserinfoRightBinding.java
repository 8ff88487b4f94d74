/*
 * Declares the views and bindable variables of the nim_item_userinfo_right layout, plus static
 * inflate entry points. A concrete subclass passes the mapped views into this constructor and
 * implements the setters, which store values into the bindable fields. Callers inflate through the
 * static methods, which hand R.layout.nim_item_userinfo_right to the data binding library and cast
 * the result to this type, then drive the views through the setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.MessageUserBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimItemUserinfoRightBinding extends ViewDataBinding {
  /**
   * Protected, so outside code reads it through getHighlight and writes it through the subclass's
   * setHighlight.
   */
  @Bindable
  protected java.lang.Boolean mHighlight;

  @NonNull
  public final ImageView officialImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentManagerFrame;

  @NonNull
  public final FrameLayout contentRightFrame;

  @NonNull
  public final FrameLayout managerFrame;

  @NonNull
  public final FrameLayout replyEmojiFrame;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final LinearLayout contentRightLayout;

  @NonNull
  public final LinearLayout ownMessageLayout;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final OrderDirectionLayout labelTagLayout;

  @NonNull
  public final FrameLayout rightContainerHorn;

  @NonNull
  public final OrderDirectionLayout medalListLayout;

  @NonNull
  public final TextView rightContainerCase;

  @NonNull
  public final TextView rightContainerRole;

  @NonNull
  public final TextView gotoText;

  @NonNull
  public final View viewReplaySpace;

  /**
   * Each bindable field holds the last value given to its matching setter, and the subclass reads
   * these in its binding pass. The booleans start false and the bean starts null.
   */
  @Bindable
  public MessageUserBean mUser;

  @Bindable
  public boolean mIsCaseVisible;

  @Bindable
  public boolean mIsManagerVisible;

  @Bindable
  public boolean mIsGotoVisible;

  @Bindable
  public boolean mIsTagVisible;

  @Bindable
  public boolean mIsOwnMessage;

  public NimItemUserinfoRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView officialImage, ConstraintLayout rootLayout, FrameLayout contentManagerFrame,
      FrameLayout contentRightFrame, ConstraintLayout headImgLayout, FrameLayout managerFrame,
      FrameLayout replyEmojiFrame, ImageView tagImage, RoundImageView headImage,
      LinearLayout llContent, LinearLayout contentRightLayout, LinearLayout labelContainer,
      LinearLayout llMedalRoot, LinearLayout ownMessageLayout, TextView nickNameText,
      OrderDirectionLayout labelTagLayout, FrameLayout rightContainerHorn,
      OrderDirectionLayout medalListLayout, Space space, Space spaceRight,
      TextView rightContainerCase, TextView rightContainerRole, TextView gotoText,
      View viewReplaySpace) {
    // _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.officialImage = officialImage;
    this.rootLayout = rootLayout;
    this.contentManagerFrame = contentManagerFrame;
    this.contentRightFrame = contentRightFrame;
    this.managerFrame = managerFrame;
    this.replyEmojiFrame = replyEmojiFrame;
    this.tagImage = tagImage;
    this.headImage = headImage;
    this.contentRightLayout = contentRightLayout;
    this.ownMessageLayout = ownMessageLayout;
    this.nickNameText = nickNameText;
    this.labelTagLayout = labelTagLayout;
    this.rightContainerHorn = rightContainerHorn;
    this.medalListLayout = medalListLayout;
    this.rightContainerCase = rightContainerCase;
    this.rightContainerRole = rightContainerRole;
    this.gotoText = gotoText;
    this.viewReplaySpace = viewReplaySpace;
  }

  /**
   * The subclass implements each setter by storing the value, raising a dirty bit and requesting a
   * rebind.
   */
  public abstract void setUser(@Nullable MessageUserBean user);

  public abstract void setIsCaseVisible(boolean IsCaseVisible);

  public abstract void setIsManagerVisible(boolean IsManagerVisible);

  public abstract void setIsGotoVisible(boolean IsGotoVisible);

  public abstract void setIsTagVisible(boolean IsTagVisible);

  public abstract void setIsOwnMessage(boolean IsOwnMessage);

  public abstract void setIsAvailable(boolean IsAvailable);

  public abstract void setHighlight(@Nullable java.lang.Boolean highlight);

  @Nullable
  public java.lang.Boolean getHighlight() {
    return mHighlight;
  }

  @NonNull
  public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding adapters registered through
    // setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimItemUserinfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    // The cast relies on the layout being mapped to this binding type.
    return (NimItemUserinfoRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nim_item_userinfo_right, root, attachToRoot, component);
  }
}
