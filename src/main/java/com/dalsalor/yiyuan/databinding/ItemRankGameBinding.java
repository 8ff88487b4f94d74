package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

public abstract class ItemRankGameBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.OrderLayout tagLayout;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clickView;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView gameIcon;

  @NonNull
  public final android.widget.ImageView ivRankNumIcon;

  @NonNull
  public final android.widget.ImageView scoreIcon;

  @NonNull
  public final android.widget.ImageView ivSortDesc;

  @NonNull
  public final android.widget.LinearLayout llSortDescRoot;

  @NonNull
  public final android.widget.LinearLayout mid;

  @NonNull
  public final android.widget.TextView num;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup;

  @NonNull
  public final android.view.View divisionView;

  @NonNull
  public final android.view.View tagDivision2;

  @NonNull
  public final android.view.View tagDivision3;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LightGameView lightView;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView prefixText;

  @NonNull
  public final android.widget.TextView lightGameView;

  @NonNull
  public final android.widget.TextView tvSortDesc;

  @NonNull
  public final android.widget.TextView tvTag1;

  @NonNull
  public final android.widget.TextView tvTag2;

  @NonNull
  public final android.view.View viewBg;

  @Bindable
  protected SdkIntListener mListener;

  @Bindable
  protected java.lang.Boolean mExpanded;

  @Bindable
  protected RankListBean.DataPage.Result mResult;

  protected ItemRankGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.OrderLayout tagLayout,
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton,
      androidx.constraintlayout.widget.ConstraintLayout clickView,
      com.dalsalor.common.view.RoundImageView gameIcon,
      android.widget.ImageView ivRankNumIcon,
      android.widget.ImageView scoreIcon,
      android.widget.ImageView ivSortDesc,
      android.widget.LinearLayout llSortDescRoot,
      android.widget.LinearLayout mid,
      android.widget.TextView num,
      androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup,
      android.view.View divisionView,
      android.view.View tagDivision2,
      android.view.View tagDivision3,
      com.dalsalor.yiyuan.custom.LightGameView lightView,
      com.dalsalor.common.view.AlwaysMarqueeTextView prefixText,
      android.widget.TextView lightGameView,
      android.widget.TextView tvSortDesc,
      android.widget.TextView tvTag1,
      android.widget.TextView tvTag2,
      android.view.View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.downloadButton = downloadButton;
    this.clickView = clickView;
    this.gameIcon = gameIcon;
    this.ivRankNumIcon = ivRankNumIcon;
    this.scoreIcon = scoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.mid = mid;
    this.num = num;
    this.rlDownloadGroup = rlDownloadGroup;
    this.divisionView = divisionView;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.lightView = lightView;
    this.prefixText = prefixText;
    this.lightGameView = lightGameView;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
  }

  public abstract void setListener(@Nullable SdkIntListener listener);

  @Nullable
  public SdkIntListener getListener() {
    return mListener;
  }

  public abstract void setExpanded(@Nullable java.lang.Boolean expanded);

  @Nullable
  public java.lang.Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setResult(@Nullable RankListBean.DataPage.Result result);

  @Nullable
  public RankListBean.DataPage.Result getResult() {
    return mResult;
  }

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGameBinding>inflateInternal(inflater, R.layout.item_rank_game, null, false, component);
  }

  public static ItemRankGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRankGameBinding)bind(component, view, R.layout.item_rank_game);
  }
}
