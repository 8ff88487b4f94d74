/*
 * Declares the binding for the article image item: it keeps the image view and its LinearLayout
 * container and holds the bindable image URL that the concrete subclass binds. It inflates the
 * item_community_article_img layout into that subclass through the data binding runtime.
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

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCommunityArticleImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Set only through setImageUrl in the subclass, which also marks the URL dirty and schedules the
   * image load.
   */
  @Bindable
  public String mImageUrl;

  public ItemCommunityArticleImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llContainer = llContainer;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Delegates to the four-argument form with the app-wide default binding component.
   */
  @NonNull
  public static ItemCommunityArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemCommunityArticleImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_article_img, root, attachToRoot, component);
  }
}
