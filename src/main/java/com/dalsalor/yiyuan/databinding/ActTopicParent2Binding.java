/*
 * Declares the data binding for the act_topic_parent2 layout. It holds three bindable booleans set
 * through abstract setters, final references to the layout's views and its two included bindings,
 * and inflate helpers. The implementing subclass provides the setters and decides which view each
 * boolean drives. This class only holds the values and the view references, so the fields and
 * constructor parameters must stay in step with the subclass's slot casts.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActTopicParent2Binding extends ViewDataBinding {
    /**
     * These are backing values for the abstract setters. The subclass's setters write them, set a
     * dirty bit and then request a rebind.
     */
    @Bindable
    public boolean mShowBottom;
    @Bindable
    public boolean mShowTop;
    @Bindable
    public boolean mShowMore;

    public abstract void setShowBottom(boolean value);

    public abstract void setShowTop(boolean value);

    public abstract void setShowMore(boolean value);

    @NonNull
    public final androidx.cardview.widget.CardView cardBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvAgreeNum;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvMessageNum;
    @NonNull
    public final TextView tvMoreTip;
    @NonNull
    public final View viewMoreBg;
    @NonNull
    public final ImageView ivShape;
    @NonNull
    public final ItemGameTopicHeaderBinding itemTopicHeader;
    @NonNull
    public final ItemGameTopicBinding itemTopic;

    public ActTopicParent2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                     com.google.android.material.appbar.AppBarLayout appbar, androidx.cardview.widget.CardView cardBottom, androidx.constraintlayout.widget.ConstraintLayout clBottom, androidx.constraintlayout.widget.ConstraintLayout clRoot, com.dalsalor.yiyuan.databinding.ItemGameTopicBinding itemTopic, com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding itemTopicHeader, ImageView ivAgree, ImageView ivMessage, ImageView ivOpen,
                                     ImageView ivMore, RecyclerView rvContent, RecyclerView rvTab, TitleLayout titleLayout, TextView tvAgreeNum, TextView tvHint, TextView tvMessageNum, TextView tvMoreTip, View viewMoreBg, ImageView ivShape) {
        // _localFieldCount sets how many observable fields this binding can watch with listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBottom = cardBottom;
        this.clRoot = clRoot;
        this.itemTopic = itemTopic;
        // setContainedBinding records this binding as the one containing each include, so the
        // include is handled as its child.
        setContainedBinding(this.itemTopic);
        this.itemTopicHeader = itemTopicHeader;
        setContainedBinding(this.itemTopicHeader);
        this.ivAgree = ivAgree;
        this.ivMessage = ivMessage;
        this.ivOpen = ivOpen;
        this.ivMore = ivMore;
        this.rvContent = rvContent;
        this.rvTab = rvTab;
        this.titleLayout = titleLayout;
        this.tvAgreeNum = tvAgreeNum;
        this.tvHint = tvHint;
        this.tvMessageNum = tvMessageNum;
        this.tvMoreTip = tvMoreTip;
        this.viewMoreBg = viewMoreBg;
        this.ivShape = ivShape;
    }

    @NonNull
    public static ActTopicParent2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActTopicParent2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates act_topic_parent2 and returns the binding made for it, cast to
        // this type.
        return ViewDataBinding.<ActTopicParent2Binding>inflateInternal(inflater, R.layout.act_topic_parent2, null, false, component);
    }
}
