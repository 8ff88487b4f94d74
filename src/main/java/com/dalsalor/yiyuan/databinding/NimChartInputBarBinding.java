/*
 * Declares the views of the chat input bar layout as public final fields, along with two bindable
 * values: a view model and a send listener. The constructor stores each view it is given in its
 * field. The two static inflate methods build an instance from the nim_chart_input_bar layout with
 * the default binding component. Subclasses must implement the two abstract setters for the
 * bindable values.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;

/**
 * 消息输入
 */
public abstract class NimChartInputBarBinding extends ViewDataBinding {

    /**
     * Set through setVm and setSendListener in the implementation.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;

    /**
     * A bindable field of type ChartInputModel.SendListener that starts as null, so any code
     * reading it must allow for no listener.
     */
    @Bindable
    public ChartInputModel.SendListener mInputModel;

    @NonNull
    public final ConstraintLayout clReply;

    @NonNull
    public final TextView tvLocked;

    @NonNull
    public final ImageView ivSilenced;

    @NonNull
    public final View unreadNotice;

    @NonNull
    public final ImageView ivReplyImage;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final View inputDivider;

    @NonNull
    public final FrameLayout sendContainer;

    @NonNull
    public final TextView tvOwnerTip;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final View inputBottomLine;

    @NonNull
    public final TextView tvCite;

    @NonNull
    public final View ivCite;

    @NonNull
    public final TextView tvReplayContent;

    @NonNull
    public final ImageView ivReplayClose;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivFile;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final FrameLayout emojiLayout;

    @NonNull
    public final View viewEmojiRedDot;

    @NonNull
    public final ImageView btnBottomNavigator;

    /**
     * Each view is stored in the field of the same name in the order given, and many share a type
     * (eight ImageView arguments plus several View, TextView and FrameLayout ones). Swapping two
     * of them, such as ivEmoji and ivAdd, still compiles but binds the wrong views.
     * _localFieldCount goes to the base class unchanged.
     */
    public NimChartInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clReply, TextView tvLocked, ImageView ivSilenced, View unreadNotice
            , ImageView ivReplyImage, EditText etContent, FrameLayout inputContainer, View inputDivider
            , FrameLayout sendContainer, TextView tvOwnerTip, TextView tvNickName, View inputBottomLine
            , TextView tvCite, View ivCite, TextView tvReplayContent, ImageView ivReplayClose
            , ImageView ivEmoji, ImageView ivAdd, ImageView ivFile, ImageView ivGame
            , FrameLayout emojiLayout, View viewEmojiRedDot, ImageView btnBottomNavigator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clReply = clReply;
        this.tvLocked = tvLocked;
        this.ivSilenced = ivSilenced;
        this.unreadNotice = unreadNotice;
        this.ivReplyImage = ivReplyImage;
        this.etContent = etContent;
        this.inputContainer = inputContainer;
        this.inputDivider = inputDivider;
        this.sendContainer = sendContainer;
        this.tvOwnerTip = tvOwnerTip;
        this.tvNickName = tvNickName;
        this.inputBottomLine = inputBottomLine;
        this.tvCite = tvCite;
        this.ivCite = ivCite;
        this.tvReplayContent = tvReplayContent;
        this.ivReplayClose = ivReplayClose;
        this.ivEmoji = ivEmoji;
        this.ivAdd = ivAdd;
        this.ivFile = ivFile;
        this.ivGame = ivGame;
        this.emojiLayout = emojiLayout;
        this.viewEmojiRedDot = viewEmojiRedDot;
        this.btnBottomNavigator = btnBottomNavigator;
    }

    /**
     * Abstract setter for the view model; nothing in this class calls it, so the concrete binding
     * provides the storing and any rebind.
     */
    public abstract void setVm(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel);

    /**
     * Abstract setter for the send listener; as with setVm, a subclass decides how the value
     * reaches mInputModel.
     */
    public abstract void setSendListener(@Nullable com.dalsalor.yiyuan.main.chat.model.ChartInputModel.SendListener inputModel);

  @androidx.annotation.NonNull
  public static NimChartInputBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates nim_chart_input_bar into the given parent, attaching it only when attachToRoot is
    // true; the inflated root is reachable through getRoot() on the result.
    return androidx.databinding.ViewDataBinding.<NimChartInputBarBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_input_bar, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static NimChartInputBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Parentless form: inflates with a null parent and attachToRoot false, leaving the caller to
    // add the root view to a container.
    return androidx.databinding.ViewDataBinding.<NimChartInputBarBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.nim_chart_input_bar, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
