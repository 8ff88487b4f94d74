/*
 * The abstract binding for a collected wiki item. It keeps the root container, tag RecyclerView,
 * title text and divider, plus the bound PersonalWikiCollectBean, and inflates
 * R.layout.item_personal_wiki_collect_layout. A subclass implements setWikiCollectBean and the
 * view updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemPersonalWikiCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The implementation's executeBindings does not touch this list.
   */
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * The last bean passed in. When it is null, the implementation sets null texts and passes true
   * to both visibility calls.
   */
  @Bindable
  public PersonalWikiCollectBean mWikiCollectBean;

  public ItemPersonalWikiCollectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, LinearLayout clWikiContentRoot,
      RecyclerView tagList, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tagList = tagList;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public abstract void setWikiCollectBean(@Nullable PersonalWikiCollectBean wikiCollectBean);

  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalWikiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for
    // item_personal_wiki_collect_layout.
    return (ItemPersonalWikiCollectLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_personal_wiki_collect_layout, root, attachToRoot, component);
  }
}
