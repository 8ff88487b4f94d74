/*
 * Holds the views of item_chat_activity_red_packet as public final fields and opens the layout
 * through two static inflate methods. Creation runs through ViewDataBinding.inflateInternal, which
 * builds the subclass instance. That subclass locates the views and forwards them by position to
 * the constructor here, which copies them into fields. The class declares no bindable variables,
 * so callers set view contents directly through the fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemChatActivityRedPacketBinding extends ViewDataBinding {
    /**
     * Receives the constructor's rootLayout parameter, which the subclass fills from slot 0, the
     * layout root.
     */
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout layoutDescribe;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final LinearLayout layoutProgressDescribe;
    @NonNull
    public final TextView receiveDayText;
    @NonNull
    public final TextView receiveHoursText;
    @NonNull
    public final TextView receiveMinuteText;
    @NonNull
    public final TextView tvRedPacketSource;
    @NonNull
    public final TextView reserveHeaderText;
    @NonNull
    public final TextView reserveProgressText;
    @NonNull
    public final LinearLayout layoutTimeDescribe;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RoundImageView ivUserCover;

    /**
     * Several parameter names differ from their fields: rootLayout goes to itemLayout, sourceText
     * to tvRedPacketSource and describeLayout to layoutDescribe. The field declarations are in a
     * different order again. Callers must match this parameter order exactly, since every view
     * type repeats and a swapped argument still compiles.
     */
    public ItemChatActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout rootLayout, ImageView iconImage, RoundImageView userCoverImage, FrameLayout contentLayout, FrameLayout describeLayout,
                                            LinearLayout progressDescribeLayout, LinearLayout timeDescribeLayout, TextView actionText, TextView receiveDayText, TextView receiveHoursText, TextView receiveMinuteText,
                                            TextView sourceText, TextView reserveHeaderText, TextView reserveProgressText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = rootLayout;
        this.ivIcon = iconImage;
        this.ivUserCover = userCoverImage;
        this.contentLayout = contentLayout;
        this.layoutDescribe = describeLayout;
        this.layoutProgressDescribe = progressDescribeLayout;
        this.layoutTimeDescribe = timeDescribeLayout;
        this.tvAction = actionText;
        this.receiveDayText = receiveDayText;
        this.receiveHoursText = receiveHoursText;
        this.receiveMinuteText = receiveMinuteText;
        this.tvRedPacketSource = sourceText;
        this.reserveHeaderText = reserveHeaderText;
        this.reserveProgressText = reserveProgressText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // both entry points share one inflateInternal path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning. The generic argument types the
        // result as this binding class.
        return ViewDataBinding.<ItemChatActivityRedPacketBinding>inflateInternal(inflater, R.layout.item_chat_activity_red_packet, root, attachToRoot, component);
    }

}
