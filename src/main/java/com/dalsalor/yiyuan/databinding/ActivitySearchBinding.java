/*
 * Declares the data-binding base for the activity_search layout. It holds two ImageViews, the
 * search EditText, a TextView, a hot-search row with a MarqueeView, a FragmentContainerView, a
 * SmartRefreshLayout and one included recommendation binding. It declares no bindable variables;
 * inflateInternal builds the concrete binding, and both inflate overloads create it with no parent
 * and do not attach it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.welvezo.youxiaofugdtyz01.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * 搜索界面
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backicon;

  @NonNull
  public final LayoutSearchRecommSameTypeGameBinding recommendInclude;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout hotSearch;

  @NonNull
  public final MarqueeView hotMarquee;

  @NonNull
  public final EditText search;

  @NonNull
  public final FragmentContainerView searchResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount counts observed sub-bindings; recommendInclude is the only include here.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backicon, LayoutSearchRecommSameTypeGameBinding recommendInclude, ImageView delete,
      LinearLayout hotSearch, MarqueeView hotMarquee, EditText search,
      FragmentContainerView searchResult, SmartRefreshLayout refreshLayout,
      TextView tvSearch) {
    // The base class keeps the component and root and sizes its change tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.backicon = backicon;
    this.recommendInclude = recommendInclude;
    // Registering recommendInclude as contained lets it be bound together with this binding.
    setContainedBinding(this.recommendInclude);
    this.delete = delete;
    this.hotSearch = hotSearch;
    this.hotMarquee = hotMarquee;
    this.search = search;
    this.searchResult = searchResult;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the root to a parent
    // itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
