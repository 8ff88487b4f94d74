/*
 * Holds the views of one game row in a topic list, plus the two values the row binds: a content
 * bean and an int listener for clicks. A subclass supplies the views through the constructor and
 * implements the two setters, which store a value and schedule a rebind. Callers get an instance
 * only through the static inflate methods, which inflate the item_game_topic layout and attach it
 * to the parent only when asked.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemGameTopicBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton btnDownload;

  /**
   * The row's data, read on every rebind and read again when the row is clicked.
   */
  @Bindable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean mContentBean;

  /**
   * Receives the game id on a row click; while it is null, clicks do nothing.
   */
  @Bindable
  public SdkIntListener mClickHandler;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout itemTopicTop;

  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final ImageView openServerIcon;

  @NonNull
  public final H5GameTextView topicGameEntryGame;

  @NonNull
  public final TextView gameNamePrefixText;

  @NonNull
  public final TextView topicGameNameSuffix;

  @NonNull
  public final AlwaysMarqueeTextView topicGameOpeningServiceTime;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final RoundImageView topicGameTopPicture;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View view;

  /**
   * Some arguments are stored under other names: topicGameNamePrefix goes to gameNamePrefixText,
   * topicGameScotText to scoreText and tvTag to tagText.
   */
  public ItemGameTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton btnDownload, ConstraintLayout itemLayout,
      ConstraintLayout itemTopicTop, ImageView openServerIcon, FrameLayout flGroup,
      RoundImageView topicGameTopPicture, LinearLayout linearLayout, H5GameTextView topicGameEntryGame,
      TextView topicGameNamePrefix, TextView topicGameNameSuffix,
      AlwaysMarqueeTextView topicGameOpeningServiceTime, TextView topicGameScotText, TextView tvTag,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.itemLayout = itemLayout;
    this.itemTopicTop = itemTopicTop;
    this.orderLayout = orderLayout;
    this.openServerIcon = openServerIcon;
    this.topicGameEntryGame = topicGameEntryGame;
    this.gameNamePrefixText = topicGameNamePrefix;
    this.topicGameNameSuffix = topicGameNameSuffix;
    this.topicGameOpeningServiceTime = topicGameOpeningServiceTime;
    this.scoreText = topicGameScotText;
    this.topicGameTopPicture = topicGameTopPicture;
    this.tagText = tvTag;
    this.view = view;
  }

  /**
   * Implementations store the bean and mark it dirty, so the next binding pass redraws the row
   * from it.
   */
  public abstract void setContentBean(
      @Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean contentBean);

  public abstract void setClickHandler(@Nullable SdkIntListener clickHandler);

  @NonNull
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_game_topic; the cast to ItemGameTopicBinding holds only if that
    // layout yields a binding of this type.
    return ViewDataBinding.<ItemGameTopicBinding>inflateInternal(inflater, R.layout.item_game_topic, root, attachToRoot, component);
  }
}
