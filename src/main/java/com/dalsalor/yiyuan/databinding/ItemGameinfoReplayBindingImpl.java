/*
 * Binds one reply row of a game comment list. It copies fields of a MessageReplayBean.Data into
 * texts, images, margins, a rating view and visibility flags, and forwards eight view clicks to a
 * CommentClickListener as integer action codes. It also drives an included game_info_comment_img
 * binding. Each setter stores its variable, sets a dirty bit under the instance lock and requests
 * a rebind; executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed along with this one, so callers can treat the pair as a single
 * binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import support.core.ui.listener.click.ClickDelegate;
import app.core.common.ui.game.detail.comment.CommentClickListener;

/**
 * Implements ClickDelegate.ClickCallback. Each of the eight ClickDelegate listeners is built with
 * this binding and an id from 1 to 8, the same ids _internalCallbackOnClick switches on.
 */
public class ItemGameinfoReplayBindingImpl extends ItemGameinfoReplayBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that need an id lookup but carry no binding expression. They take slots 24 to 31,
     * after the root at 0, the tagged views at 1 to 22 and the include at 23.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array holds 32 slots. Slot 23 is the included game_info_comment_img layout,
        // attached under the root view (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"game_info_comment_img"},
            new int[] {23},
            new int[] {R.layout.game_info_comment_img});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 24);
        sViewsWithIds.put(R.id.space, 25);
        sViewsWithIds.put(R.id.rv_user_title_publisher, 26);
        sViewsWithIds.put(R.id.ll_create_time_root, 27);
        sViewsWithIds.put(R.id.iv_avatar, 28);
        sViewsWithIds.put(R.id.iv_agree, 29);
        sViewsWithIds.put(R.id.item_iv_collect, 30);
        sViewsWithIds.put(R.id.tv_collect_num, 31);
    }
    // views
    @NonNull
    public final ImageView mboundView11;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView4;
    /**
     * The listener fields hold the same objects for the binding's lifetime, so views receive them
     * once on a full rebind and never need reattaching.
     */
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    // dirty bits: 0x1 imgBinding, 0x2 replyData, 0x4 selfReply, 0x8 clickListener, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public ItemGameinfoReplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 32-slot array from the view tree using the include and id tables
        // above; the second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ItemGameinfoReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed first is the local field count; the only local field is the included
        // imgBinding at index 0, which is the one onFieldChange handles.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (EmptyView) bindings[22]
            , (GameInfoCommentImgBinding) bindings[23]
            , (ImageView) bindings[28]
            , (ImageView) bindings[29]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[15]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[24]
            , (UserTitleRecycleView) bindings[26]
            , (Space) bindings[25]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (SourceView) bindings[6]
            , (View) bindings[20]
            , (View) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            
            );
        // Each bound view's tag is cleared once the views have been mapped, so the markers used
        // for lookup do not stay on the views.
        this.clRoot.setTag(null);
        this.emptyView.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivAgree.setTag(null);
        this.ivMessage.setTag(null);
        this.llHead.setTag(null);
        this.llCreateTimeRoot.setTag(null);
        this.llOther.setTag(null);
        // The image views at slots 2, 4 and 11 are kept only in this class, because the base
        // constructor takes no parameters for them.
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvNickname.setTag(null);
        this.tvGameTimes.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvSource.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvReplyTime.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvLookAll.setTag(null);
        this.contentView.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickDelegate(this, 6);
        mCallback7 = new ClickDelegate(this, 1);
        mCallback10 = new ClickDelegate(this, 7);
        mCallback8 = new ClickDelegate(this, 2);
        mCallback1 = new ClickDelegate(this, 8);
        mCallback5 = new ClickDelegate(this, 3);
        mCallback3 = new ClickDelegate(this, 5);
        mCallback6 = new ClickDelegate(this, 4);
        // Marks everything dirty and requests the first rebind, so a new binding fills all its
        // views without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1 with only the full-rebind
                // bit. 0x10 falls inside the 0x12 and 0x16 masks and is the listener test itself,
                // so this one bit triggers every section of executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, since executeBindings hands it to
        // executeBindingsOn at the end of each pass.
        imgBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller sees both
        // bindings as one.
        if (imgBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 201, 141 and 16, which tells the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (201 == variableId) {
            setReplyData((MessageReplayBean.Data) variable);
        }
        else if (141 == variableId) {
            // The Boolean is unboxed to a boolean, so a null passed for id 141 throws
            // NullPointerException rather than clearing the flag.
            setSelfReply((Boolean) variable);
        }
        else if (16 == variableId) {
            setClickListener((CommentClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyData(@Nullable MessageReplayBean.Data ReplyData) {
        // The bean is only stored, not registered for observation. Changes made inside it reach
        // the views only after a later pass that has bit 0x2 or 0x10 set.
        this.mReplyData = ReplyData;
        // This lock pairs with executeBindings, which reads and clears mDirtyFlags under the same
        // monitor. A bit set while a pass runs is therefore kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setSelfReply(boolean SelfReply) {
        // Dirty bit 0x4 affects only the llOther visibility, through the 0x16 mask in
        // executeBindings.
        this.mIsSelfReply = SelfReply;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable CommentClickListener ClickListener) {
        // Bit 0x8 falls in no mask that executeBindings tests. The click callbacks read
        // mClickListener at click time, so a new listener applies from the next click even before
        // any rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imgBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included imgBinding, is observed; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeImgBinding((GameInfoCommentImgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImgBinding(GameInfoCommentImgBinding ImgBinding, int fieldId) {
        // fieldId 0 reports a change to the whole included binding and sets bit 0x1, and returning
        // true asks for a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags in one locked step means the pass works from a snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running during the pass cannot mix
        // old and new values within it.
        MessageReplayBean.Data replyData = mReplyData;
        boolean selfReply = mIsSelfReply;
        float starNum = 0.0F;
        boolean otherFallback = false;
        // Mask 0x12 means reply data (0x2) or full rebind (0x10). Every value derived from the
        // bean is recomputed only when one of these bits is set.
        long replyDataDirty = dirtyFlags & 0x12L;
        boolean showVIcon;
        String collectTotal;
        boolean showGoodIcon;
        String sourceText;
        int nicknameColor;
        boolean showSource;
        String creatTimeShow;
        String vIcon;
        String headImg;
        String gameTimesShow;
        String frameImg;
        boolean showFrameImg;
        String goodIcon;
        int contentMarginStart;
        String nickname;
        String replayCountStr;
        String likeCountStr;
        boolean showEmpty;
        int contentMarginTop;
        boolean showSplit;
        boolean showCollect;
        boolean showTop;

        if (replyDataDirty != 0) {
                String phoneModel;
                // A null bean leaves every value at false, 0 or null. In that case no text or
                // image is supplied, and false is passed to every visibility call.
                if (replyData != null) {
                    showVIcon = replyData.showVIcon();
                    collectTotal = replyData.getCollectTotal();
                    creatTimeShow = replyData.getCreatTimeShow();
                    vIcon = replyData.getVIcon();
                    headImg = replyData.getHeadImg();
                    starNum = replyData.getStarNum();
                    gameTimesShow = replyData.getGameTimesShow();
                    showGoodIcon = replyData.showGoodIcon();
                    frameImg = replyData.getFrameImg();
                    showFrameImg = replyData.showFrameImg();
                    phoneModel = replyData.getPhoneModel();
                    showTop = replyData.getShowTop();
                    goodIcon = replyData.getGoodIcon();
                    contentMarginStart = replyData.getContentMarginStart();
                    nickname = replyData.getNickname();
                    replayCountStr = replyData.getReplayCountStr();
                    likeCountStr = replyData.getLikeCountStr();
                    showEmpty = replyData.getShowEmpty();
                    contentMarginTop = replyData.getContentMarginTop();
                    showSplit = replyData.getShowSplit();
                    showCollect = replyData.getShowCollect();
                }
                else {
                    showVIcon = false;
                    collectTotal = null;
                    phoneModel = null;
                    creatTimeShow = null;
                    vIcon = null;
                    headImg = null;
                    gameTimesShow = null;
                    showGoodIcon = false;
                    frameImg = null;
                    showFrameImg = false;
                    showTop = false;
                    goodIcon = null;
                    contentMarginStart = 0;
                    nickname = null;
                    replayCountStr = null;
                    likeCountStr = null;
                    showEmpty = false;
                    contentMarginTop = 0;
                    showSplit = false;
                    showCollect = false;
                }
                if (replyDataDirty != 0) {
                    // Bits 0x80 and 0x100 here, and 0x20 to 0x1000 below, record which side of
                    // each boolean was taken. This extends the dirty mask past the five input
                    // bits.
                    dirtyFlags |= showGoodIcon ? 0x100L : 0x80L;
                }
                if((dirtyFlags & 0x12L) != 0) {
                    long topFlags;
                    long colorFlags;
                    // When showTop is false, bit 0x20 is set, and that bit later allows
                    // showReplyIcon to be read from the bean.
                    if(showTop) {
                            topFlags = dirtyFlags | 0x40L;
                            colorFlags = 0x1000L;
                    }
                    else {
                            topFlags = dirtyFlags | 0x20L;
                            colorFlags = 0x800L;
                    }
                    dirtyFlags = topFlags | colorFlags;
                }
                // the rating view takes half of the star count
                starNum /= 2.0F;
                // A fixed prefix is joined to phoneModel. With a null model, Java appends the text
                // "null", but showSource is then false, so tvSource and mboundView11 receive false
                // for visibility.
                sourceText = "\u6765\u81ea" + phoneModel;
                boolean phoneModelEmpty = TextUtils.isEmpty(phoneModel);
                // The color is resolved against tvCreateTime, the view that also receives the
                // nickname text: color_FF17171A when showTop is true, color_FF5E5F66 otherwise.
                nicknameColor = showTop ? ViewDataBinding.getColorFromResource(tvCreateTime, R.color.color_FF17171A)
                        : ViewDataBinding.getColorFromResource(tvCreateTime, R.color.color_FF5E5F66);
                showSource = !phoneModelEmpty;
        }
        else {
            // With neither 0x2 nor 0x10 set, these defaults are never written, because every view
            // call that uses them sits behind the same 0x12 test.
            sourceText = null;
            showSource = false;
            showVIcon = false;
            collectTotal = null;
            headImg = null;
            nicknameColor = 0;
            creatTimeShow = null;
            vIcon = null;
            showGoodIcon = false;
            gameTimesShow = null;
            frameImg = null;
            showFrameImg = false;
            showTop = false;
            goodIcon = null;
            contentMarginStart = 0;
            nickname = null;
            replayCountStr = null;
            likeCountStr = null;
            showEmpty = false;
            contentMarginTop = 0;
            showSplit = false;
            showCollect = false;
        }
        // Mask 0x16 adds selfReply's bit 0x4 to the reply-data mask, since llOther depends on both
        // selfReply and the bean's oneself flag.
        long selfReplyDirty = dirtyFlags & 0x16L;
        if (selfReplyDirty != 0 && selfReplyDirty != 0) {
            if(selfReply) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        boolean oneself;
        boolean showReplyIcon;
        if((dirtyFlags & 0x420L) != 0) {
            // oneself is read only when selfReply is true (bit 0x400), and getShowReplay only when
            // showTop is false (bit 0x20). Each falls back to false for a null bean.
            oneself = (dirtyFlags & 0x400L) != 0 && replyData != null ? replyData.getOneself() : false;
            showReplyIcon = (dirtyFlags & 0x20L) != 0 && replyData != null ? replyData.getShowReplay() : false;
        }
        else {
            showReplyIcon = false;
            oneself = false;
        }
        long replyDataBound = dirtyFlags & 0x12L;
        // The good icon shows only when the bean allows it and showTop is also true. For example,
        // showGoodIcon true with showTop false gives false.
        boolean showGoodIconView = replyDataBound != 0 ? showGoodIcon ? showTop : false : false;
        // A true showTop overrides getShowReplay, so ivAgree is visible whenever showTop is true.
        // Outside a reply-data pass the value is forced to false.
        if (replyDataBound != 0) {
            if (showTop) {
                showReplyIcon = true;
            }
        }
        else {
            showReplyIcon = false;
        }
        long otherBound = dirtyFlags & 0x16L;
        // otherFallback stays false, so llOther is visible only when selfReply is true and the
        // bean reports oneself. For example, selfReply true with getOneself false gives false.
        boolean showOther = otherBound != 0 ? selfReply ? oneself : otherFallback : false;
        // Listeners are attached only on a full rebind (0x10), because the callback objects never
        // change; what a click does depends on mClickListener when it happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clRoot.setOnClickListener(mCallback7);
            this.ivAvatar.setOnClickListener(mCallback8);
            this.ivAgree.setOnClickListener(mCallback10);
            this.llHead.setOnClickListener(mCallback1);
            this.llCreateTimeRoot.setOnClickListener(mCallback9);
            this.llOther.setOnClickListener(mCallback6);
            this.tvReplyCount.setOnClickListener(mCallback3);
            this.tvCreateTime.setOnClickListener(mCallback5);
        }
        // Values are paired with views as written: nickname and its color go to tvCreateTime,
        // likeCountStr to tvNickname, collectTotal to tvGameTimes, gameTimesShow to tvLikeCount,
        // and creatTimeShow to tvLookAll.
        if (replyDataBound != 0) {
            VisibilityBindingAdapter.setVisible(this.emptyView, showEmpty);
            ImageBindings.loadImage(this.ivAvatar, headImg, null);
            VisibilityBindingAdapter.setVisible(this.ivAgree, showReplyIcon);
            VisibilityBindingAdapter.setVisible(this.ivMessage, showVIcon);
            ImageBindings.loadImage(this.ivMessage, vIcon, null);
            VisibilityBindingAdapter.setVisible(this.llCreateTimeRoot, showCollect);
            VisibilityBindingAdapter.setVisible(this.mboundView11, showSource);
            VisibilityBindingAdapter.setVisible(this.mboundView2, showFrameImg);
            ImageBindings.loadImage(this.mboundView2, frameImg, null);
            VisibilityBindingAdapter.setVisible(this.mboundView4, showGoodIconView);
            ImageBindings.loadImage(this.mboundView4, goodIcon, null);
            TextViewBindingAdapter.setText(this.tvNickname, likeCountStr);
            TextViewBindingAdapter.setText(this.tvGameTimes, collectTotal);
            // The top and start margins of tvContent come from the bean; a null bean gives 0 for
            // both.
            TextBindings.setMargins(this.tvContent, contentMarginTop, contentMarginStart);
            TextViewBindingAdapter.setText(this.tvSource, sourceText);
            VisibilityBindingAdapter.setVisible(this.tvSource, showSource);
            TextViewBindingAdapter.setText(this.tvLikeCount, gameTimesShow);
            VisibilityBindingAdapter.setVisible(this.tvReplyTime, showTop);
            TextViewBindingAdapter.setText(this.tvReplyCount, replayCountStr);
            VisibilityBindingAdapter.setVisible(this.tvReplyCount, showTop);
            TextViewBindingAdapter.setText(this.tvCreateTime, nickname);
            this.tvCreateTime.setTextColor(nicknameColor);
            TextViewBindingAdapter.setText(this.tvLookAll, creatTimeShow);
            // After the halving above, a getStarNum of 9 arrives here as 4.5; a null bean sends 0.
            this.contentView.setSource(starNum);
            VisibilityBindingAdapter.setVisible(this.contentView, showTop);
            VisibilityBindingAdapter.setVisible(this.dividerTop, showTop);
            VisibilityBindingAdapter.setVisible(this.dividerBottom, showSplit);
        }
        // llOther is refreshed under the 0x16 mask, so a selfReply change alone updates it without
        // touching the reply-data views.
        if (otherBound != 0) {
            VisibilityBindingAdapter.setVisible(this.llOther, showOther);
        }
        // The included binding is handed to executeBindingsOn on every pass, whatever bits this
        // row had set.
        executeBindingsOn(imgBinding);
    }
    // callback impls
    // maps each view's callback id to the action code passed to the click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Callback id 1 from clRoot sends 2, id 2 from ivAvatar sends 6, id 3 from tvCreateTime
        // sends 7, id 4 from llOther sends 0, id 5 from tvReplyCount sends 5, id 6 from
        // llCreateTimeRoot sends 8, id 7 from ivAgree sends 4, and id 8 from llHead sends 3.
        switch(sourceId) {
            case 1: {
                // Each case copies the field into a local before the null check; a click that
                // arrives while no listener is set does nothing.
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(2);
                }
                break;
            }
            case 2: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(6);
                }
                break;
            }
            case 3: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(7);
                }
                break;
            }
            case 4: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(0);
                }
                break;
            }
            case 5: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(5);
                }
                break;
            }
            case 6: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(8);
                }
                break;
            }
            case 7: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(4);
                }
                break;
            }
            case 8: {
                CommentClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(3);
                }
                break;
            }
            // Ids outside 1 to 8 cause no action.
            default:
                break;
        }
    }

}
