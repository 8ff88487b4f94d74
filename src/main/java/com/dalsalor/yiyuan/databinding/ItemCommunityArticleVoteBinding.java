/*
 * Declares the binding for the vote article item, whose only bound child is the included
 * vote-content layout. The constructor links that include to this binding as its container, and
 * both inflate forms build the item_community_article_vote layout with the default binding
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommunityArticleVoteBinding extends ViewDataBinding {
  @NonNull
  public final LayoutVoteContentBinding layoutVoteContent;

  public ItemCommunityArticleVoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutVoteContentBinding layoutVoteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVoteContent = layoutVoteContent;
    setContainedBinding(this.layoutVoteContent);
  }

  @androidx.annotation.NonNull
  public static ItemCommunityArticleVoteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<ItemCommunityArticleVoteBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_community_article_vote, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @androidx.annotation.NonNull
  public static ItemCommunityArticleVoteBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<ItemCommunityArticleVoteBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_community_article_vote, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
