/*
 * Declares the data-binding contract for a game comment item. The item holds the author's avatar,
 * name and VIP icon, the comment content, up to three included image bindings, reply and like
 * counts, and a self-action layout. Bindable fields hold the comment result, visibility switches
 * and an action click listener. A generated subclass implements the abstract setters and updates
 * the views. The constructor links the three included image bindings to this one, and the
 * `inflate` methods obtain the layout's binding through the data-binding runtime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import appcore.support.core.ui.item.action.listener.ActionClickListener;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * 游戏资讯，游戏评论Item
 */
public abstract class ItemGameinfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout replyContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UserTitleRecycleView titleRecycler;

  /**
   * The three image slots are separate included layouts, each with its own
   * `GameInfoCommentImgBinding`.
   */
  @NonNull
  public final GameInfoCommentImgBinding imageOne;

  @NonNull
  public final GameInfoCommentImgBinding imageTwo;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final SourceView sourceView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final GameInfoCommentImgBinding imageThree;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ListMoreTextView contentText;

  @NonNull
  public final LinearLayout selfActionLayout;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView gameTimeText;

  @NonNull
  public final TextView secondReplyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView firstReplyText;

  /**
   * Set through `setCommentResult`; the subclass reads it to fill the comment views.
   */
  @Bindable
  public GameCommentBean.Data.DataPage.Result mCommentResult;

  /**
   * These booleans default to false until the matching setters are called.
   */
  @Bindable
  public boolean mTagVisible;

  @Bindable
  public boolean mReplyHidden;

  @Bindable
  public boolean mSelfActionVisible;

  /**
   * Set through `setClickListener`; the subclass uses it for actions on the comment.
   */
  @Bindable
  public ActionClickListener mClickListener;

  /**
   * The constructor accepts more views than it stores: `extraImage`, `extraLayout1`,
   * `extraLayout2`, `spacer` and `tvTag` are received but not kept as fields.
   */
  public ItemGameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout replyContainer, ConstraintLayout rootLayout, UserTitleRecycleView titleRecycler,
      GameInfoCommentImgBinding imageOne, GameInfoCommentImgBinding imageTwo,
      GameInfoCommentImgBinding imageThree, ImageView avatarView, RoundImageView userAvatar,
      ImageView extraImage, ImageView vipIcon, LinearLayout replyLayout, LinearLayout extraLayout1,
      LinearLayout selfActionLayout, ConstraintLayout extraLayout2, Space spacer,
      SourceView sourceView, TextView secondReplyText, ListMoreTextView contentText,
      TextView likeCountText, TextView replyCountText, TextView tvTag, TextView dateText,
      TextView nameText, TextView gameTimeText, TextView deviceText, TextView tagText, TextView firstReplyText,
      View splitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyContainer = replyContainer;
    this.rootLayout = rootLayout;
    this.titleRecycler = titleRecycler;
    this.imageOne = imageOne;
    // Each included image binding is registered as contained in this binding, so the data-binding
    // runtime handles it together with this parent binding.
    setContainedBinding(this.imageOne);
    this.imageTwo = imageTwo;
    setContainedBinding(this.imageTwo);
    this.imageThree = imageThree;
    setContainedBinding(this.imageThree);
    this.avatarView = avatarView;
    this.userAvatar = userAvatar;
    this.vipIcon = vipIcon;
    this.replyLayout = replyLayout;
    this.selfActionLayout = selfActionLayout;
    this.sourceView = sourceView;
    this.secondReplyText = secondReplyText;
    this.contentText = contentText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.gameTimeText = gameTimeText;
    this.deviceText = deviceText;
    this.tagText = tagText;
    this.firstReplyText = firstReplyText;
    this.splitLine = splitLine;
  }

  /**
   * The subclass implements each setter, which typically stores the value, marks it dirty and
   * requests a rebind.
   */
  public abstract void setCommentResult(@Nullable GameCommentBean.Data.DataPage.Result commentResult);

  public abstract void setTagVisible(boolean tagVisible);

  public abstract void setReplyHidden(boolean replyHidden);

  public abstract void setSelfActionVisible(boolean selfActionVisible);

  public abstract void setVipVisible(boolean vipVisible);

  public abstract void setClickListener(@Nullable ActionClickListener clickListener);

  /**
   * Whether the self-action (like) overlay opened by a long press is showing.
   */
  public boolean getSelfActionVisible() {
    return mSelfActionVisible;
  }

  @Deprecated
  @NonNull
  public static ItemGameinfoCommentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `item_gameinfo_comment` with the given component and returns the binding that the
    // runtime creates for that layout.
    return ViewDataBinding.<ItemGameinfoCommentBinding>inflateInternal(inflater, R.layout.item_gameinfo_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component set on `DataBindingUtil` is used; it may be null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
