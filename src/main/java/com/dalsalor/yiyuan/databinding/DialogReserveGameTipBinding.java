package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * 预约游戏提示弹框Binding类
 * <p>
 * 该数据绑定类用于关联 {@code R.layout.dialog_reserve_game_tip} 布局文件，
 * 提供预约游戏提示弹框的视图绑定功能。根据绑定的布尔属性切换各视图的显示与隐藏。
 * </p>
 *
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class DialogReserveGameTipBinding extends ViewDataBinding {

    /***************************** 视图 ****************************/

    /**
     * 关闭图标
     */
    @NonNull
    public final ImageView closeImage;
    /**
     * Visible only while showDetail is false, so it is always in the opposite state to detailIcon
     * and detailLabel.
     */
    @NonNull
    public final TextView detailText;
    /**
     * Visible only while ready is false, so it is always in the opposite state to readyIcon and
     * readyLabel.
     */
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView detailLabel;
    /**
     * Visible only while hintVisible is false, and it moves together with hintLabel.
     */
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView hintLabel;
    /**
     * Visible exactly while reserved is true, together with reservedLabel and reservedBadge.
     */
    @NonNull
    public final TextView reservedText;
    @NonNull
    public final TextView reservedLabel;
    @NonNull
    public final TextView detailIcon;
    @NonNull
    public final TextView reservedBadge;
    /**
     * Visible exactly while ready is true, together with readyLabel.
     */
    @NonNull
    public final TextView readyIcon;
    @NonNull
    public final TextView readyLabel;

    /**
     * True shows readyIcon and readyLabel and hides tipText. False does the reverse.
     */
    @Bindable
    public boolean ready;
    @Bindable
    public boolean reserved;
    @Bindable
    public boolean showDetail;

    /**
     * True hides hintText and hintLabel, and false shows them. The visible state is the inverse of
     * the flag.
     */
    @Bindable
    public boolean hintVisible;

    /**
     * 构造函数，用于创建 DialogReserveGameTipBinding 实例。
     *
     * @param bindingComponent 数据绑定组件，可为 null。
     * @param root             根视图。
     * @param localFieldCount  字段数量。
     * @param closeImage       关闭图标。
     * @param titleText        标题文本（title）。
     * @param content3Text     tv_content_3 文本。
     * @param content4Text     tv_content_4 文本。
     * @param messageText      tv_message 文本。
     * @param wechatText       tv_wechat 文本。
     */
    public DialogReserveGameTipBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImage, TextView titleText, TextView detailText, TextView tipText, TextView detailLabel, TextView hintText, TextView hintLabel, TextView content3Text, TextView content4Text, TextView reservedText, TextView messageText, TextView reservedLabel, TextView detailIcon, TextView reservedBadge, TextView wechatText, TextView readyIcon, TextView readyLabel) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.detailText = detailText;
        this.tipText = tipText;
        this.detailLabel = detailLabel;
        this.hintText = hintText;
        this.hintLabel = hintLabel;
        this.reservedText = reservedText;
        this.reservedLabel = reservedLabel;
        this.detailIcon = detailIcon;
        this.reservedBadge = reservedBadge;
        this.readyIcon = readyIcon;
        this.readyLabel = readyLabel;
    }

    /**
     * 使用默认的数据绑定组件加载布局并进行视图绑定。
     *
     * @param inflater LayoutInflater，用于加载布局。
     * @return 返回绑定后的 DialogReserveGameTipBinding 实例。
     */
    @NonNull
    public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered through DataBindingUtil. If none is registered, it
        // passes null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定的数据绑定组件加载布局并进行视图绑定。
     *
     * @param inflater         LayoutInflater，用于加载布局。
     * @param bindingComponent 数据绑定组件，可为 null。
     * @return 返回绑定后的 DialogReserveGameTipBinding 实例。
     */
    @NonNull
    @Deprecated
    public static DialogReserveGameTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is inflated with no parent and is not attached, so the caller must add
        // binding.getRoot() to a window or container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reserve_game_tip, null, false, bindingComponent);
    }

    /**
     * 设置 ready 属性。
     *
     * @param ready ready 属性值。
     */
    public abstract void setReady(boolean ready);

    /**
     * 设置 reserved 属性。
     *
     * @param reserved reserved 属性值。
     */
    public abstract void setReserved(boolean reserved);

    /**
     * 设置 showDetail 属性。
     *
     * @param showDetail showDetail 属性值。
     */
    public abstract void setShowDetail(boolean showDetail);

    /**
     * 设置 hintVisible 属性。
     *
     * @param hintVisible hintVisible 属性值。
     */
    public abstract void setHintVisible(boolean hintVisible);
}
