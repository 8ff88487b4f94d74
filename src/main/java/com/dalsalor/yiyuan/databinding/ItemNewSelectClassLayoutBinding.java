/*
 * Declares the data-binding holder for a category game list item. It stores the layout's child
 * views and four bindable variables that a generated subclass reads when it rebinds: a checked
 * flag, an expanded state, the game bean and a listener exposed as viewModel. The two inflate
 * overloads create the layout through the data binding runtime using the default binding
 * component. One attaches to an optional parent and the other always builds a detached view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemNewSelectClassLayoutBinding extends ViewDataBinding {
    @NonNull
    public final OrderLayout orderLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundImageView roundIcon;
    @NonNull
    public final ImageView markIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout normalLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final AlwaysMarqueeTextView nameText;
    @NonNull
    public final TextView subText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView tagText;
    /**
     * Boxed, so unlike mExpanded it stays null until a value is set.
     */
    @Bindable
    public Boolean mCheckedFlag;
    /**
     * Primitive, so it reads false before any value is set.
     */
    @Bindable
    public boolean mExpanded;
    @Bindable
    public CategoryGameBean mGame;
    @Bindable
    public SdkIntListener mViewModel;

    /**
     * The parameters follow the order in which the subclass pulls views from its mapped array. i
     * is the observed-field count passed to ViewDataBinding.
     */
    public ItemNewSelectClassLayoutBinding(Object obj, View view, int i, OrderLayout orderLayout2, ImageView imageView, RoundImageView roundImageView, ImageView imageView2, LinearLayout linearLayout, ConstraintLayout constraintLayout, View view2, TextView textView, QualityGameLabel qualityGameLabel, View view3, AlwaysMarqueeTextView alwaysMarqueeTextView, TextView textView2, TextView textView3, TextView textView4, View view4) {
        super(obj, view, i);
        this.orderLayout = orderLayout2;
        this.iconImage = imageView;
        this.roundIcon = roundImageView;
        this.markIcon = imageView2;
        this.contentLayout = constraintLayout;
        this.normalLayout = linearLayout;
        this.labelText = textView;
        this.qualityLabel = qualityGameLabel;
        this.divider = view3;
        this.nameText = alwaysMarqueeTextView;
        this.subText = textView2;
        this.countText = textView3;
        this.tagText = textView4;
    }

  @androidx.annotation.NonNull
  public static ItemNewSelectClassLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    // attachToRoot only takes effect with a non-null root.
    return androidx.databinding.ViewDataBinding.<ItemNewSelectClassLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_new_select_class_layout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemNewSelectClassLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Passing null and false yields a view with no parent, so its root gets no layout params
    // generated from a parent container.
    return androidx.databinding.ViewDataBinding.<ItemNewSelectClassLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_new_select_class_layout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
