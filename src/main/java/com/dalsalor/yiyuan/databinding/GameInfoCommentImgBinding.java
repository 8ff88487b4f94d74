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

public abstract class GameInfoCommentImgBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardviewIvList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imageRecycler;

  @NonNull
  public final com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding includeImgList;

  @NonNull
  public final android.widget.ImageView ivSingle;

  @NonNull
  public final android.widget.LinearLayout llReplyRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImgList;

  @NonNull
  public final android.widget.ImageView singleImage;

  @Bindable
  protected java.lang.String mCount;

  @Bindable
  protected java.lang.String mCountText;

  @Bindable
  protected boolean mIsShowMore;

  @Bindable
  protected boolean mIsSingle;

  @Bindable
  protected boolean mOverThree;

  @Bindable
  protected boolean mSingle;

  protected GameInfoCommentImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView cardviewIvList,
      androidx.recyclerview.widget.RecyclerView imageRecycler,
      com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding includeImgList,
      android.widget.ImageView ivSingle,
      android.widget.LinearLayout llReplyRoot,
      androidx.recyclerview.widget.RecyclerView rvImgList,
      android.widget.ImageView singleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewIvList = cardviewIvList;
    this.imageRecycler = imageRecycler;
    this.includeImgList = includeImgList;
    this.ivSingle = ivSingle;
    this.llReplyRoot = llReplyRoot;
    this.rvImgList = rvImgList;
    this.singleImage = singleImage;
  }

  public abstract void setCount(@Nullable java.lang.String count);

  @Nullable
  public java.lang.String getCount() {
    return mCount;
  }

  public abstract void setCountText(@Nullable java.lang.String countText);

  @Nullable
  public java.lang.String getCountText() {
    return mCountText;
  }

  public abstract void setIsShowMore(@Nullable boolean isShowMore);

  @Nullable
  public boolean getIsShowMore() {
    return mIsShowMore;
  }

  public abstract void setIsSingle(@Nullable boolean isSingle);

  @Nullable
  public boolean getIsSingle() {
    return mIsSingle;
  }

  public abstract void setOverThree(@Nullable boolean overThree);

  @Nullable
  public boolean getOverThree() {
    return mOverThree;
  }

  public abstract void setSingle(@Nullable boolean single);

  @Nullable
  public boolean getSingle() {
    return mSingle;
  }

  @NonNull
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameInfoCommentImgBinding>inflateInternal(inflater, R.layout.game_info_comment_img, root, attachToRoot, component);
  }

  @NonNull
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameInfoCommentImgBinding>inflateInternal(inflater, R.layout.game_info_comment_img, null, false, component);
  }

  public static GameInfoCommentImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameInfoCommentImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameInfoCommentImgBinding)bind(component, view, R.layout.game_info_comment_img);
  }
}
