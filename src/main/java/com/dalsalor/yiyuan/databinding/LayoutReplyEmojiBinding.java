/*
 * Declares the view references and bindable state for a reply-emoji layout. The views are a
 * constraint layout, an included behavior-manager binding, left and right images, a content layout
 * and two recycler views. The state is a more-operation bean, a message-action listener and two
 * flags. Subclasses implement the setters, which store into the m-prefixed fields. The static
 * inflate methods build an instance from the layout resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;

import app.core.common.chat.room.listener.MessageActionListener;

public abstract class LayoutReplyEmojiBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final LayoutBehaviorManagerBinding behaviorManager;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public MoreOperationBean mMoreOperation;

  @Bindable
  public MessageActionListener mReplyEmoji;

  @Bindable
  public boolean mShowMore;

  @Bindable
  public boolean mExpanded;

  public LayoutReplyEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      LayoutBehaviorManagerBinding behaviorManager, ImageView leftImage, ImageView rightImage,
      LinearLayout contentLayout, View replyEmojiDivide, RecyclerView emojiRecyclerView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.behaviorManager = behaviorManager;
    // Registers the included binding as a child, so a rebind request from it is routed through
    // this binding.
    setContainedBinding(this.behaviorManager);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentLayout = contentLayout;
    this.emojiRecyclerView = emojiRecyclerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setMoreOperation(@Nullable MoreOperationBean MoreOperation);

  public abstract void setReplyEmoji(@Nullable MessageActionListener ReplyEmoji);

  public abstract void setShowMore(boolean ShowMore);

  public abstract void setExpanded(boolean Expanded);

  /**
   * Reads the stored field directly, so it returns whatever setExpanded last assigned, or false
   * before any call.
   */
  public boolean getExpanded() {
    return mExpanded;
  }

  @NonNull
  public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReplyEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutReplyEmojiBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_reply_emoji, null, false, component);
  }
}
