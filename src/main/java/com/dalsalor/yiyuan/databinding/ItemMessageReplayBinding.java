/*
 * Declares the typed, abstract face of a data binding for a message reply list item. It holds the
 * views from the item_message_replay layout as final fields, plus four bindable variables: the
 * reply data, a reply-mode flag, a VIP flag and a click handler. Callers create it through
 * inflate, which goes through ViewDataBinding.inflateInternal and returns the
 * ItemMessageReplayBindingImpl subclass. The setters are implemented in that subclass, where each
 * one records a dirty bit and schedules a rebind, so the views change on the next binding pass
 * rather than at once.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.welvezo.youxiaofugdtyz01.R;

import app.base.common.ui.message.reply.handler.ItemClickHandler;

public abstract class ItemMessageReplayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final RoundImageView avatarView;
    @NonNull
    public final UserTitleRecycleView userTitleRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView replyIconView;
    @NonNull
    public final ImageView vIconView;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final TextView tvAgreeNum;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView replyButton;
    @NonNull
    public final TextView replyCountView;
    @NonNull
    public final TextView topTagView;
    @NonNull
    public final View splitView;
    @NonNull
    public final View topView;
    /**
     * Bindable variables are read only during a binding pass. Write them through the setters,
     * because assigning a field directly marks nothing dirty and leaves the views showing old
     * values.
     */
    @Bindable
    public MessageReplayBean.Data mData;
    @Bindable
    public boolean mReplyMode;
    @Bindable
    public ItemClickHandler mClickHandler;
    @Bindable
    public boolean mVipFlag;

    /**
     * Receives views that the subclass has already located, in the fixed order the subclass passes
     * them. The int counts the observable fields the binding watches, and the subclass passes
     * zero. Several parameter names differ from the fields they fill, such as like_count going
     * into tvAgreeNum and nickname going into nicknameView.
     */
    public ItemMessageReplayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, EmptyView emptyView, ImageView agreeIcon, RoundImageView avatarView, RecyclerView recyclerView, ImageView replyIconView, ImageView vIconView, LinearLayout headLayout, LinearLayout optionsLayout, ConstraintLayout constraintLayout, UserTitleRecycleView userTitleRecyclerView, Space space, TextView like_count, TextView replyButton, TextView topTagView, TextView replyCount, TextView nickname, TextView createTime, View topView, View splitView, android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.headLayout = headLayout;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.ivAgree = agreeIcon;
        this.avatarView = avatarView;
        this.userTitleRecyclerView = userTitleRecyclerView;
        this.recyclerView = recyclerView;
        this.replyIconView = replyIconView;
        this.vIconView = vIconView;
        this.optionsLayout = optionsLayout;
        this.createTimeView = createTime;
        this.tvAgreeNum = like_count;
        this.nicknameView = nickname;
        this.replyButton = replyButton;
        this.replyCountView = replyCount;
        this.topTagView = topTagView;
        this.splitView = splitView;
        this.topView = topView;
    }

    /**
     * Uses whichever default binding component DataBindingUtil currently holds.
     */
    @NonNull
    public static ItemMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_message_replay and casts the result; the cast holds only while that layout's
     * generated binding is this class. When attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    @Deprecated
    public static ItemMessageReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageReplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_replay, root, attachToRoot, component);
    }

    /**
     * Each setter stores its value, flags it dirty and requests a rebind. With null data, the next
     * pass passes null text and image values and false visibility to every data-driven view.
     */
    public abstract void setData(@Nullable MessageReplayBean.Data data);

    public abstract void setReplyMode(boolean replyMode);

    public abstract void setClickHandler(@Nullable ItemClickHandler clickHandler);

    public abstract void setVipFlag(boolean vipFlag);
}
