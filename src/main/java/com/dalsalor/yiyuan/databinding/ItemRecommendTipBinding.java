/*
 * Abstract binding for the item_recommend_tip layout with no bound variables; both inflate methods
 * go through inflateInternal with DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendTipBinding extends ViewDataBinding {
  public ItemRecommendTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recommendIcon, TextView recommendName) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @androidx.annotation.NonNull
  public static ItemRecommendTipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return androidx.databinding.ViewDataBinding.<ItemRecommendTipBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_recommend_tip, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemRecommendTipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With a null parent and false, the view comes back unattached, and its XML layout parameters
    // are not resolved against any parent.
    return androidx.databinding.ViewDataBinding.<ItemRecommendTipBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_recommend_tip, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
