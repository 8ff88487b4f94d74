/*
 * Declares the binding for the community banner item: it holds the bindable banner URL that the
 * concrete subclass loads into its image view. It inflates the item_community_banner layout
 * through the data binding runtime.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCommunityBannerBinding extends ViewDataBinding {
  /**
   * Written only by setBannerUrl in the subclass, which also marks the URL dirty and schedules a
   * rebind.
   */
  @Bindable
  public String mBannerUrl;

  public ItemCommunityBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBannerUrl(@Nullable String bannerUrl);

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemCommunityBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_banner, root, attachToRoot, component);
  }
}
