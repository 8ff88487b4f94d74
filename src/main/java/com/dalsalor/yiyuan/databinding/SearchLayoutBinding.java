package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.welvezo.youxiaofugdtyz01.R;
import java.util.List;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import app.common.base.binding.TagBindings;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.common.view.OrderLayout orderLayout;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final androidx.cardview.widget.CardView cvNewhomeIcon;

  @NonNull
  public final android.widget.ImageView gameIconView;

  @NonNull
  public final android.widget.ImageView newHomeIconCard;

  @NonNull
  public final android.widget.ImageView scorePointIcon;

  @NonNull
  public final android.widget.LinearLayout llGameName;

  @NonNull
  public final android.widget.LinearLayout mid;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup;

  @NonNull
  public final android.view.View playersNumDivider;

  @NonNull
  public final com.dalsalor.yiyuan.custom.LightGameView h5GameView;

  @NonNull
  public final android.widget.TextView scoreText;

  @NonNull
  public final android.widget.TextView gameNameText;

  @NonNull
  public final android.widget.TextView tvPlayersNum;

  @Bindable
  protected com.dalsalor.yiyuan.bean.search.SearchBean mSearchBean;

  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.common.view.OrderLayout orderLayout,
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton,
      androidx.cardview.widget.CardView cvNewhomeIcon,
      android.widget.ImageView gameIconView,
      android.widget.ImageView newHomeIconCard,
      android.widget.ImageView scorePointIcon,
      android.widget.LinearLayout llGameName,
      android.widget.LinearLayout mid,
      android.widget.TextView tagText,
      androidx.constraintlayout.widget.ConstraintLayout rlDownloadGroup,
      android.view.View playersNumDivider,
      com.dalsalor.yiyuan.custom.LightGameView h5GameView,
      android.widget.TextView scoreText,
      android.widget.TextView gameNameText,
      android.widget.TextView tvPlayersNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.downloadButton = downloadButton;
    this.cvNewhomeIcon = cvNewhomeIcon;
    this.gameIconView = gameIconView;
    this.newHomeIconCard = newHomeIconCard;
    this.scorePointIcon = scorePointIcon;
    this.llGameName = llGameName;
    this.mid = mid;
    this.tagText = tagText;
    this.rlDownloadGroup = rlDownloadGroup;
    this.playersNumDivider = playersNumDivider;
    this.h5GameView = h5GameView;
    this.scoreText = scoreText;
    this.gameNameText = gameNameText;
    this.tvPlayersNum = tvPlayersNum;
  }

  public abstract void setSearchBean(@Nullable com.dalsalor.yiyuan.bean.search.SearchBean searchBean);

  @Nullable
  public com.dalsalor.yiyuan.bean.search.SearchBean getSearchBean() {
    return mSearchBean;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, null, false, component);
  }

  public static SearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchLayoutBinding)bind(component, view, R.layout.search_layout);
  }
}
