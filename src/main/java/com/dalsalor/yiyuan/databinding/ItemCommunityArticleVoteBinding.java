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
    // Registers the included vote binding as a child of this binding.
    setContainedBinding(this.layoutVoteContent);
  }
}
