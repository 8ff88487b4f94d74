/*
 * Declares the views and two bindable flags for a search results layout. The layout nests two
 * included bindings, a hot-list body and a no-more footer, next to a content layout, a recycler
 * view and an empty-state text. Both included bindings are registered as children in the
 * constructor, and subclasses implement the two setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutSearchRecommSameTypeGameBinding extends ViewDataBinding {

  @NonNull
  public final LayoutSearchHotSameBodyBinding hotSameBody;

  @NonNull
  public final LayoutNoMoreSearchBottomBinding noMoreBottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public boolean mShowHotList;

  @Bindable
  public boolean mShowContent;

  public LayoutSearchRecommSameTypeGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchHotSameBodyBinding hotSameBody,
      LayoutNoMoreSearchBottomBinding noMoreBottom, LinearLayout contentLayout,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSameBody = hotSameBody;
    // Registers the hot-list binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.hotSameBody);
    this.noMoreBottom = noMoreBottom;
    // Registers the footer binding as a child in the same way.
    setContainedBinding(this.noMoreBottom);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setShowHotList(boolean ShowHotList);

  public abstract void setShowContent(boolean ShowContent);

  @androidx.annotation.NonNull
  public static LayoutSearchRecommSameTypeGameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default component together with the caller's parent and attach choice.
    return androidx.databinding.ViewDataBinding.<LayoutSearchRecommSameTypeGameBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_search_recomm_same_type_game, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutSearchRecommSameTypeGameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root.
    return androidx.databinding.ViewDataBinding.<LayoutSearchRecommSameTypeGameBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.layout_search_recomm_same_type_game, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
