/*
 * Declares the typed view fields and bindable state for a topic comment item inflated from
 * item_topic_message. The state is a comment bean, the flags bottomBarShown, self and topVisible,
 * and a ClickHandler. Views are passed into the constructor once and kept as final fields. The
 * five bindable values are stored by subclasses in setters that are abstract here. Callers obtain
 * an instance through inflate, then call the setters, and the views change when the subclass's
 * bindings run.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.base.ui.handler.click.ClickHandler;

public abstract class ItemTopicMessageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvReplay1;

  @NonNull
  public final android.widget.TextView tvReplay2;

  @Bindable
  public TopicCommentBean.DataPage.Result mItem;

  @Bindable
  public boolean mBottomBarShown;

  @Bindable
  public boolean mSelf;

  @Bindable
  public boolean mTopVisible;

  @Bindable
  public ClickHandler mClickListener;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView moreRepliesText;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout ownerLayout;

  @NonNull
  public final RecyclerView firstImages;

  @NonNull
  public final RecyclerView secondImages;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View bottomBar;

  /**
   * Receives every view of the layout in one call and keeps those this class exposes.
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields to
   * track.
   */
  public ItemTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, LinearLayout headLayout, ConstraintLayout bodyLayout,
      ImageView agreeIcon, RoundImageView avatar, RecyclerView listView, ImageView messageImage,
      ImageView vipIcon, LinearLayout likeLayout, LinearLayout ownerLayout,
      ConstraintLayout frame, RecyclerView firstImages, RecyclerView secondImages, Space vSpace,
      TextView likeCount, TextView commentText, TextView replyCount, TextView nicknameText,
      TextView moreRepliesText, TextView expandText, TextView topText, TextView timeText,
      View bottomBar, View viewSplit, android.widget.TextView tvReplay1, android.widget.TextView tvReplay2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReplay1 = tvReplay1;
    this.tvReplay2 = tvReplay2;
    this.itemLayout = itemLayout;
    this.headLayout = headLayout;
    this.bodyLayout = bodyLayout;
    this.agreeIcon = agreeIcon;
    this.avatar = avatar;
    this.listView = listView;
    this.vipIcon = vipIcon;
    this.likeLayout = likeLayout;
    this.ownerLayout = ownerLayout;
    this.firstImages = firstImages;
    this.secondImages = secondImages;
    this.likeCount = likeCount;
    this.commentText = commentText;
    this.replyCount = replyCount;
    this.nicknameText = nicknameText;
    this.moreRepliesText = moreRepliesText;
    this.expandText = expandText;
    this.topText = topText;
    this.timeText = timeText;
    this.bottomBar = bottomBar;
  }

  public abstract void setSelf(boolean self);

  /**
   * Returns the value last stored in mSelf by the subclass's setSelf, or false before any call.
   */
  public boolean isSelf() {
    return mSelf;
  }

  public abstract void setBottomBarShown(boolean bottomBarShown);

  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default on DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_topic_message, attaching it to root only if attachToRoot is
    // true, and returns the binding object created for that layout.
    return ViewDataBinding.<ItemTopicMessageBinding>inflateInternal(inflater, R.layout.item_topic_message, root, attachToRoot, component);
  }

  public abstract void setItem(@Nullable TopicCommentBean.DataPage.Result item);

  public abstract void setClickListener(@Nullable ClickHandler clickListener);

  public abstract void setTopVisible(boolean topVisible);
}
