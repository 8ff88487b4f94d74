/*
 * Holds the header views of a game topic page, namely a video player, an expand icon and a loading
 * icon, plus two bindable inputs: the topic bean and a full-screen flag. Subclasses fill the views
 * and implement the setters. The inflate methods build the binding from the item_game_topic_header
 * layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemGameTopicHeaderBinding extends ViewDataBinding {
  @Bindable
  public GameTopicBean.DataBeanX mHeaderBean;

  /**
   * Controls the header's bottom padding in the implementation; it is false until set.
   */
  @Bindable
  public boolean mFullScreen;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final DkPlayerView videoPlayer;

  public ItemGameTopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, DkPlayerView videoPlayer, ImageView expandIcon, ImageView loadingIcon,
      LinearLayout llVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIcon = expandIcon;
    this.loadingIcon = loadingIcon;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setHeaderBean(@Nullable GameTopicBean.DataBeanX headerBean);

  /**
   * Takes a primitive, so a direct call cannot pass null.
   */
  public abstract void setFullScreen(boolean fullScreen);

  @NonNull
  public static ItemGameTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTopicHeaderBinding>inflateInternal(inflater, R.layout.item_game_topic_header, root, attachToRoot, component);
  }
}
