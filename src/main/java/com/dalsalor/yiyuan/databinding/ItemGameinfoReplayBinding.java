/*
 * Declares the view references and bindable variables for the game-info reply item layout, and
 * leaves the binding logic to a subclass. The constructor receives views already resolved from the
 * layout and stores them. inflate loads item_gameinfo_replay through DataBindingUtil, which
 * supplies the concrete binding. The reply data, the self-reply flag and the click listener are
 * set through the three abstract setters.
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

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.common.ui.game.detail.comment.CommentClickListener;

public abstract class ItemGameinfoReplayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemIvCollect;

  @NonNull
  public final android.widget.TextView tvCollectNum;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final GameInfoCommentImgBinding imgBinding;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundImageView ivRoundAvatar;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llCreateTimeRoot;

  @NonNull
  public final LinearLayout llReplyRoot;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ConstraintLayout clReplyContent;

  @NonNull
  public final UserTitleRecycleView userTitleList;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvGameTimes;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final SourceView contentView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Bindable variables that the subclass reads during binding; each one is set through its
   * abstract setter.
   */
  @Bindable
  public MessageReplayBean.Data mReplyData;

  @Bindable
  public boolean mIsSelfReply;

  @Bindable
  public CommentClickListener mClickListener;

  /**
   * Receives views already found in the inflated layout. _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  public ItemGameinfoReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EmptyView emptyView, GameInfoCommentImgBinding imgBinding,
      ImageView ivAvatar, ImageView ivVip, RoundImageView ivRoundAvatar, ImageView ivAgree,
      ImageView ivMessage, LinearLayout llHead, LinearLayout llCreateTimeRoot,
      LinearLayout llReplyRoot, LinearLayout llOther, ConstraintLayout clReplyContent,
      UserTitleRecycleView userTitleList, Space space, TextView tvNickname, TextView tvGameTimes,
      TextView tvReplyCount, TextView tvSource, TextView tvLikeCount, TextView tvReplyTime,
      TextView tvContent, TextView tvCreateTime, TextView tvLookAll, SourceView contentView,
      View dividerTop, View dividerBottom, android.widget.ImageView itemIvCollect, android.widget.TextView tvCollectNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvCollect = itemIvCollect;
    this.tvCollectNum = tvCollectNum;
    this.clRoot = clRoot;
    this.emptyView = emptyView;
    this.imgBinding = imgBinding;
    // Registering the included binding as contained links it to this binding, so its rebind
    // requests go through this binding.
    setContainedBinding(this.imgBinding);
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.ivRoundAvatar = ivRoundAvatar;
    this.ivAgree = ivAgree;
    this.ivMessage = ivMessage;
    this.llHead = llHead;
    this.llCreateTimeRoot = llCreateTimeRoot;
    this.llReplyRoot = llReplyRoot;
    this.llOther = llOther;
    this.clReplyContent = clReplyContent;
    this.userTitleList = userTitleList;
    this.tvNickname = tvNickname;
    this.tvGameTimes = tvGameTimes;
    this.tvReplyCount = tvReplyCount;
    this.tvSource = tvSource;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyTime = tvReplyTime;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLookAll = tvLookAll;
    this.contentView = contentView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setReplyData(@Nullable MessageReplayBean.Data replyData);

  public abstract void setSelfReply(boolean isSelfReply);

  public abstract void setClickListener(@Nullable CommentClickListener clickListener);

  @NonNull
  public static ItemGameinfoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameinfoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gameinfo_replay and returns its binding; when attachToRoot is true, the view
    // is also added to root.
    return ViewDataBinding.<ItemGameinfoReplayBinding>inflateInternal(inflater, R.layout.item_gameinfo_replay, root, attachToRoot, component);
  }
}
