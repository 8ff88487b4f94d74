/*
 * Declares the data-binding type for a group list row. It exposes the avatar, text and status
 * views, plus three bindable variables: item, a GroupItemBean that drives most of the row, and
 * content and subtitle. The setters are abstract; the concrete binding implements them and marks
 * its dirty flags. getContent and getSubtitle return the last value set, and inflate goes through
 * ViewDataBinding.inflateInternal with the group item layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.GroupItemBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NimGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dndView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView unreadText;

  /**
   * Assigning these fields directly skips dirty marking, so the row refreshes only when the
   * matching setter is used.
   */
  @Bindable
  public String mContent;

  @Bindable
  public GroupItemBean mItem;

  @Bindable
  public CharSequence mSubtitle;

  /**
   * Receives the two LinearLayout containers and the other views in layout order but stores only
   * the views that have fields; the concrete binding supplies each one from its mapped view array.
   */
  public NimGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerGroupName, RoundImageView avatar, LinearLayout llUnread,
      TextView teamNameText, TextView contentText, TextView subtitleText, TextView timeText,
      TextView unreadText, View dndView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentText = contentText;
    this.dndView = dndView;
    this.subtitleText = subtitleText;
    this.teamNameText = teamNameText;
    this.timeText = timeText;
    this.unreadText = unreadText;
  }

  public abstract void setItem(@Nullable GroupItemBean Item);

  public abstract void setContent(@Nullable String Content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setSubtitle(@Nullable CharSequence Subtitle);

  @Nullable
  public CharSequence getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimGroupItemBinding>inflateInternal(inflater, R.layout.nim_group_item, root, attachToRoot, component);
  }
}
