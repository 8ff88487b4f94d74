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

public abstract class GameInfoRankTagGameItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.OrderLayout orderLayout;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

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
  public final android.view.View division1;

  @NonNull
  public final android.view.View tagDivision2;

  @NonNull
  public final android.view.View tagDivision3;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LightGameView lightView;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView namePrefixText;

  @NonNull
  public final android.widget.TextView tagText1;

  @NonNull
  public final android.widget.TextView tvSortDesc;

  @NonNull
  public final android.widget.TextView tvTag1;

  @NonNull
  public final android.widget.TextView tvTag2;

  @NonNull
  public final android.view.View viewBg;

  @Bindable
  protected app.base.core.api.listener.SdkIntListener mClickHandler;

  @Bindable
  protected java.lang.Boolean mChecked;

  @Bindable
  protected com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result mItem;

  public GameInfoRankTagGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.OrderLayout orderLayout,
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.dalsalor.common.view.RoundImageView gameIcon,
      android.widget.ImageView ivRankNumIcon,
      android.widget.ImageView scoreIcon,
      android.widget.ImageView ivSortDesc,
      android.widget.LinearLayout llSortDescRoot,
      android.widget.LinearLayout mid,
      android.widget.TextView num,
      androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup,
      android.view.View division1,
      android.view.View tagDivision2,
      android.view.View tagDivision3,
      com.dalsalor.yiyuan.custom.LightGameView lightView,
      com.dalsalor.common.view.AlwaysMarqueeTextView namePrefixText,
      android.widget.TextView tagText1,
      android.widget.TextView tvSortDesc,
      android.widget.TextView tvTag1,
      android.widget.TextView tvTag2,
      android.view.View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
    this.gameIcon = gameIcon;
    this.ivRankNumIcon = ivRankNumIcon;
    this.scoreIcon = scoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.mid = mid;
    this.num = num;
    this.rlDownloadGroup = rlDownloadGroup;
    this.division1 = division1;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.lightView = lightView;
    this.namePrefixText = namePrefixText;
    this.tagText1 = tagText1;
    this.tvSortDesc = tvSortDesc;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.viewBg = viewBg;
  }

  public abstract void setClickHandler(@Nullable app.base.core.api.listener.SdkIntListener clickHandler);

  @Nullable
  public app.base.core.api.listener.SdkIntListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setChecked(@Nullable java.lang.Boolean checked);

  @Nullable
  public java.lang.Boolean getChecked() {
    return mChecked;
  }

  public abstract void setItem(@Nullable com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result item);

  @Nullable
  public com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result getItem() {
    return mItem;
  }

  @NonNull
  public static GameInfoRankTagGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoRankTagGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameInfoRankTagGameItemBinding>inflateInternal(inflater, R.layout.game_info_rank_tag_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static GameInfoRankTagGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoRankTagGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameInfoRankTagGameItemBinding>inflateInternal(inflater, R.layout.game_info_rank_tag_game_item, null, false, component);
  }

  public static GameInfoRankTagGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameInfoRankTagGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameInfoRankTagGameItemBinding)bind(component, view, R.layout.game_info_rank_tag_game_item);
  }
}
