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
  protected Boolean mSelected;

  @Bindable
  protected Boolean mHighlighted;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mContent;

  @Bindable
  protected Boolean mVisible;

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

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public Boolean getHighlighted() {
    return mHighlighted;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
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
