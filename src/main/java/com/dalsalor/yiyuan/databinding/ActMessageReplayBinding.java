/*
 * Declares the views and the bindable data item of the message reply screen and leaves the binding
 * logic to a subclass. The constructor takes eleven views but stores only seven, so the card, the
 * bottom bar, the message icon and the edit row cannot be reached through this type. setData is
 * abstract. The static inflate methods build the act_message_replay layout through the data
 * binding library without a parent and cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActMessageReplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCommentEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReplayCount;

  /**
   * The implementing class reads this item to fill the like and reply counts; null is allowed.
   */
  @Bindable
  public MessageReplayBean.Data mData;

  public ActMessageReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBottom, ConstraintLayout clBottom, ImageView ivAgree, ImageView ivCommentEdit,
      ImageView ivMessage, RecyclerView recyclerView, LinearLayout showEditLayout,
      TitleLayout titleLayout, TextView tvLikeCount, TextView tvHint, TextView tvReplayCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.ivCommentEdit = ivCommentEdit;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvLikeCount = tvLikeCount;
    this.tvHint = tvHint;
    this.tvReplayCount = tvReplayCount;
  }

  public abstract void setData(@Nullable MessageReplayBean.Data data);

  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component registered with DataBindingUtil, which is null unless
    // the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMessageReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root is detached and must be added to a
    // container by the caller.
    return (ActMessageReplayBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.act_message_replay, null, false, component);
  }
}
