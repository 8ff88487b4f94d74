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
  public final com.dalsalor.yiyuan.main.download.DownloadButton progressDownload;
  @NonNull
  public final android.widget.ImageView ivRankNumIcon;

  @NonNull
  public final android.widget.TextView num;

  @NonNull
  public final android.view.View division1;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LightGameView downloadButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView sortDescIcon;

  @NonNull
  public final android.widget.ImageView gameIcon;

  @NonNull
  public final android.widget.ImageView scoreIcon;

  @NonNull
  public final android.widget.ImageView ivSortDesc;

  @NonNull
  public final android.widget.LinearLayout llSortDescRoot;

  @NonNull
  public final android.widget.LinearLayout mid;

  @NonNull
  public final android.widget.TextView namePrefixText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup;

  @NonNull
  public final android.view.View sortDescLabel;

  @NonNull
  public final android.view.View tagDivision2;

  @NonNull
  public final android.view.View tagDivision3;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout orderLayout;

  @NonNull
  public final com.dalsalor.common.view.AlwaysMarqueeTextView gameName;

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
      android.view.View division1,
      com.dalsalor.yiyuan.custom.LightGameView downloadButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.dalsalor.common.view.RoundImageView sortDescIcon,
      android.widget.ImageView gameIcon,
      android.widget.ImageView scoreIcon,
      android.widget.ImageView ivSortDesc,
      android.widget.LinearLayout llSortDescRoot,
      android.widget.LinearLayout mid,
      android.widget.TextView namePrefixText,
      androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup,
      android.view.View sortDescLabel,
      android.view.View tagDivision2,
      android.view.View tagDivision3,
      com.dalsalor.common.view.OrderLayout orderLayout,
      com.dalsalor.common.view.AlwaysMarqueeTextView gameName,
      android.widget.TextView tagText1,
      android.widget.TextView tvSortDesc,
      android.widget.TextView tvTag1,
      android.widget.TextView tvTag2,
      android.view.View viewBg, android.widget.ImageView ivRankNumIcon, android.widget.TextView num, com.dalsalor.yiyuan.main.download.DownloadButton progressDownload) {
    super(_bindingComponent, _root, _localFieldCount);
        this.progressDownload = progressDownload;
    this.ivRankNumIcon = ivRankNumIcon;
    this.num = num;
    this.division1 = division1;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
    this.sortDescIcon = sortDescIcon;
    this.gameIcon = gameIcon;
    this.scoreIcon = scoreIcon;
    this.ivSortDesc = ivSortDesc;
    this.llSortDescRoot = llSortDescRoot;
    this.mid = mid;
    this.namePrefixText = namePrefixText;
    this.rlDownloadGroup = rlDownloadGroup;
    this.sortDescLabel = sortDescLabel;
    this.tagDivision2 = tagDivision2;
    this.tagDivision3 = tagDivision3;
    this.orderLayout = orderLayout;
    this.gameName = gameName;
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
