package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;

public abstract class ItemCommunityNimBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding emojiReply;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding communityContent;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding voteContent;

  @NonNull
  public final android.widget.LinearLayout divider;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.view.View viewDiv;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected Boolean mIsLeft;

  @Bindable
  protected Boolean mHighlighted;

  @Bindable
  protected String mLeftHorn;

  @Bindable
  protected String mGroupPrefix;

  @Bindable
  protected String mGroupSuffix;

  @Bindable
  protected Boolean mShowContent;

  protected ItemCommunityNimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding emojiReply,
      com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding communityContent,
      com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding voteContent,
      android.widget.LinearLayout divider,
      android.widget.TextView tvTitle,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvContent,
      android.view.View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiReply = emojiReply;
    this.communityContent = communityContent;
    this.voteContent = voteContent;
    this.divider = divider;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvContent = tvContent;
    this.viewDiv = viewDiv;
    setContainedBinding(this.emojiReply);
    setContainedBinding(this.communityContent);
    setContainedBinding(this.voteContent);
  }

  public abstract void setExpanded(@Nullable boolean expanded);

  @Nullable
  public boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setIsLeft(@Nullable Boolean selected);

  @Nullable
  public Boolean getIsLeft() {
    return mIsLeft;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public Boolean getHighlighted() {
    return mHighlighted;
  }

  public abstract void setLeftHorn(@Nullable String title);

  @Nullable
  public String getLeftHorn() {
    return mLeftHorn;
  }

  public abstract void setGroupPrefix(@Nullable String subtitle);

  @Nullable
  public String getGroupPrefix() {
    return mGroupPrefix;
  }

  public abstract void setGroupSuffix(@Nullable String content);

  @Nullable
  public String getGroupSuffix() {
    return mGroupSuffix;
  }

  public abstract void setShowContent(@Nullable Boolean visible);

  @Nullable
  public Boolean getShowContent() {
    return mShowContent;
  }

  @NonNull
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityNimBinding>inflateInternal(inflater, R.layout.item_community_nim, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityNimBinding>inflateInternal(inflater, R.layout.item_community_nim, null, false, component);
  }

  public static ItemCommunityNimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityNimBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityNimBinding)bind(component, view, R.layout.item_community_nim);
  }
}
