package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.lifecycle.LifecycleOwner;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemPersonalArticleBinding extends ViewDataBinding {
  @NonNull
  public final View gap;

  @NonNull
  public final ItemPersonalCommunityBaseLayoutBinding communityBaseBinding;

  protected ItemPersonalArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gap,
      ItemPersonalCommunityBaseLayoutBinding communityBaseBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gap = gap;
    this.communityBaseBinding = communityBaseBinding;
    setContainedBinding(this.communityBaseBinding);
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalArticleBinding>inflateInternal(inflater, R.layout.item_personal_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalArticleBinding>inflateInternal(inflater, R.layout.item_personal_article, null, false, component);
  }

  public static ItemPersonalArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalArticleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalArticleBinding)bind(component, view, R.layout.item_personal_article);
  }
}
