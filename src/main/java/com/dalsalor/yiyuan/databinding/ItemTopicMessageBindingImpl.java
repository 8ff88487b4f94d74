/*
 * Binds one topic comment item to its views. Setters store new values in the bindable fields and
 * set a bit in mDirtyFlags. executeBindings later reads and clears those bits and pushes text,
 * images, visibility and click listeners into the views. Each bit selects which group of views is
 * refreshed, so changing the item rewrites only item-dependent views, while changing topVisible
 * touches only topText. Clicks on seven views pass through ClickDelegate objects into
 * _internalCallbackOnClick, which forwards a fixed code to the current ClickHandler. Every read
 * and write of mDirtyFlags is guarded by synchronized(this), so setters and executeBindings see a
 * consistent set of bits.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.core.base.ui.handler.click.ClickHandler;

public class ItemTopicMessageBindingImpl extends ItemTopicMessageBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slot in the 28-entry array that mapBindings fills. Slots 18 to
        // 27 come from this table. Lower slots are views located through their binding tags, which
        // the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.iv_list, 20);
        sViewsWithIds.put(R.id.rv_comment_img1, 21);
        sViewsWithIds.put(R.id.rv_comment_img2, 22);
        sViewsWithIds.put(R.id.iv_message, 23);
        sViewsWithIds.put(R.id.iv_agree, 24);
        sViewsWithIds.put(R.id.view_split, 25);
        sViewsWithIds.put(R.id.tv_replay1, 26);
        sViewsWithIds.put(R.id.tv_replay2, 27);
    }
    /**
     * Click listeners are created once in the constructor and attached on full rebinds. They are
     * final, so replacing the ClickHandler never requires new listeners.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    /**
     * These views are kept only in this class because the abstract class has no field for them:
     * frameImage is slot 2 and authorDesc is slot 5.
     */
    @NonNull
    public final android.widget.ImageView frameImage;
    @NonNull
    public final android.widget.TextView authorDesc;

    public ItemTopicMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns an array of 28 views indexed by
        // slot, which the three-argument constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ItemTopicMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast must match the slot of that view.
        // Slot 0 is the root, which becomes bodyLayout. A local field count of 0 means no
        // observable objects are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[24]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.Space) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            
            );
        // Clearing the tags removes the binding markers that were used to find these views during
        // mapBindings.
        this.bottomBar.setTag(null);
        this.authorDesc = (android.widget.TextView) bindings[5];
        this.authorDesc.setTag(null);
        this.avatar.setTag(null);
        this.bodyLayout.setTag(null);
        this.expandText.setTag(null);
        this.frameImage = (android.widget.ImageView) bindings[2];
        this.frameImage.setTag(null);
        this.headLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.likeCount.setTag(null);
        this.likeLayout.setTag(null);
        this.vipIcon.setTag(null);
        this.commentText.setTag(null);
        this.moreRepliesText.setTag(null);
        this.nicknameText.setTag(null);
        this.ownerLayout.setTag(null);
        this.replyCount.setTag(null);
        this.timeText.setTag(null);
        this.topText.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickDelegate(this, 6);
        mCallback8 = new ClickDelegate(this, 5);
        mCallback5 = new ClickDelegate(this, 1);
        mCallback9 = new ClickDelegate(this, 7);
        mCallback6 = new ClickDelegate(this, 2);
        mCallback2 = new ClickDelegate(this, 3);
        mCallback7 = new ClickDelegate(this, 4);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x20 rather than ORing it in. Every mask tested in
                // executeBindings includes 0x20, so this one bit refreshes all view groups.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric id of a bindable variable: 157 is topVisible, 201 item, 141
        // self, 153 bottomBarShown and 16 clickListener. Any other id leaves the state untouched
        // and returns false, so a caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (157 == variableId) {
            setTopVisible((boolean) variable);
        }
        else if (201 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.details.TopicCommentBean.DataPage.Result) variable);
        }
        else if (141 == variableId) {
            setSelf((boolean) variable);
        }
        else if (153 == variableId) {
            setBottomBarShown((boolean) variable);
        }
        else if (16 == variableId) {
            setClickListener((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopVisible(boolean TopVisible) {
        this.mTopVisible = TopVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.details.TopicCommentBean.DataPage.Result Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setSelf(boolean Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setBottomBarShown(boolean BottomBarShown) {
        this.mBottomBarShown = BottomBarShown;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ClickHandler ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the dirty bits and clears them under the lock. A setter that runs during the
        // rebind therefore leaves a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bindable fields into locals once, so every view in this pass uses the same
        // values.
        boolean topVisible = mTopVisible;
        com.dalsalor.yiyuan.bean.details.TopicCommentBean.DataPage.Result item = mItem;
        boolean self = mSelf;
        boolean bottomBarShown = mBottomBarShown;
        java.lang.String itemVIcon = null;
        java.util.List<com.dalsalor.yiyuan.bean.details.TopicCommentBean.DataPage.Result.ReplyList> itemReplyList = null;
        boolean itemExpandVisible = false;
        int replyListSize = 0;
        java.lang.String itemGetAuthDesc = null;
        java.lang.String itemGetReplyNum = null;
        boolean itemShowAuthDesc = false;
        java.lang.String itemComment = null;
        java.lang.String itemGetCreatTimeShow = null;
        java.lang.String itemGetHeadImg = null;
        java.lang.String itemGetLikeNum = null;
        boolean itemHeadVisible = false;
        java.lang.String itemNickname = null;
        boolean itemShowVicon = false;
        boolean itemFrameImageVisible = false;
        boolean selfDynamicType = false;
        java.lang.String itemGetFrameImg = null;
        boolean selfOneself = false;

        // A mask of 0x22 means the item changed or everything is dirty. With a null item, all
        // strings stay null and all flags stay false, so the texts are cleared and the optional
        // views hidden.
        if ((dirtyFlags & 0x22L) != 0) {
            // read item
            if (item != null) {
                // read item.authDesc
                itemGetAuthDesc = item.getAuthDesc();
                // read item.creatTimeShow
                itemGetCreatTimeShow = item.getCreatTimeShow();
                // read item.vIcon
                itemVIcon = item.getVIcon();
                // read item.likeNum
                itemGetLikeNum = item.getLikeNum();
                // read item.showAuthDesc
                itemShowAuthDesc = item.showAuthDesc();
                // read item.headImg
                itemGetHeadImg = item.getHeadImg();
                // read item.showVicon
                itemShowVicon = item.showVicon();
                // read item.replyList
                itemReplyList = item.getReplyList();
                // read item.showFrameImg
                itemFrameImageVisible = item.showFrameImg();
                // read item.frameImg
                itemGetFrameImg = item.getFrameImg();
                // read item.replyNum
                itemGetReplyNum = item.getReplyNum();
                // read item.comment
                itemComment = item.getComment();
                // read item.nickname
                itemNickname = item.getNickname();
            }


            // A null reply list counts as size 0. With 0 replies, headLayout and moreRepliesText
            // are hidden. With 1 reply they show but expandText stays hidden. With 2 or more, all
            // three show.
            if (itemReplyList != null) {
                // read item.replyList.size()
                replyListSize = itemReplyList.size();
            }
            // read item.replyList.size() > 0
            itemHeadVisible = (replyListSize) > (0);
            // read item.getReplyList().size() > 1
            itemExpandVisible = (replyListSize) > (1);
        }
        // When item, self or everything is dirty, bit 0x80 or 0x40 is added to the local copy to
        // record whether self is true. The next block then reads item.getOneself() only when self
        // is true.
        if ((dirtyFlags & 0x26L) != 0) {
            if((dirtyFlags & 0x26L) != 0) {
                if(self) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                    // read (item != null) ? (item.getOneself()) : (false)
                    selfDynamicType = (item != null) ? (item.getOneself()) : (false);
        }
        // selfOneself is true only if self is true, item is non-null and item.getOneself() returns
        // true. For example, self true with a null item gives false, which hides ownerLayout.
        if ((dirtyFlags & 0x26L) != 0) {

                    // read self ? item.oneself : false
                    selfOneself = self ? selfDynamicType : false;
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on full rebinds. Traced through the delegate ids:
            // bottomBar and itemLayout send code 1, bodyLayout 2, likeLayout 3, avatar 4,
            // nicknameText 5 and ownerLayout 0.
            this.bottomBar.setOnClickListener(mCallback4);
            this.itemLayout.setOnClickListener(mCallback8);
            this.likeLayout.setOnClickListener(mCallback9);
            this.bodyLayout.setOnClickListener(mCallback5);
            this.avatar.setOnClickListener(mCallback6);
            this.nicknameText.setOnClickListener(mCallback2);
            this.ownerLayout.setOnClickListener(mCallback7);
        }
        // bottomBarShown controls itemLayout and bottomBar together, so both are shown or hidden
        // as a pair.
        if ((dirtyFlags & 0x28L) != 0) {
            VisibilityBindingAdapter.setVisible(this.itemLayout, bottomBarShown);
            VisibilityBindingAdapter.setVisible(this.bottomBar, bottomBarShown);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            VisibilityBindingAdapter.setVisible(this.authorDesc, itemShowAuthDesc);
            ImageBindings.loadImage(this.avatar, itemGetHeadImg, null);
            VisibilityBindingAdapter.setVisible(this.expandText, itemExpandVisible);
            VisibilityBindingAdapter.setVisible(this.frameImage, itemFrameImageVisible);
            VisibilityBindingAdapter.setVisible(this.headLayout, itemHeadVisible);
            VisibilityBindingAdapter.setVisible(this.moreRepliesText, itemHeadVisible);
            ImageBindings.loadImage(this.frameImage, itemGetFrameImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorDesc, itemGetAuthDesc);
            // commentText goes through TextBindings.setEmojiText instead of the plain text adapter
            // used for the other labels.
            TextBindings.setEmojiText(this.commentText, itemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, itemGetLikeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, itemGetReplyNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemGetCreatTimeShow);
            VisibilityBindingAdapter.setVisible(this.vipIcon, itemShowVicon);
            ImageBindings.loadImage(this.vipIcon, itemVIcon, null);
        }
        // ownerLayout is refreshed when item, self or everything is dirty, since its value depends
        // on both item and self.
        if ((dirtyFlags & 0x26L) != 0) {
            VisibilityBindingAdapter.setVisible(this.ownerLayout, selfOneself);
        }
        // topText depends only on bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
            VisibilityBindingAdapter.setVisible(this.topText, topVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(4);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(5);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(1);
                }
                break;
            }
            // Cases 5 and 6 both send code 1, so clicks on itemLayout and bottomBar reach the
            // handler with the same code.
            case 6: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ClickHandler clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(3);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x20
     * before any binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topVisible
        flag 1 (0x2L): item
        flag 2 (0x4L): self
        flag 3 (0x8L): bottomBarShown
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): rebind everything
        flag 6 (0x40L): self is false
        flag 7 (0x80L): self is true
    flag mapping end*/
}
