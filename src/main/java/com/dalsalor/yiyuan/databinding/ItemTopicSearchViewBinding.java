/*
 * Declares the typed view fields and bindable state for a topic search result item inflated from
 * item_topic_search_view. The constructor receives the layout's views once and keeps them as final
 * fields. The search bean, the showRank, selected and showCount flags and a click handler are
 * stored through abstract setters that a subclass implements. Callers inflate the layout through
 * inflate, then set the bean and flags, and isSelected reads back the last stored selected value.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.base.ui.handler.click.ClickHandler;

public abstract class ItemTopicSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.ImageView itemIvAgree;

  @NonNull
  public final android.widget.TextView itemTopicLikeCount;

  @NonNull
  public final android.widget.ImageView itemIvCollect;

  @NonNull
  public final android.widget.TextView itemTopicCollectCount;

  @Bindable
  public boolean mShowRank;

  @Bindable
  public ClickHandler mClickListener;

  @Bindable
  public TopicSearchBean mSearchTopic;

  @Bindable
  public boolean mSelected;

  @Bindable
  public boolean mShowCount;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView hotImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView timeText;

  /**
   * Takes every view in one call. _localFieldCount goes to ViewDataBinding and sets how many
   * observable fields it tracks.
   */
  public ItemTopicSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView arrowImage, ImageView hotImage, TextView titleText,
      TextView countText, TextView rankText, TextView nameText, TextView tagText,
      TextView labelText, RoundImageView avatar, TextView timeText, View divider, android.widget.TextView contentText, android.widget.ImageView itemIvAgree, android.widget.TextView itemTopicLikeCount, android.widget.ImageView itemIvCollect, android.widget.TextView itemTopicCollectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.itemIvAgree = itemIvAgree;
    this.itemTopicLikeCount = itemTopicLikeCount;
    this.itemIvCollect = itemIvCollect;
    this.itemTopicCollectCount = itemTopicCollectCount;
    this.coverImage = coverImage;
    this.arrowImage = arrowImage;
    this.hotImage = hotImage;
    this.titleText = titleText;
    this.countText = countText;
    this.rankText = rankText;
    this.nameText = nameText;
    this.tagText = tagText;
    this.labelText = labelText;
    this.avatar = avatar;
    this.timeText = timeText;
  }

  public abstract void setShowRank(boolean showRank);

  @NonNull
  public static ItemTopicSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered as default on DataBindingUtil, which can be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_topic_search_view, attaching it to root only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.<ItemTopicSearchViewBinding>inflateInternal(inflater, R.layout.item_topic_search_view, root, attachToRoot, component);
  }

  public abstract void setSearchTopic(@Nullable TopicSearchBean item);

  public abstract void setShowCount(boolean showCount);

  public abstract void setClickListener(@Nullable ClickHandler clickListener);

  public abstract void setSelected(boolean selected);

  /**
   * Returns mSelected as last stored by setSelected, or false before any call. It only reads the
   * field and does not change any view.
   */
  public boolean isSelected() {
    return mSelected;
  }
}
