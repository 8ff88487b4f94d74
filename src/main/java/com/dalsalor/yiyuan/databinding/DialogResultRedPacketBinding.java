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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * 红包结果弹框 Binding 类
 *
 * 此类为 DataBinding 类，用于处理红包结果弹出框的布局绑定。
 * 与布局文件 R.layout.dialog_result_red_packet 相绑定，管理其相关的 UI 组件和数据。
 */
public abstract class DialogResultRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView openButton;


    /***************************** 视图 ****************************/

    /**
     * 卡片布局，showSend 为 false 时显示
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    /**
     * 关闭按钮
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * 红包图标
     */
    @NonNull
    public final RoundImageView iconImage;
    /**
     * 红包发送说明
     */
    @NonNull
    public final TextView sendDescText;
    /**
     * 数量文本
     */
    @NonNull
    public final TextView numberText;
    /**
     * 描述文本（tv_req_des）
     */
    @NonNull
    public final TextView reqDesText;
    /**
     * showSend 为 true 时显示的文本
     */
    @NonNull
    public final TextView sendHintText;
    // variables
    /**
     * 红包领取结果
     */
    @Bindable
    public com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean result;
    /**
     * 红包信息
     */
    @Bindable
    public RedEnvelopeBean envelope;
    /**
     * 切换 sendHintText 与 cardLayout 的显示
     */

    @Bindable
    public boolean showSend;

    /**
     * 构造方法，用于初始化此类的实例。
     *
     * @param _bindingComponent 数据绑定组件
     * @param _root 根视图
     * @param _localFieldCount 字段数量
     * @param cardLayout 卡片布局
     * @param clGroup 组合布局
     * @param closeButton 关闭按钮
     * @param iconImage 红包图标
     * @param sendDescText 红包发送说明
     * @param numberText 数量文本
     * @param reqDesText 描述文本
     * @param sendHintText showSend 为 true 时显示的文本
     */
    public DialogResultRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cardLayout, androidx.constraintlayout.widget.ConstraintLayout clGroup, ImageView closeButton, RoundImageView iconImage, TextView sendDescText, TextView numberText, TextView reqDesText, TextView sendHintText,
      android.widget.TextView openButton) {
        // clGroup is passed in for the layout but is not exposed as a field of this class.
        super(_bindingComponent, _root, _localFieldCount);
    this.openButton = openButton;
        this.cardLayout = cardLayout;
        this.closeButton = closeButton;
        // Loaded from envelope.getIcon(). The load also runs when envelope is null.
        this.iconImage = iconImage;
        // Text comes from envelope.getSendDec().
        this.sendDescText = sendDescText;
        // Shows result.getNum() as text and is visible only while result.showScoreOrCoin() is
        // true.
        this.numberText = numberText;
        this.reqDesText = reqDesText;
        this.sendHintText = sendHintText;
    }

    /**
     * 提供 LayoutInflater 以将布局文件与此类绑定。
     *
     * @param inflater LayoutInflater 实例
     * @return 返回 DialogResultRedPacketBinding 实例
     */
    @NonNull
    public static DialogResultRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil. If none is registered, it passes null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 提供 LayoutInflater 以将布局文件与此类绑定。
     *
     * @param inflater LayoutInflater 实例
     * @param _bindingComponent 数据绑定组件
     * @return 返回 DialogResultRedPacketBinding 实例
     */
    @NonNull
    @Deprecated
    public static DialogResultRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates detached, with no parent. The caller must attach the returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_result_red_packet, null, false, _bindingComponent);
    }

    /**
     * 设置 result 属性。
     *
     * @param Result 红包领取结果
     */
    public abstract void setResult(@Nullable com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean Result);

    /**
     * 设置 envelope 属性。用来保存红包信息
     *
     * @param Envelope 红包信息
     */
    public abstract void setEnvelope(@Nullable RedEnvelopeBean Envelope);

    /**
     * 设置 showSend 属性。
     *
     * @param ShowSend showSend 属性值
     */
    public abstract void setShowSend(boolean ShowSend);
}
