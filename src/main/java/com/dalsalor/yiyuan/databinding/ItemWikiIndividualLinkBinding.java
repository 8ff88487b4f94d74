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

public abstract class ItemWikiIndividualLinkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linkLayout;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.view.View lineView;

  @Bindable
  protected String mIcon;

  @Bindable
  protected CharSequence mContent;

  @Bindable
  protected Boolean mShowLine;

  protected ItemWikiIndividualLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linkLayout, android.widget.ImageView iconImage,
      android.widget.TextView contentText, android.view.View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkLayout = linkLayout;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.lineView = lineView;
  }

  public abstract void setIcon(@Nullable String icon);

  @Nullable
  public String getIcon() {
    return mIcon;
  }

  public abstract void setContent(@Nullable CharSequence content);

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  public abstract void setShowLine(@Nullable Boolean showLine);

  @Nullable
  public Boolean getShowLine() {
    return mShowLine;
  }

  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWikiIndividualLinkBinding>inflateInternal(inflater, R.layout.item_wiki_individual_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWikiIndividualLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWikiIndividualLinkBinding>inflateInternal(inflater, R.layout.item_wiki_individual_link, null, false, component);
  }

  public static ItemWikiIndividualLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWikiIndividualLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWikiIndividualLinkBinding)bind(component, view, R.layout.item_wiki_individual_link);
  }
}
