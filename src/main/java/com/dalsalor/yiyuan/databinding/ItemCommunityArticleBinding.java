package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public abstract class ItemCommunityArticleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvRoot;

  @NonNull
  public final android.widget.LinearLayout containerContent;

  @NonNull
  public final android.widget.FrameLayout flImage;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding ninePalaceGrid;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivVIcon;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivGoodFlag;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding layoutVoteContent;

  @NonNull
  public final android.widget.LinearLayout flCircleName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llHead;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llReplyLike;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMedal;

  @NonNull
  public final com.dalsalor.yiyuan.custom.UserTitleRecycleView rvUserTitle;

  @NonNull
  public final androidx.legacy.widget.Space space;

  @NonNull
  public final androidx.legacy.widget.Space spaceLine;

  @NonNull
  public final android.widget.TextView tvArticleContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvLikeCount;

  @NonNull
  public final android.widget.TextView tvReplyCount;

  @NonNull
  public final android.widget.TextView tvViewNum;

  @NonNull
  public final androidx.legacy.widget.Space vStartSpace;

  @Bindable
  protected com.dalsalor.yiyuan.bean.community.ArticleInfoBean mArticleInfo;

  protected ItemCommunityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvRoot,
      android.widget.LinearLayout containerContent,
      android.widget.FrameLayout flImage,
      com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding ninePalaceGrid,
      com.dalsalor.common.view.RoundImageView ivVIcon,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivGoodFlag,
      com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding layoutVoteContent,
      android.widget.LinearLayout flCircleName,
      androidx.constraintlayout.widget.ConstraintLayout llHead,
      androidx.constraintlayout.widget.ConstraintLayout llReplyLike,
      androidx.recyclerview.widget.RecyclerView rvMedal,
      com.dalsalor.yiyuan.custom.UserTitleRecycleView rvUserTitle,
      androidx.legacy.widget.Space space,
      androidx.legacy.widget.Space spaceLine,
      android.widget.TextView tvArticleContent,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUserName,
      android.widget.TextView tvTime,
      android.widget.TextView tvLikeCount,
      android.widget.TextView tvReplyCount,
      android.widget.TextView tvViewNum,
      androidx.legacy.widget.Space vStartSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRoot = cvRoot;
    this.containerContent = containerContent;
    this.flImage = flImage;
    this.ninePalaceGrid = ninePalaceGrid;
    this.ivVIcon = ivVIcon;
    this.ivAvatar = ivAvatar;
    this.ivGoodFlag = ivGoodFlag;
    this.layoutVoteContent = layoutVoteContent;
    this.flCircleName = flCircleName;
    this.llHead = llHead;
    this.llReplyLike = llReplyLike;
    this.rvMedal = rvMedal;
    this.rvUserTitle = rvUserTitle;
    this.space = space;
    this.spaceLine = spaceLine;
    this.tvArticleContent = tvArticleContent;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvTime = tvTime;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyCount = tvReplyCount;
    this.tvViewNum = tvViewNum;
    this.vStartSpace = vStartSpace;
    setContainedBinding(this.ninePalaceGrid);
    setContainedBinding(this.layoutVoteContent);
  }

  public abstract void setArticleInfo(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean articleInfo);

  @Nullable
  public com.dalsalor.yiyuan.bean.community.ArticleInfoBean getArticleInfo() {
    return mArticleInfo;
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityArticleBinding>inflateInternal(inflater, R.layout.item_community_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityArticleBinding>inflateInternal(inflater, R.layout.item_community_article, null, false, component);
  }

  public static ItemCommunityArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityArticleBinding)bind(component, view, R.layout.item_community_article);
  }
}
