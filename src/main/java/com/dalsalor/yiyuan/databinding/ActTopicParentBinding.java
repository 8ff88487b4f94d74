/*
 * Declares a data binding for the act_topic_parent layout. It has four bindable boolean fields and
 * two bindable float fields, declared with no setters in this class. It keeps five view references
 * and the itemTopicTop include as final fields. Two inflate helpers create it through the default
 * binding component: one may attach to a given root, the other uses no parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;

public abstract class ActTopicParentBinding extends ViewDataBinding {
    @Bindable
    public boolean mIsFolded;
    @Bindable
    public boolean mIsExpanded;
    @Bindable
    public float mScrollProgress;
    @Bindable
    public boolean mIsTopVisible;
    @Bindable
    public float mAlpha;
    @Bindable
    public boolean mShowTop;

    @NonNull
    public final FrameLayout flTop;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBtnMore;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ItemGameTopicTopBinding itemTopicTop;

    public ActTopicParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardIcon, ConstraintLayout clRoot, FrameLayout flTop, ImageView ivBack, ImageView ivBg, ImageView ivBtnCustomer, ImageView ivBtnMore, ImageView ivHead,
        RecyclerView rvList, View viewDivider, TitleLayout viewTopBar, com.dalsalor.yiyuan.databinding.ItemGameTopicTopBinding itemTopicTop,
        TextView tvBtnGame, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTop = flTop;
        this.ivBg = ivBg;
        this.ivBtnMore = ivBtnMore;
        this.ivHead = ivHead;
        this.viewDivider = viewDivider;
        this.itemTopicTop = itemTopicTop;
        // The include is registered as contained by this binding, so it is handled as this
        // binding's child.
        setContainedBinding(this.itemTopicTop);
    }

  @androidx.annotation.NonNull
  public static ActTopicParentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates act_topic_parent into root when attachToRoot is true, using the default binding
    // component.
    return androidx.databinding.ViewDataBinding.<ActTopicParentBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.act_topic_parent, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActTopicParentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return androidx.databinding.ViewDataBinding.<ActTopicParentBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.act_topic_parent, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
