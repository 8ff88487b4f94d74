/*
 * Declares the view holder for the shared community post layout, which the article and collect
 * items include. It holds the article variable; the picture, media and vote containers; two nested
 * includes (a nine-grid picture layout and a vote layout); and the header and text views. The
 * concrete subclass maps views from the inflated layout into the constructor arguments and
 * implements setArticle. Both inflate overloads return that subclass for
 * R.layout.item_personal_community_base_layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;

public abstract class ItemPersonalCommunityBaseLayoutBinding extends ViewDataBinding {
  @Bindable
  public PersonalPublishArticleResult mArticle;
  @NonNull
  public final FrameLayout picContainer;
  @NonNull
  public final FrameLayout mediaContainer;
  @NonNull
  public final FrameLayout voteContainer;
  @NonNull
  public final LayoutNinePalaceGridPictureBinding ninePalaceLayout;
  @NonNull
  public final LayoutVoteContentBinding voteContentView;
  @NonNull
  public final LinearLayout communityLayout;
  @NonNull
  public final RoundImageView qivHead;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final LinearLayout commentView;
  @NonNull
  public final android.widget.ImageView moreView;

  public ItemPersonalCommunityBaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerContent, FrameLayout picContainer,
      FrameLayout mediaContainer, FrameLayout voteContainer,
      LayoutNinePalaceGridPictureBinding ninePalaceLayout, LayoutVoteContentBinding voteContentView,
      LinearLayout communityLayout, LinearLayout replyLikeLayout, RoundImageView qivHead,
      TextView tvContent, TextView tvTitle, TextView tvNickname, android.widget.ImageView moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picContainer = picContainer;
    this.mediaContainer = mediaContainer;
    this.voteContainer = voteContainer;
    this.ninePalaceLayout = ninePalaceLayout;
    // Both includes are registered as contained bindings, so a rebind either of them requests is
    // run through this binding.
    setContainedBinding(this.ninePalaceLayout);
    this.voteContentView = voteContentView;
    setContainedBinding(this.voteContentView);
    this.communityLayout = communityLayout;
    this.qivHead = qivHead;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvNickname = tvNickname;
    // The replyLikeLayout argument is kept under the name commentView.
    this.commentView = replyLikeLayout;
    this.moreView = moreView;
  }

  /**
   * Implementations store the article and queue a rebind, so the views change on the next
   * executeBindings pass rather than inside this call.
   */
  public abstract void setArticle(@Nullable PersonalPublishArticleResult article);

  @androidx.annotation.NonNull
  public static ItemPersonalCommunityBaseLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to root.
    return androidx.databinding.ViewDataBinding.<ItemPersonalCommunityBaseLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_personal_community_base_layout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemPersonalCommunityBaseLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller has to add the returned root view
    // itself.
    return androidx.databinding.ViewDataBinding.<ItemPersonalCommunityBaseLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_personal_community_base_layout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
