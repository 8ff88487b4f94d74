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
 * 648礼包结果弹框Binding类
 * <p>
 * 该数据绑定类用于关联 {@code R.layout.dialog_result_648_gift} 布局文件，
 * 提供648礼包结果弹框的视图绑定功能。布局文件主要包含关闭按钮、
 * 码展示文本、内容描述、领取按钮、确认按钮、提示文本以及
 * 视觉分割线组件。通过两个布尔属性共同控制一个区域的显示隐藏。
 * </p>
 *
 * @see androidx.databinding.ViewDataBinding
 */
public abstract class DialogResult648GiftBinding extends ViewDataBinding {

    /***************************** 视图 ****************************/

    /**
     * 弹框关闭按钮
     */
    @NonNull
    public final ImageView closeImage;
    /**
     * 码展示文本（tv_code）
     */
    @NonNull
    public final TextView codeText;
    /**
     * 内容描述文本（tv_content）
     */
    @NonNull
    public final TextView contentText;
    /**
     * 确认按钮（tv_ok）
     */
    @NonNull
    public final TextView okText;
    /**
     * 提示文本（tv_tip）
     */
    @NonNull
    public final TextView tipText;
    // variables
    /**
     * 与 tipShown 同为 true 时显示区域
     */
    @Bindable
    public boolean codeShown;
    /**
     * 与 codeShown 同为 true 时显示区域
     */

    @Bindable
    public boolean tipShown;

    /**
     * 构造函数，用于创建 DialogResult648GiftBinding 实例。
     *
     * @param bindingComponent 数据绑定组件，可为 null。
     * @param root             根视图。
     * @param localFieldCount  字段数量。
     * @param cl               约束布局。
     * @param closeImage       关闭图标。
     * @param codeText         码文本。
     * @param contentText      内容文本。
     * @param getText          领取按钮。
     * @param okText           确认按钮。
     * @param tipText          提示文本。
     * @param lineView         视觉分割线。
     */
    public DialogResult648GiftBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cl, ImageView closeImage, TextView codeText, TextView contentText, TextView getText, TextView okText, TextView tipText, View lineView) {
        // Only closeImage, codeText, contentText, okText and tipText are kept as fields. The other
        // views are reachable only through the layout itself.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.codeText = codeText;
        this.contentText = contentText;
        this.okText = okText;
        this.tipText = tipText;
    }

    /**
     * 使用默认的数据绑定组件加载布局并进行视图绑定。
     *
     * @param inflater LayoutInflater，用于加载布局。
     * @return 返回绑定后的 DialogResult648GiftBinding 实例。
     */
    @NonNull
    public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil. If none is registered, it passes null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用指定的数据绑定组件加载布局并进行视图绑定。
     *
     * @param inflater         LayoutInflater，用于加载布局。
     * @param bindingComponent 数据绑定组件，可为 null。
     * @return 返回绑定后的 DialogResult648GiftBinding 实例。
     */
    @NonNull
    @Deprecated
    public static DialogResult648GiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching. The caller is responsible for placing
        // the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_result_648_gift, null, false, bindingComponent);
    }

    /**
     * 设置 codeShown 属性。
     *
     * @param codeShown codeShown 属性值。
     */
    public abstract void setCodeShown(boolean codeShown);

    /**
     * 设置 tipShown 属性。
     *
     * @param tipShown tipShown 属性值。
     */
    public abstract void setTipShown(boolean tipShown);
}
