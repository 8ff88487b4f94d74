/*
 * Binds one game comment row: it copies fields of a comment result into the row's avatar, icons,
 * texts, star view and reply previews, and turns six view clicks into action codes for an
 * ActionClickListener. Each setter stores its variable, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, recomputes
 * only the values whose inputs changed and writes them to the views. Three included comment-image
 * bindings share this cycle: they are invalidated, checked for pending work, given a lifecycle
 * owner and bound from here, and a change in one of them sets a bit here.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.common.base.binding.ImageBindings;
import appcore.support.core.ui.item.action.listener.ActionClickListener;

public class ItemGameinfoCommentBindingImpl extends ItemGameinfoCommentBinding implements ClickDelegate.ClickCallback {

    /**
     * Slot layout for mapBindings: the root in slot 0 holds one included image layout at slot 21,
     * and the view in slot 9 holds two more at slots 22 and 23. The size 32 matches the slot count
     * passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(9, 
            new String[] {"game_info_comment_img", "game_info_comment_img"},
            new int[] {22, 23},
            new int[] {R.layout.game_info_comment_img,
                R.layout.game_info_comment_img});
        sIncludes.setIncludes(0, 
            new String[] {"game_info_comment_img"},
            new int[] {21},
            new int[] {R.layout.game_info_comment_img});
        // Views that are found only by resource id, with no binding expression of their own, go
        // into slots 24 to 31 so the super constructor can still receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 24);
        sViewsWithIds.put(R.id.space, 25);
        sViewsWithIds.put(R.id.game_info_rv_user_title, 26);
        sViewsWithIds.put(R.id.tv_content, 27);
        sViewsWithIds.put(R.id.ll_create_time_root, 28);
        sViewsWithIds.put(R.id.iv_message, 29);
        sViewsWithIds.put(R.id.iv_agree, 30);
        sViewsWithIds.put(R.id.tv_look_all, 31);
    }
    // views
    @NonNull
    public final ImageView phoneIcon;
    /**
     * Like phoneIcon, these views are kept by this class itself rather than passed to the
     * superclass constructor; they come from slots 14, 2, 20 and 7.
     */
    @NonNull
    public final ImageView ivFrameImage;
    @NonNull
    public final LinearLayout llLookMore;
    @NonNull
    public final ImageView ivGoodIcon;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback pairs this object with a source id from 1 to 6, and a click comes back through
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Resolves the inflated view tree into a 32-slot array using the two static tables, then hands
     * the array to the main constructor.
     */
    public ItemGameinfoCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ItemGameinfoCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one for each included image binding, and
        // matches the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[26]
            , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[21]
            , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[22]
            , (com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Space) bindings[25]
            , (com.dalsalor.yiyuan.custom.SourceView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            );
        // Starts with every bit set. invalidateAll at the end replaces this with the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.replyContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.userAvatar.setTag(null);
        this.vipIcon.setTag(null);
        this.replyLayout.setTag(null);
        this.selfActionLayout.setTag(null);
        this.phoneIcon = (android.widget.ImageView) bindings[14];
        this.phoneIcon.setTag(null);
        this.ivFrameImage = (android.widget.ImageView) bindings[2];
        this.ivFrameImage.setTag(null);
        this.llLookMore = (android.widget.LinearLayout) bindings[20];
        this.llLookMore.setTag(null);
        this.ivGoodIcon = (android.widget.ImageView) bindings[7];
        this.ivGoodIcon.setTag(null);
        this.sourceView.setTag(null);
        this.likeCountText.setTag(null);
        this.deviceText.setTag(null);
        this.gameTimeText.setTag(null);
        this.replyCountText.setTag(null);
        this.nameText.setTag(null);
        this.firstReplyText.setTag(null);
        this.secondReplyText.setTag(null);
        this.tagText.setTag(null);
        this.dateText.setTag(null);
        this.splitLine.setTag(null);
        // Tags the root view so this binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDelegate(this, 5);
        mCallback1 = new ClickDelegate(this, 1);
        mCallback6 = new ClickDelegate(this, 6);
        mCallback2 = new ClickDelegate(this, 2);
        mCallback3 = new ClickDelegate(this, 3);
        mCallback4 = new ClickDelegate(this, 4);
        // Sets the full-rebind bit, so the first executeBindings also attaches the click
        // listeners, which happens only under that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 (512) is the full-rebind bit. Every mask tested in executeBindings
                // includes it, so all views refresh. It replaces pending bits rather than adding
                // to them, because a full pass covers them all.
                mDirtyFlags = 512L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        imageOne.invalidateAll();
        imageTwo.invalidateAll();
        imageThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This object's own flags are read under the lock; the included bindings are then checked
        // one by one, outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageOne.hasPendingBindings()) {
            return true;
        }
        if (imageTwo.hasPendingBindings()) {
            return true;
        }
        if (imageThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its setter. An unknown id returns false, so the caller knows this
        // layout has no such variable. A value of the wrong type fails the cast, and a null
        // Boolean passed to a boolean setter fails on unboxing.
        boolean variableSet = true;
        if (157 == variableId) {
            setTagVisible((java.lang.Boolean) variable);
        }
        else if (201 == variableId) {
            setCommentResult((com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result) variable);
        }
        else if (67 == variableId) {
            setReplyHidden((java.lang.Boolean) variable);
        }
        else if (141 == variableId) {
            setSelfActionVisible((java.lang.Boolean) variable);
        }
        else if (153 == variableId) {
            setVipVisible((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setClickListener((ActionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagVisible(boolean TagVisible) {
        // Every setter follows the same steps: store the value, mark its own bit (0x8 for the
        // tag), notify observers of that id, and ask for a rebind. The views change only in the
        // later executeBindings.
        this.mTagVisible = TagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setCommentResult(@Nullable com.dalsalor.yiyuan.bean.details.GameCommentBean.Data.DataPage.Result CommentResult) {
        this.mCommentResult = CommentResult;
        synchronized(this) {
            // 0x10 drives every field read from the comment, the reply previews and the
            // self-action visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setReplyHidden(boolean ReplyHidden) {
        this.mReplyHidden = ReplyHidden;
        synchronized(this) {
            // 0x20 affects only the visibility of the reply previews.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSelfActionVisible(boolean SelfActionVisible) {
        this.mSelfActionVisible = SelfActionVisible;
        synchronized(this) {
            // 0x40 affects only the self-action layout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setVipVisible(boolean vipVisible) {
        // this variable has no binding in this layout
    }
    @Override
    public void setClickListener(@Nullable ActionClickListener ClickListener) {
        // The listener is read when a click arrives, not during binding, so no view write in
        // executeBindings tests bit 0x100.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.imageOne.setLifecycleOwner(lifecycleOwner);
        this.imageTwo.setLifecycleOwner(lifecycleOwner);
        this.imageThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the three included image bindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentImg0((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
            case 1 :
                return onChangeCommentImg1((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
            case 2 :
                return onChangeCommentImg2((com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommentImg0(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding CommentImg0, int fieldId) {
        // Only field id 0 of the included binding counts as a change. It sets bit 0x1 and returns
        // true, which makes the base class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCommentImg1(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding CommentImg1, int fieldId) {
        // Same rule, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCommentImg2(com.dalsalor.yiyuan.databinding.GameInfoCommentImgBinding CommentImg2, int fieldId) {
        // Same rule, using bit 0x4. executeBindings clears these three bits but tests none of
        // them, because the included bindings are bound on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. If a setter runs during this pass,
        // it sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so the whole pass works from one consistent set of
        // values.
        boolean tagVisible = mTagVisible;
        GameCommentBean.Data.DataPage.Result commentResult = mCommentResult;
        boolean replyHidden = mReplyHidden;
        boolean selfActionVisible = mSelfActionVisible;
        // 0x230 is set when the comment, replyHidden or a full rebind changed; these are the
        // inputs to the reply preview visibility.
        long replyFlags = dirtyFlags & 0x230L;
        boolean commentResultShowVIcon;
        String commentResultCreatTimeShow;
        String phoneModelText;
        boolean splitVisible;
        boolean phoneModelVisible;
        boolean hasReply;
        boolean hasSecondReply;
        float starScore;
        boolean commentResultShowLookMore;
        String commentResultVIcon;
        String commentResultHeadImg;
        String commentResultGameTimesShow;
        boolean commentResultShowGoodIcon;
        String commentResultFrameImg;
        boolean commentResultShowFrameImg;
        String commentResultGoodIcon;
        String commentResultNickname;
        String commentResultReplayCountStr;
        String commentResultLikeCountStr;

        if (replyFlags != 0) {


            // 0x210: the comment's fields are reread only when the comment itself changed or a
            // full rebind was requested.
            if ((dirtyFlags & 0x210L) != 0) {
                    boolean commentResultNotShowSplit;
                    String commentResultPhoneModel;
                    float commentResultStarNum;

                    // Reads every displayed field at once. From these, the star view later gets
                    // starNum halved (for example 8 becomes 4.0), and the device label is a fixed
                    // prefix plus the phone model, shown only when the model is non-empty.
                    if (commentResult != null) {
                        // read commentResult.showVIcon()
                        commentResultShowVIcon = commentResult.showVIcon();
                        // read commentResult.creatTimeShow
                        commentResultCreatTimeShow = commentResult.getCreatTimeShow();
                        // read commentResult.showLookMore
                        commentResultShowLookMore = commentResult.getShowLookMore();
                        // read commentResult.vIcon
                        commentResultVIcon = commentResult.getVIcon();
                        // read commentResult.headImg
                        commentResultHeadImg = commentResult.getHeadImg();
                        // read commentResult.starNum
                        commentResultStarNum = commentResult.getStarNum();
                        // read commentResult.gameTimesShow
                        commentResultGameTimesShow = commentResult.getGameTimesShow();
                        // read commentResult.showGoodIcon()
                        commentResultShowGoodIcon = commentResult.showGoodIcon();
                        // read commentResult.frameImg
                        commentResultFrameImg = commentResult.getFrameImg();
                        // read commentResult.showFrameImg()
                        commentResultShowFrameImg = commentResult.showFrameImg();
                        // read commentResult.phoneModel
                        commentResultPhoneModel = commentResult.getPhoneModel();
                        // read commentResult.goodIcon
                        commentResultGoodIcon = commentResult.getGoodIcon();
                        // read commentResult.nickname
                        commentResultNickname = commentResult.getNickname();
                        // read commentResult.replayCountStr
                        commentResultReplayCountStr = commentResult.getReplayCountStr();
                        // read commentResult.likeCountStr
                        commentResultLikeCountStr = commentResult.getLikeCountStr();
                        // read commentResult.notShowSplit
                        commentResultNotShowSplit = commentResult.getNotShowSplit();
                    }
                    else {
                        // A null comment clears every field: texts become null, flags false and
                        // the score 0. Since isEmpty(null) is true, the device text and phone icon
                        // are hidden.
                        commentResultPhoneModel = null;
                        commentResultShowVIcon = false;
                        commentResultCreatTimeShow = null;
                        commentResultStarNum = 0.0f;
                        commentResultShowLookMore = false;
                        commentResultVIcon = null;
                        commentResultHeadImg = null;
                        commentResultGameTimesShow = null;
                        commentResultShowGoodIcon = false;
                        commentResultFrameImg = null;
                        commentResultShowFrameImg = false;
                        commentResultGoodIcon = null;
                        commentResultNickname = null;
                        commentResultReplayCountStr = null;
                        commentResultLikeCountStr = null;
                        commentResultNotShowSplit = false;
                    }


                    // read commentResult.starNum / 2
                    starScore = commentResultStarNum / (2.0f);
                    // read ("来自") + (commentResult.phoneModel)
                    phoneModelText = ("来自") + (commentResultPhoneModel);
                    // read TextUtils.isEmpty(commentResult.phoneModel)
                    boolean phoneModelEmpty = TextUtils.isEmpty(commentResultPhoneModel);
                    // read !(commentResult.notShowSplit)
                    splitVisible = !commentResultNotShowSplit;
                    // read !(TextUtils.isEmpty(commentResult.phoneModel))
                    phoneModelVisible = !phoneModelEmpty;
            }
            else {
                    // Here only replyHidden changed. These values stay at their defaults and are
                    // never written, because their views update only under 0x210.
                    phoneModelText = null;
                    phoneModelVisible = false;
                    commentResultShowVIcon = false;
                    commentResultCreatTimeShow = null;
                    splitVisible = false;
                    starScore = 0.0f;
                    commentResultShowLookMore = false;
                    commentResultVIcon = null;
                    commentResultHeadImg = null;
                    commentResultGameTimesShow = null;
                    commentResultShowGoodIcon = false;
                    commentResultFrameImg = null;
                    commentResultShowFrameImg = false;
                    commentResultGoodIcon = null;
                    commentResultNickname = null;
                    commentResultReplayCountStr = null;
                    commentResultLikeCountStr = null;
            }
            // read commentResult != null ? commentResult.getReplyList() : null
            List<GameCommentBean.Data.DataPage.Result> commentResultReplyList;
            // The reply list is read whenever any reply input changed, even if only replyHidden
            // did, because the visibility depends on the list's size.
            if (commentResult != null) {
                // read commentResult.getReplyList()
                commentResultReplyList = commentResult.getReplyList();
            }
            else {
                // A null comment counts as having zero replies.
                commentResultReplyList = null;
            }
            // read commentResult.getReplyList() != null ? commentResult.getReplyList().size() : 0
            int replyListSize = (commentResultReplyList != null) ? commentResultReplyList.size() : 0;
            // read commentResult.getReplyList().size() > 0
            hasReply = replyListSize > 0;
            // read commentResult.getReplyList().size() > 1
            hasSecondReply = replyListSize > 1;
            // Records which branch was taken as a bit: 0x2000 when there is at least one reply,
            // 0x1000 when there is none. replyShown below is computed only when 0x2000 or 0x8000
            // is set.
            if (replyFlags != 0) {
                if (hasReply) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Same for the second reply: 0x8000 when the list has two or more entries, 0x4000
            // otherwise.
            if ((dirtyFlags & 0x230L) != 0) {
                if (hasSecondReply) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            // No reply input changed, so the reply and comment values stay at their defaults and
            // none of their views are written in this pass.
            phoneModelText = null;
            phoneModelVisible = false;
            commentResultShowVIcon = false;
            commentResultCreatTimeShow = null;
            splitVisible = false;
            hasSecondReply = false;
            hasReply = false;
            starScore = 0.0f;
            commentResultShowLookMore = false;
            commentResultVIcon = null;
            commentResultHeadImg = null;
            commentResultGameTimesShow = null;
            commentResultShowGoodIcon = false;
            commentResultFrameImg = null;
            commentResultShowFrameImg = false;
            commentResultGoodIcon = null;
            commentResultNickname = null;
            commentResultReplayCountStr = null;
            commentResultLikeCountStr = null;
        }
        // 0x250: the self-action layout depends on the comment, selfActionVisible or a full
        // rebind. The bit 0x800 records that selfActionVisible is true, and 0x400 that it is
        // false.
        long selfActionFlags = dirtyFlags & 0x250L;
        if (selfActionFlags != 0) {
            if (selfActionVisible) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // read commentResult.oneself
        boolean selfActionShown = (dirtyFlags & 0x800L) != 0 && commentResult != null ? commentResult.getOneself() : false;
        // read !(replyHidden)
        boolean replyShown;
        // 0xa000 is set only when the list has a first or second reply; with no replies,
        // replyHidden is not needed.
        if ((dirtyFlags & 0xa000L) != 0) {
            replyShown = !replyHidden;
        }
        else {
            replyShown = false;
        }
        long selfActionBindFlags = dirtyFlags & 0x250L;
        // Self actions show only when selfActionVisible is true and the comment's oneself flag is
        // true; a null comment hides them.
        if (selfActionBindFlags == 0 || !selfActionVisible) {
            selfActionShown = false;
        }
        long replyBindFlags = 0x230L & dirtyFlags;
        boolean firstReplyVisible;
        // Turns the reply state into two visibilities. With replyHidden false: one reply shows the
        // container and the first text but hides the second, two or more replies show both, and
        // none hides all three. With replyHidden true, all three are hidden.
        if (replyBindFlags != 0) {
            if (hasReply) {
                firstReplyVisible = replyShown;
            }
            else {
                firstReplyVisible = false;
            }
            if (!hasSecondReply) {
                replyShown = false;
            }
        }
        else {
            replyShown = false;
            firstReplyVisible = false;
        }
        // batch finished
        if (replyBindFlags != 0) {
            // The container shares the first reply's visibility, so it is hidden whenever there is
            // no first reply to show.
            VisibilityBindingAdapter.setVisible(this.replyContainer, firstReplyVisible);
            VisibilityBindingAdapter.setVisible(this.firstReplyText, firstReplyVisible);
            VisibilityBindingAdapter.setVisible(this.secondReplyText, replyShown);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Click listeners are attached only on a full rebind, because the callbacks are fixed
            // for the life of this object.
            this.rootLayout.setOnClickListener(mCallback1);
            this.userAvatar.setOnClickListener(mCallback2);
            this.replyLayout.setOnClickListener(mCallback5);
            this.selfActionLayout.setOnClickListener(mCallback4);
            this.llLookMore.setOnClickListener(mCallback6);
            this.nameText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The avatar only has its image loaded. The VIP, frame and good icons each get both a
            // visibility flag and an image URL from the comment.
            ImageBindings.loadImageWithContext(this.userAvatar, commentResultHeadImg);
            VisibilityBindingAdapter.setVisible(this.vipIcon, commentResultShowVIcon);
            ImageBindings.loadImageWithContext(this.vipIcon, commentResultVIcon);
            // The phone icon and the device text share one flag, so both hide together when the
            // model is empty or null.
            VisibilityBindingAdapter.setVisible(this.phoneIcon, phoneModelVisible);
            VisibilityBindingAdapter.setVisible(this.ivFrameImage, commentResultShowFrameImg);
            ImageBindings.loadImageWithContext(this.ivFrameImage, commentResultFrameImg);
            VisibilityBindingAdapter.setVisible(this.llLookMore, commentResultShowLookMore);
            VisibilityBindingAdapter.setVisible(this.ivGoodIcon, commentResultShowGoodIcon);
            ImageBindings.loadImageWithContext(this.ivGoodIcon, commentResultGoodIcon);
            // The star view receives the halved star number computed above.
            this.sourceView.setSource(starScore);
            TextViewBindingAdapter.setText(this.likeCountText, commentResultLikeCountStr);
            TextViewBindingAdapter.setText(this.deviceText, phoneModelText);
            VisibilityBindingAdapter.setVisible(this.deviceText, phoneModelVisible);
            TextViewBindingAdapter.setText(this.gameTimeText, commentResultGameTimesShow);
            TextViewBindingAdapter.setText(this.replyCountText, commentResultReplayCountStr);
            TextViewBindingAdapter.setText(this.nameText, commentResultNickname);
            TextViewBindingAdapter.setText(this.dateText, commentResultCreatTimeShow);
            VisibilityBindingAdapter.setVisible(this.splitLine, splitVisible);
        }
        if (selfActionBindFlags != 0) {
            VisibilityBindingAdapter.setVisible(this.selfActionLayout, selfActionShown);
        }
        // 0x208: only the tag flag or a full rebind updates the tag text's visibility.
        if ((dirtyFlags & 0x208L) != 0) {
            VisibilityBindingAdapter.setVisible(this.tagText, tagVisible);
        }
        // The included image bindings are bound last, on every pass, whether or not any bit here
        // was set.
        executeBindingsOn(imageOne);
        executeBindingsOn(imageTwo);
        executeBindingsOn(imageThree);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ActionClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Maps each source id to an action code for the listener: 1 (root) to 2, 2 (avatar) to 5,
        // 3 (name) to 6, 4 (self-action layout) to 0, 5 (reply layout) to 3, and 6 (look-more) to
        // 4. With no listener set, a click does nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(2);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(5);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(6);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(0);
                }
                break;
            }
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(3);
                }
                break;
            }
            case 6: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(4);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
