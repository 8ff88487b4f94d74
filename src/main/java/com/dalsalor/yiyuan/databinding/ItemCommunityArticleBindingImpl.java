/*
 * Binds one community article to a card layout: setArticleInfo stores the bean and marks it dirty,
 * and executeBindings later reads the bean's title, counts, time, circle name, flag images and
 * author fields and pushes them into the views. The picture-grid and vote-content layouts are
 * included as child bindings, and invalidation, pending checks, the lifecycle owner and rebinding
 * are forwarded to both. The setters, the child-change callbacks and executeBindings share one
 * long of dirty bits, guarded by synchronized(this). executeBindings snapshots and clears those
 * bits before it binds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class ItemCommunityArticleBindingImpl extends ItemCommunityArticleBinding  {

    /**
     * Layout slots 1 and 9 each host one include, and the included bindings land in slots 16 and
     * 17 of the 28-slot bindings array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression go in slots 18 through 27; with slots 0 to
     * 15 for bound views and 16 and 17 for includes, this accounts for all 28 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {16},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        sIncludes.setIncludes(9, 
            new String[] {"layout_vote_content"},
            new int[] {17},
            new int[] {R.layout.layout_vote_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.v_start_space, 20);
        sViewsWithIds.put(R.id.rv_user_title, 21);
        sViewsWithIds.put(R.id.rv_medal, 22);
        sViewsWithIds.put(R.id.container_content, 23);
        sViewsWithIds.put(R.id.space_line, 24);
        sViewsWithIds.put(R.id.tv_article_content, 25);
        sViewsWithIds.put(R.id.ll_reply_like, 26);
        sViewsWithIds.put(R.id.tv_view_num, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views are kept only in this class and are taken in the constructor from slots 11, 15,
     * 3 and 7; with rootLayout from slot 1, they are the bound views the superclass constructor is
     * not given.
     */
    @NonNull
    public final android.widget.TextView tvCircleName;
    @NonNull
    public final android.widget.ImageView ivTopMark;
    @NonNull
    public final android.widget.ImageView ivFrame;
    @NonNull
    public final android.widget.TextView tvGoodFlag;

    /**
     * Lets mapBindings walk the inflated tree into a 28-element array, using the include and id
     * tables above, then hands that array to the array constructor.
     */
    public ItemCommunityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because the two included bindings are the only observed
     * fields. It then clears the tag on each bound view, since those tags served only to locate
     * views during mapping, and ends with invalidateAll so the first frame gets a full bind.
     */
    public ItemCommunityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[16]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[21]
            , (androidx.legacy.widget.Space) bindings[19]
            , (androidx.legacy.widget.Space) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (androidx.legacy.widget.Space) bindings[20]
            );
        this.cvRoot.setTag(null);
        this.flImage.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivVIcon.setTag(null);
        this.ivGoodFlag.setTag(null);
        this.flCircleName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tvCircleName = (android.widget.TextView) bindings[11];
        this.tvCircleName.setTag(null);
        this.ivTopMark = (android.widget.ImageView) bindings[15];
        this.ivTopMark.setTag(null);
        this.ivFrame = (android.widget.ImageView) bindings[3];
        this.ivFrame.setTag(null);
        this.tvGoodFlag = (android.widget.TextView) bindings[7];
        this.tvGoodFlag.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 3 (0x8), the full-refresh bit, which falls inside the 0xc mask that
     * executeBindings tests, so every article view is rewritten on the next pass; the includes are
     * invalidated too so they redraw along with it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        ninePalaceGrid.invalidateAll();
        layoutVoteContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include does, so a caller
     * checking the parent also sees a child that changed on its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ninePalaceGrid.hasPendingBindings()) {
            return true;
        }
        if (layoutVoteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 20, the same id setArticleInfo announces, and returns false for any
     * other id so the caller knows the value was not taken; an object of the wrong type for id 20
     * fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setArticleInfo((com.dalsalor.yiyuan.bean.community.ArticleInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticleInfo(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean ArticleInfo) {
        this.mArticleInfo = ArticleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both includes so they observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ninePalaceGrid.setLifecycleOwner(lifecycleOwner);
        layoutVoteContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the picture-grid include and local field 1 is the vote include, matching
     * the order in the flag mapping; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNinePalaceGrid((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
            case 1 :
                return onChangeLayoutVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole include, sets flag 0 (0x1) and returns true; other
     * field ids are ignored. That bit lies outside the 0xc mask, so it marks the binding pending
     * without rewriting the article views.
     */
    public final boolean onChangeNinePalaceGrid(com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding ninePalaceGrid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the grid handler, using flag 1 (0x2) for the vote include.
     */
    public final boolean onChangeLayoutVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding LayoutVoteContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so a setter that runs during
     * binding sets fresh bits and another pass follows. Locals start at null, false or 0, and
     * those defaults are what gets bound when the bean or its author is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleInfoCircleName = null;
        android.graphics.drawable.Drawable articleInfoTopMarkImg = null;
        int articleInfoReleaseFlag = 0;
        boolean articleInfoShowChoiceNess = false;
        java.lang.String articleInfoAuthorFrameImg = null;
        int articleInfoGoodFlag = 0;
        java.lang.String articleInfoAuthorVIcon = null;
        java.lang.String articleInfoAuthorNickName = null;
        boolean articleInfoTitleIsEmpty = false;
        boolean articleInfoAuthorShowVIcon = false;
        com.dalsalor.yiyuan.bean.community.ArticleInfoBean articleInfo = mArticleInfo;
        boolean articleInfoCircleNameIsEmpty = false;
        java.lang.String articleInfoTitle = null;
        java.lang.String articleInfoAuthorUserIcon = null;
        java.lang.String articleInfoLikeCountStr = null;
        java.lang.String articleInfoReplayCountStr = null;
        boolean articleInfoAuthorShowFrameImg = false;
        com.dalsalor.yiyuan.bean.community.Author articleInfoAuthor = null;
        android.graphics.drawable.Drawable articleInfoShowGoodFlagImg = null;
        boolean articleInfoShowGoodFlagImgBoolean = false;
        boolean articleInfoShowChoiceNessBoolean = false;
        int articleInfoShowChoiceNessVisibility = 0;
        java.lang.String articleInfoCreateTime = null;

        // 0xc covers flag 2 (new bean) and flag 3 (full refresh). For example, setArticleInfo
        // alone gives 0x4 & 0xc = 0x4, so the block runs, while a grid-only change gives 0x1 & 0xc
        // = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {


                if (articleInfo != null) {
                    // read articleInfo.topMarkImg
                    articleInfoTopMarkImg = articleInfo.getTopMarkImg();
                    // read articleInfo.releaseFlag
                    articleInfoReleaseFlag = articleInfo.getReleaseFlag();
                    // read articleInfo.showChoiceNess()
                    articleInfoShowChoiceNess = articleInfo.showChoiceNess();
                    // read articleInfo.goodFlag
                    articleInfoGoodFlag = articleInfo.getGoodFlag();
                    // read articleInfo.author
                    articleInfoAuthor = articleInfo.getAuthor();
                    // read articleInfo.title
                    articleInfoTitle = articleInfo.getTitle();
                    // read articleInfo.likeCountStr
                    articleInfoLikeCountStr = articleInfo.getLikeCountStr();
                    // read articleInfo.circleName
                    articleInfoCircleName = articleInfo.getCircleName();
                    // read articleInfo.replayCountStr
                    articleInfoReplayCountStr = articleInfo.getReplayCountStr();
                    // read articleInfo.showGoodFlagImg()
                    articleInfoShowGoodFlagImg = articleInfo.showGoodFlagImg();
                    // read articleInfo.createTime
                    articleInfoCreateTime = articleInfo.getCreateTime();
                }


                // read !TextUtils.isEmpty(articleInfo.getTitle())
                articleInfoTitleIsEmpty = !android.text.TextUtils.isEmpty(articleInfoTitle);
                // read articleInfo.showChoiceNess() ? View.VISIBLE : View.GONE
                articleInfoShowChoiceNessVisibility = articleInfoShowChoiceNess ? android.view.View.VISIBLE : android.view.View.GONE;
                // read articleInfo.releaseFlag != 0
                articleInfoShowChoiceNessBoolean = (articleInfoReleaseFlag) != (0);
                // read articleInfo.goodFlag != 0
                articleInfoShowGoodFlagImgBoolean = (articleInfoGoodFlag) != (0);
                // read !TextUtils.isEmpty(articleInfo.getCircleName())
                articleInfoCircleNameIsEmpty = !android.text.TextUtils.isEmpty(articleInfoCircleName);
            if ((dirtyFlags & 0xcL) != 0) {
                if(articleInfoShowChoiceNess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Author fields are read only when the bean has an author, so a missing author
                // leaves the avatar, frame, V icon and nickname inputs at null or false.
                if (articleInfoAuthor != null) {
                    // read articleInfo.author.frameImg
                    articleInfoAuthorFrameImg = articleInfoAuthor.getFrameImg();
                    // read articleInfo.author.nickName
                    articleInfoAuthorNickName = articleInfoAuthor.getNickName();
                    // read articleInfo.author.showVIcon()
                    articleInfoAuthorShowVIcon = articleInfoAuthor.showVIcon();
                    // read articleInfo.author.VIcon
                    articleInfoAuthorVIcon = articleInfoAuthor.getVIcon();
                    // read articleInfo.author.showFrameImg()
                    articleInfoAuthorShowFrameImg = articleInfoAuthor.showFrameImg();
                    // read articleInfo.author.userIcon
                    articleInfoAuthorUserIcon = articleInfoAuthor.getUserIcon();
                }
        }


        // The visibility inputs derived above work as follows. The title and circle-name booleans
        // are true when the text is non-empty: a title of "Hi" gives true, while "" or null gives
        // false. ivTopMark follows releaseFlag != 0 and ivGoodFlag follows goodFlag != 0.
        // tvGoodFlag gets VISIBLE or GONE from showChoiceNess(), not from goodFlag.
        if ((dirtyFlags & 0xcL) != 0) {

            // Avatar, V icon and frame go through ImageBindings.loadImage with a URL string, while
            // the top-mark and good-flag images are drawables the bean supplies directly.
            ImageBindings.loadImage(this.ivAvatar, articleInfoAuthorUserIcon, null);
            VisibilityBindingAdapter.setVisible(this.ivVIcon, articleInfoAuthorShowVIcon);
            ImageBindings.loadImage(this.ivVIcon, articleInfoAuthorVIcon, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivGoodFlag, articleInfoShowGoodFlagImg);
            VisibilityBindingAdapter.setVisible(this.ivGoodFlag, articleInfoShowGoodFlagImgBoolean);
            VisibilityBindingAdapter.setVisible(this.flCircleName, articleInfoCircleNameIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircleName, articleInfoCircleName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTopMark, articleInfoTopMarkImg);
            VisibilityBindingAdapter.setVisible(this.ivTopMark, articleInfoShowChoiceNessBoolean);
            VisibilityBindingAdapter.setVisible(this.ivFrame, articleInfoAuthorShowFrameImg);
            ImageBindings.loadImage(this.ivFrame, articleInfoAuthorFrameImg, null);
            // tvGoodFlag has no visibility adapter here, so its visibility is set directly and
            // then passed to VdsAgent.onSetViewVisibility so that agent records the change.
            this.tvGoodFlag.setVisibility(articleInfoShowChoiceNessVisibility);
            VdsAgent.onSetViewVisibility(this.tvGoodFlag, articleInfoShowChoiceNessVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, articleInfoLikeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyCount, articleInfoReplayCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, articleInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, articleInfoTitle);
            VisibilityBindingAdapter.setVisible(this.tvTitle, articleInfoTitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, articleInfoAuthorNickName);
        }

        // The includes are rebound at the end of every pass, even when none of this binding's own
        // bits were set.
        executeBindingsOn(ninePalaceGrid);
        executeBindingsOn(layoutVoteContent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ninePalaceGrid
        flag 1 (0x2L): layoutVoteContent
        flag 2 (0x4L): articleInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): articleInfo.showChoiceNess() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): articleInfo.showChoiceNess() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
