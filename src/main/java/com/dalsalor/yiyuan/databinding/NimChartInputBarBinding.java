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
import androidx.legacy.widget.Space;

import com.dalsalor.yiyuan.main.chat.model.ChartInputModel;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;

/**
 * 消息输入
 */
public abstract class NimChartInputBarBinding extends ViewDataBinding {

    /**
     * Set through setViewModel and setInputModel in the implementation.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;

    @Bindable
    public ChartInputModel.SendListener mInputModel;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout inputBarRoot;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView recordText;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final FrameLayout emojiButtonContainer;

    @NonNull
    public final View recordArea;

    @NonNull
    public final View panelArea;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final TextView sendText;

    /**
     * Arguments are mapped to fields under other names: chartTitle becomes titleText,
     * sendOrMoreIvBtn becomes moreButton, and sendButton and sendText keep their names. When
     * passing views here, the argument order matters, not the field names.
     */
    public NimChartInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton, TextView chartTitle, ConstraintLayout content, ConstraintLayout inputBarRoot
            , EditText messageInput, FrameLayout emojiButtonContainer, FrameLayout buttonContainer
            , ImageView emojiButton, ImageView sendOrMoreIvBtn, ImageView sendButton
            , ImageView extraButton, Space leftSpace, Space rightSpace, TextView sendText, TextView hintText
            , TextView countText, TextView recordText,  View topDivider,View bottomDivider,
                                         View contentBreakLine, View recordArea, View panelArea) {
        // All view fields are final and non-null, so every mapped view must be passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton=backButton;
        this.buttonContainer = buttonContainer;
        this.hintText = hintText;
        this.inputBarRoot = inputBarRoot;
        this.countText = countText;
        this.messageInput = messageInput;
        this.bottomDivider = bottomDivider;
        this.recordText = recordText;
        this.emojiButton = emojiButton;
        this.emojiButtonContainer = emojiButtonContainer;
        this.recordArea = recordArea;
        this.panelArea = panelArea;
        this.titleText=chartTitle;
        // moreButton holds the sendOrMoreIvBtn argument, not extraButton.
        this.moreButton = sendOrMoreIvBtn;
        this.sendButton = sendButton;
        this.sendText = sendText;
        this.topDivider=topDivider;
    }

    public abstract void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel);

    /**
     * Takes the SendListener type, not ChartInputModel itself.
     */
    public abstract void setInputModel(@Nullable com.dalsalor.yiyuan.main.chat.model.ChartInputModel.SendListener inputModel);

}
