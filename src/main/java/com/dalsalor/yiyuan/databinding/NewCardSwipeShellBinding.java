/*
 * Declares the binding surface for a swipe card shell. It holds a cover image and a swipe list
 * view taken from the inflated layout, plus a bindable recommend bean whose setter a concrete
 * subclass implements. Both inflate paths end in ViewDataBinding.inflateInternal with the
 * new_card_swipe_shell layout, and the shorter one uses DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.custom.swipeview.NewSwipeRecycleView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class NewCardSwipeShellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final NewSwipeRecycleView swipeList;

  /**
   * Assign through setRecommend, because a direct write to this public field marks nothing dirty.
   */
  @Bindable
  public RecommendResultBean recommend;

  /**
   * The llNewCardTitleTv argument is accepted but not kept; only cover and swipeList become
   * fields.
   */
  public NewCardSwipeShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNewCardTitleTv, ImageView cover, NewSwipeRecycleView swipeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.swipeList = swipeList;
  }

  public abstract void setRecommend(@Nullable RecommendResultBean recommend);

  @NonNull
  public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCardSwipeShellBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewCardSwipeShellBinding>inflateInternal(inflater, R.layout.new_card_swipe_shell, parent, attachToParent, component);
  }
}
