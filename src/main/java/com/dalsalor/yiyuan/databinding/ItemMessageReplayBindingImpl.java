/*
 * Implements the message reply item binding. It locates the layout's 22 views once, tracks the
 * four variables in a dirty bit mask, and on each pass recomputes only the view properties whose
 * inputs changed. Setters and invalidateAll set bits and call requestRebind. executeBindings, run
 * later by the data binding runtime, takes and clears the mask under the object lock, reads the
 * data bean, computes derived flags, then pushes text, images and visibility through the binding
 * adapters. Click listeners are built once as ClickDelegate objects carrying a source id. They
 * call _internalCallbackOnClick, which reads the current click handler at click time and forwards
 * a numeric code.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;
import app.base.common.ui.message.reply.handler.ItemClickHandler;

public class ItemMessageReplayBindingImpl extends ItemMessageReplayBinding implements ClickDelegate.ClickCallback {

    /**
     * There are no included layouts. sViewsWithIds gives the bindings-array slot for each view
     * that has an id but no binding expression, so mapBindings can place it; for example,
     * tv_content goes to slot 21.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 21);
        sViewsWithIds.put(R.id.ll_head, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.rv_user_title_to_replay_message, 18);
        sViewsWithIds.put(R.id.iv_list, 19);
        sViewsWithIds.put(R.id.iv_agree, 20);
    }
    // dirty bits: 0x1 data, 0x2 replyMode, 0x4 vipFlag, 0x8 clickHandler, 0x10 rebind all;
    // higher bits record which branch of a conditional expression is needed
    public long mDirtyFlags = -1L;
    /**
     * Kept only by this subclass, from slot 2. Its image and visibility come from the data's frame
     * image fields and vipFlag.
     */
    @NonNull
    public final ImageView frameImageView;
    /**
     * Each listener wraps this binding and a source id, and the id, not the field name, decides
     * the handler code. For instance, mCallback5 carries id 1, is set on rootLayout, and ends as
     * clickHandler.onClick(2).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Finds all 22 views in one walk of the view tree, producing an array indexed by slot that the
     * next constructor unpacks.
     */
    public ItemMessageReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index must match the slot the layout assigned to that view; a wrong index
     * gives a ClassCastException or wires the wrong view to a field.
     */
    public ItemMessageReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.common.view.EmptyView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[18]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the layout tags that mapBindings read to find these views.
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
        this.avatarView.setTag(null);
        this.replyIconView.setTag(null);
        this.vIconView.setTag(null);
        this.headLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.frameImageView = (android.widget.ImageView) bindings[2];
        this.frameImageView.setTag(null);
        this.tvAgreeNum.setTag(null);
        this.replyButton.setTag(null);
        this.topTagView.setTag(null);
        this.replyCountView.setTag(null);
        this.nicknameView.setTag(null);
        this.createTimeView.setTag(null);
        this.topView.setTag(null);
        this.splitView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickDelegate(this, 7);
        mCallback8 = new ClickDelegate(this, 3);
        mCallback9 = new ClickDelegate(this, 4);
        mCallback5 = new ClickDelegate(this, 1);
        mCallback6 = new ClickDelegate(this, 5);
        mCallback7 = new ClickDelegate(this, 2);
        mCallback3 = new ClickDelegate(this, 6);
        // Leaves only the rebind-all bit pending, so the first pass attaches the click listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. The bit 0x10 alone satisfies every
                // group test in executeBindings, so any bits already pending are covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, but the constructor's invalidateAll resets it to 0x10, so
            // a new binding reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; each id matches the one the corresponding setter passes to
        // notifyPropertyChanged. The boolean casts unbox, so replyMode and vipFlag must arrive as
        // non-null Boolean values. Any other id returns false.
        if (201 == variableId) {
            setData((com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) variable);
        }
        else if (141 == variableId) {
            setReplyMode((boolean) variable);
        }
        else if (147 == variableId) {
            setVipFlag((boolean) variable);
        }
        else if (16 == variableId) {
            setClickHandler((ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id used in setVariable. The dirty bit is what
        // makes executeBindings refresh the views.
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setReplyMode(boolean ReplyMode) {
        this.mReplyMode = ReplyMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which none of the group tests in executeBindings include, so the pass changes
     * no view. The listeners already attached read mClickHandler when clicked, so a new handler
     * takes effect without rebinding.
     */
    @Override
    public void setClickHandler(@Nullable ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setVipFlag(boolean VipFlag) {
        this.mVipFlag = VipFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    /**
     * The local field count is zero, so no observable field is ever watched and there is no change
     * to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Group masks decide what to refresh. 0x11 covers plain data fields, 0x15 covers fields
     * combining data with vipFlag, and 0x13 covers those combining data with replyMode; the
     * listeners are attached only under 0x10. Each mask includes 0x10, so a full rebind refreshes
     * everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter running during the pass sets
        // fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLikeCountStr = null;
        boolean dataOneself = false;
        boolean dataFrameImgShowJavaLangBooleanDataFrameImgShow = false;
        // The variables are read once into locals, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data data = mData;
        boolean dataShowReplyMBoolean = false;
        boolean dataVIconShowJavaLangBooleanDataVIconShow = false;
        java.lang.String dataReplayCountStr = null;
        java.lang.String dataNickname = null;
        java.lang.String dataHeadImg = null;
        java.lang.String dataVIcon = null;
        java.lang.String dataCreatTimeShow = null;
        boolean dataShowSplit = false;
        boolean dataShowEmpty = false;
        boolean vipFlag = mVipFlag;
        boolean replyMode = mReplyMode;
        boolean data2Boolean = false;
        java.lang.String dataFrameImg = null;
        boolean dataShowTop = false;

        // With null data both show flags stay false, so the VIP icon and frame image end up hidden
        // whatever vipFlag is.
        if ((dirtyFlags & 0x15L) != 0) {

                if (data != null) {
                    // read data.showVIcon
                    dataVIconShowJavaLangBooleanDataVIconShow = data.showVIcon();
                    // read data.showFrameImg
                    dataFrameImgShowJavaLangBooleanDataFrameImgShow = data.showFrameImg();
                }
            // Records which side of each conditional was taken, in high bits of the local copy
            // only: 0x400 or 0x200 for showVIcon, and 0x1000 or 0x800 for showFrameImg.
            if((dirtyFlags & 0x15L) != 0) {
                if(dataVIconShowJavaLangBooleanDataVIconShow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(dataFrameImgShowJavaLangBooleanDataFrameImgShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Reads the plain bean fields only when data or rebind-all is dirty. With null data, every
        // string stays null and every flag false.
        if ((dirtyFlags & 0x11L) != 0) {

                if (data != null) {
                    // read data.creatTimeShow
                    dataCreatTimeShow = data.getCreatTimeShow();
                    // read data.vIcon
                    dataVIcon = data.getVIcon();
                    // read data.headImg
                    dataHeadImg = data.getHeadImg();
                    // read data.frameImg
                    dataFrameImg = data.getFrameImg();
                    // read data.showTop
                    dataShowTop = data.getShowTop();
                    // read data.nickname
                    dataNickname = data.getNickname();
                    // read data.replayCountStr
                    dataReplayCountStr = data.getReplayCountStr();
                    // read data.likeCountStr
                    dataLikeCountStr = data.getLikeCountStr();
                    // read data.showEmpty
                    dataShowEmpty = data.getShowEmpty();
                    // read data.showSplit
                    dataShowSplit = data.getShowSplit();
                }
            // 0x40 marks showTop as true and 0x20 as false; only 0x20 later allows showReply to be
            // read.
            if((dirtyFlags & 0x11L) != 0) {
                if(dataShowTop) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x100 marks replyMode as true and 0x80 as false; only 0x100 later allows data.oneself to
        // be read.
        if ((dirtyFlags & 0x13L) != 0) {
            if((dirtyFlags & 0x13L) != 0) {
                if(replyMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Entered when replyMode is true or showTop is false. Example: replyMode false with
        // showTop true sets 0x80 and 0x40, so this block is skipped and neither oneself nor
        // showReply is read.
        if ((dirtyFlags & 0x120L) != 0) {

                // read replyMode ? data.oneself : false
                dataOneself = ((dirtyFlags & 0x100L) != 0) ? (data != null ? data.getOneself() : false) : false;
            // showReply is read only when showTop is false, because a true showTop already makes
            // the combined value true.
            if((dirtyFlags & 0x120L) != 0) {
                // read data.showReply
                dataShowReplyMBoolean = ((dirtyFlags & 0x20L) != 0) ? (data != null ? data.getShowReply() : false) : false;
            }
        }

        // Forms showReply || showTop. With showTop true the result is true without any read above;
        // with showTop false it keeps the showReply value read above.
        if((dirtyFlags & 0x11L) != 0) {

                // read data.showReply || data.showTop
                dataShowReplyMBoolean = dataShowTop ? true : dataShowReplyMBoolean;
        }
        // read replyMode ? data.oneself : false
        dataOneself = ((dirtyFlags & 0x13L) != 0) ? (replyMode ? dataOneself : false) : false;
        // Each icon shows only when the bean allows it and vipFlag is true. Example:
        // setVipFlag(true) alone sets 0x4, so this block and the visibility block below run, while
        // the 0x11 text and image updates are skipped.
        if((dirtyFlags & 0x15L) != 0) {

                // read data.showVIcon ? vipFlag : false
                dataVIconShowJavaLangBooleanDataVIconShow = dataVIconShowJavaLangBooleanDataVIconShow ? vipFlag : false;
                // read data.showFrameImg ? vipFlag : false
                data2Boolean = dataFrameImgShowJavaLangBooleanDataFrameImgShow ? vipFlag : false;
        }
        // Listeners never change after construction, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback5);
            this.avatarView.setOnClickListener(mCallback7);
            this.replyIconView.setOnClickListener(mCallback3);
            this.headLayout.setOnClickListener(mCallback4);
            this.optionsLayout.setOnClickListener(mCallback9);
            this.replyButton.setOnClickListener(mCallback6);
            this.nicknameView.setOnClickListener(mCallback8);
        }
        // The avatar, VIP icon and frame image values are reloaded only when data or rebind-all is
        // dirty, never for a vipFlag change alone.
        if ((dirtyFlags & 0x11L) != 0) {

            VisibilityBindingAdapter.setVisible(this.emptyView, dataShowEmpty);
            ImageBindings.loadImage(this.avatarView, dataHeadImg, null);
            VisibilityBindingAdapter.setVisible(this.replyIconView, dataShowReplyMBoolean);
            ImageBindings.loadImage(this.vIconView, dataVIcon, null);
            ImageBindings.loadImage(this.frameImageView, dataFrameImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreeNum, dataLikeCountStr);
            VisibilityBindingAdapter.setVisible(this.topTagView, dataShowTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountView, dataReplayCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, dataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, dataCreatTimeShow);
            VisibilityBindingAdapter.setVisible(this.topView, dataShowTop);
            VisibilityBindingAdapter.setVisible(this.splitView, dataShowSplit);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            VisibilityBindingAdapter.setVisible(this.vIconView, dataVIconShowJavaLangBooleanDataVIconShow);
            VisibilityBindingAdapter.setVisible(this.frameImageView, data2Boolean);
        }
        // The options layout is visible only for data.oneself in reply mode.
        if ((dirtyFlags & 0x13L) != 0) {

            VisibilityBindingAdapter.setVisible(this.optionsLayout, dataOneself);
        }
    }

    /**
     * Receives the source id of the ClickDelegate that fired. Id 1 (root) gives code 2, 2 (avatar)
     * gives 6, 3 (nickname) gives 7, 4 (options) gives 0, 5 (reply button) gives 5, 6 (reply icon)
     * gives 4, and 7 (head) gives 3. With a null handler, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ItemClickHandler clickHandler = mClickHandler;

        // The handler was copied into a local above, so the null check and the call both see the
        // same object even if setClickHandler runs between them.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(2);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(6);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(7);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(0);
                }
                break;
            }
            case 5: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(5);
                }
                break;
            }
            case 6: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(4);
                }
                break;
            }
            case 7: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);

                if(clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(3);
                }
                break;
            }
        }
    }
}
