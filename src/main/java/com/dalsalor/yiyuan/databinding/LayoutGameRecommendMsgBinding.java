package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;

public abstract class LayoutGameRecommendMsgBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButtonInGame;

  @NonNull
  public final android.widget.TextView downloadButtonOffGame;

  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton downloadButton;

  @NonNull
  public final android.widget.FrameLayout containerCountDown;

  @NonNull
  public final com.dalsalor.common.view.OrderLayout gameRecommendTips;

  @NonNull
  public final android.widget.ImageView gameIcon;

  @NonNull
  public final android.widget.TextView tvGameNamePrefix;

  @NonNull
  public final android.widget.TextView tvGameNameSuffix;

  @NonNull
  public final android.widget.LinearLayout vgContent;

  @Bindable
  protected com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel mViewModel;

  @NonNull
  public final com.dalsalor.common.view.download.DownloadProgressButton btnReserve;

  @NonNull
  public final android.widget.TextView btnH5Game;

  @NonNull
  public final android.widget.ImageView ivAction;

  protected LayoutGameRecommendMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButtonInGame,
      android.widget.TextView downloadButtonOffGame,
      com.dalsalor.yiyuan.main.download.DownloadButton downloadButton,
      android.widget.FrameLayout containerCountDown,
      com.dalsalor.common.view.OrderLayout gameRecommendTips,
      android.widget.ImageView gameIcon,
      android.widget.TextView tvGameNamePrefix,
      android.widget.TextView tvGameNameSuffix,
      android.widget.LinearLayout vgContent,
      com.dalsalor.common.view.download.DownloadProgressButton btnReserve,
      android.widget.TextView btnH5Game,
      android.widget.ImageView ivAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReserve = btnReserve;
    this.btnH5Game = btnH5Game;
    this.ivAction = ivAction;
    this.downloadButtonInGame = downloadButtonInGame;
    this.downloadButtonOffGame = downloadButtonOffGame;
    this.downloadButton = downloadButton;
    this.containerCountDown = containerCountDown;
    this.gameRecommendTips = gameRecommendTips;
    this.gameIcon = gameIcon;
    this.tvGameNamePrefix = tvGameNamePrefix;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.vgContent = vgContent;
  }

  public abstract void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel);

  @Nullable
  public com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameRecommendMsgBinding>inflateInternal(inflater, R.layout.layout_game_recommend_msg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameRecommendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameRecommendMsgBinding>inflateInternal(inflater, R.layout.layout_game_recommend_msg, null, false, component);
  }

  public static LayoutGameRecommendMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameRecommendMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameRecommendMsgBinding)bind(component, view, R.layout.layout_game_recommend_msg);
  }
}
