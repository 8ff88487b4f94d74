/*
 * Renders one community post from a PersonalPublishArticleResult into a ConstraintLayout: header
 * image, nickname, time, circle name and counts, plus the visibility of the title, the content and
 * the picture, media and vote areas. setArticle, or setVariable with id 20, stores the post, sets
 * dirty bit 0x4 and requests a rebind. Later, executeBindings snapshots and clears the flags,
 * reads each getter once when bit 0x4 or 0x10 is set, and pushes the values into the views. The
 * two includes report changes through bits 0x1 and 0x2, and each pass ends by running their own
 * bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class ItemPersonalCommunityBaseLayoutBindingImpl extends ItemPersonalCommunityBaseLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots (0–18): views 0–12 are bound directly, 13 and 14 are the includes placed inside
        // containers 7 and 8, and 15–18 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The nine-grid picture include lives in slot 7, the FrameLayout passed as picContainer,
        // and its binding is stored at slot 13.
        sIncludes.setIncludes(7, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {13},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        // The vote include sits in slot 8 (voteContainer), with its binding at slot 14.
        sIncludes.setIncludes(8, 
            new String[] {"layout_vote_content"},
            new int[] {14},
            new int[] {R.layout.layout_vote_content});
        sViewsWithIds = new SparseIntArray();
        // Slot 15 becomes the containerContent argument, 16 feeds communityLayout, 17 feeds
        // commentView and 18 becomes moreView.
        sViewsWithIds.put(R.id.container_content, 15);
        sViewsWithIds.put(R.id.ll_community, 16);
        sViewsWithIds.put(R.id.ll_reply_like, 17);
        sViewsWithIds.put(R.id.more_view, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * These fields exist only in this class: slot 10 is the reply count, 11 the like count, 12 the
     * view count, 3 the time and 9 the circle name.
     */
    @NonNull
    public final TextView replyNumView;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvViewContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPlateName;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled yields false, telling the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
            // 20: article, 178: stringValue
            if (20 == variableId) {
                // The cast is unchecked here, so a value of another type fails with
                // ClassCastException.
                setArticle((PersonalPublishArticleResult) variable);
            }
            else if (178 == variableId) {
                setStringValue((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable PersonalPublishArticleResult Article) {
        // mArticle is written outside the lock; only the flag update is synchronized, and
        // executeBindings copies mArticle after taking the flags.
        this.mArticle = Article;
        synchronized(this) {
            // 0x4 is the article bit; together with the invalidate-all bit 0x10 it forms the 0x14
            // mask that gates every view update in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // 20 is the same article id that setVariable accepts, so observers of that property are
        // notified.
        notifyPropertyChanged(20);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }
    public void setStringValue(@Nullable java.lang.String StringValue) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so they follow the same lifecycle as this binding.
        ninePalaceLayout.setLifecycleOwner(lifecycleOwner);
        voteContentView.setLifecycleOwner(lifecycleOwner);
    }

    public ItemPersonalCommunityBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of slots mapBindings fills, matching indexes 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommunityBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives ids 0 and 1 to the two includes. Slot 7 is passed as
        // picContainer and slot 6 as mediaContainer, and the other views map as 1 head image, 5
        // content, 4 title and 2 nickname.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[15]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (LayoutNinePalaceGridPictureBinding) bindings[13]
            , (LayoutVoteContentBinding) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            );
        // Each view bound by an expression has its tag cleared after mapping, so it is not taken
        // for binding data later.
        this.picContainer.setTag(null);
        this.mediaContainer.setTag(null);
        this.voteContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyNumView = (TextView) bindings[10];
        this.replyNumView.setTag(null);
        this.tvLikeNum = (TextView) bindings[11];
        this.tvLikeNum.setTag(null);
        this.tvViewContent = (TextView) bindings[12];
        this.tvViewContent.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvPlateName = (TextView) bindings[9];
        this.tvPlateName.setTag(null);
        this.qivHead.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x10, and because 0x14 includes it, the next pass
                // rereads the article even if setArticle was never called.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their views refresh in the same pass.
        ninePalaceLayout.invalidateAll();
        voteContentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each include in turn; any nonzero
            // state means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ninePalaceLayout.hasPendingBindings()) {
            return true;
        }
        if (voteContentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the nine-grid include and 1 the vote include; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNinePalaceLayout((LayoutNinePalaceGridPictureBinding) object, fieldId);
            case 1 :
                return onChangeVoteContentView((LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNinePalaceLayout(LayoutNinePalaceGridPictureBinding NinePalaceLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 marks the nine-grid include as changed; it lies outside the 0x14
                        // mask, so no article views are rewritten because of it.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeVoteContentView(LayoutVoteContentBinding VoteContentView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 marks the vote include; like 0x1, it only leads to that include
                        // being rebound at the end of executeBindings.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setArticle arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The article is read once into a local, so the whole pass uses one object even if
        // mArticle is replaced meanwhile.
        PersonalPublishArticleResult article = mArticle;
        // Each local starts at its null or false default, and with a null article those defaults
        // are what reach the views.
        boolean articleShowVoteViewGoneIntTrueBooleanFalse = false;
        java.lang.String articleTitle = null;
        java.lang.String articleShowComment = null;
        boolean articleShowCommentIsEmptyJavaLangBooleanFalseBooleanValue = false;
        java.lang.String articleCreateTimeShow = null;
        java.lang.String articleViewNumStrSuffix = null;
        java.lang.String articleNickname = null;
        java.lang.String articleReplyNumStrSuffix = null;
        java.lang.String articleHeadImg = null;
        java.lang.String articleCircleName = null;
        java.lang.String articleLikeStr = null;
        boolean articleShowVoteViewValueBooleanFalse = false;
        boolean articleCanShowPicOrVoteValueBooleanFalse = false;
        boolean articleTitleIsEmptyJavaLangBooleanFalseBooleanValue = false;
        int articleTitleVisibility = 0;
        int articleShowCommentVisibility = 0;

        // Values are recomputed only when the article bit 0x4 or the invalidate bit 0x10 is set.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null article every getter is skipped: the strings stay null and both
                // article-derived booleans stay false.
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.headImg
                    articleHeadImg = article.getHeadImg();
                    // read article.showComment
                    articleShowComment = article.getShowComment();
                    // read article.circleName
                    articleCircleName = article.getCircleName();
                    // read article.createTimeShow
                    articleCreateTimeShow = article.getCreateTimeShow();
                    // read article.replyNumStrSuffix
                    articleReplyNumStrSuffix = article.getReplyNumStrSuffix();
                    // read article.showVoteView
                    articleShowVoteViewValueBooleanFalse = article.showVoteView();
                    // read article.likeStr
                    articleLikeStr = article.getLikeStr();
                    // read article.canShowPicOrVote
                    articleCanShowPicOrVoteValueBooleanFalse = article.canShowPicOrVote();
                    // read article.nickname
                    articleNickname = article.getNickname();
                    // read article.viewNumStrSuffix
                    articleViewNumStrSuffix = article.getViewNumStrSuffix();
                }

                // read !article.showVoteView
                articleShowVoteViewGoneIntTrueBooleanFalse = !articleShowVoteViewValueBooleanFalse;
                // TextUtils.isEmpty is true for null as well as "", so a missing title counts as
                // empty.
                articleTitleIsEmptyJavaLangBooleanFalseBooleanValue = TextUtils.isEmpty(articleTitle);
                articleShowCommentIsEmptyJavaLangBooleanFalseBooleanValue = TextUtils.isEmpty(articleShowComment);
            // Records which title branch was taken: 0x100 when the title is empty, 0x80 when it is
            // not.
            if((dirtyFlags & 0x14L) != 0) {
                if(articleTitleIsEmptyJavaLangBooleanFalseBooleanValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // The comment text is handled the same way: 0x40 when showComment is empty, 0x20
                // otherwise.
                if(articleShowCommentIsEmptyJavaLangBooleanFalseBooleanValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // empty text hides the view (View.GONE), otherwise View.VISIBLE
                articleTitleVisibility = articleTitleIsEmptyJavaLangBooleanFalseBooleanValue ? 8 : 0;
                // Example: showComment "" makes isEmpty true, so tvContent gets 8 and is removed
                // from layout, while "hi" gives 0.
                articleShowCommentVisibility = articleShowCommentIsEmptyJavaLangBooleanFalseBooleanValue ? 8 : 0;
        }

        // This is the same 0x14 gate, so when only an include changed (0x1 or 0x2), none of these
        // setters run.
        if ((dirtyFlags & 0x14L) != 0) {
            // picContainer receives the negation of the value given to voteContainer and the vote
            // include root. For example, showVoteView true passes true to the vote area and false
            // to the picture area.
            VisibilityBindingAdapter.setVisible(this.picContainer, articleShowVoteViewGoneIntTrueBooleanFalse);
            // The media container follows canShowPicOrVote, independently of the vote flag.
            VisibilityBindingAdapter.setVisible(this.mediaContainer, articleCanShowPicOrVoteValueBooleanFalse);
            VisibilityBindingAdapter.setVisible(this.voteContainer, articleShowVoteViewValueBooleanFalse);
            VisibilityBindingAdapter.setVisible(voteContentView.getRoot(), articleShowVoteViewValueBooleanFalse);
            // The count texts are passed as the article's StrSuffix and likeStr getters return
            // them, with no formatting here.
            TextViewBindingAdapter.setText(this.replyNumView, articleReplyNumStrSuffix);
            TextViewBindingAdapter.setText(this.tvLikeNum, articleLikeStr);
            TextViewBindingAdapter.setText(this.tvViewContent, articleViewNumStrSuffix);
            TextViewBindingAdapter.setText(this.tvTime, articleCreateTimeShow);
            TextViewBindingAdapter.setText(this.tvPlateName, articleCircleName);
            // With no article, the head image argument is null and is handed to
            // ImageBindings.loadImage unchanged.
            ImageBindings.loadImage(this.qivHead, articleHeadImg, null);
            // tvContent and tvTitle are given only a visibility here; this method assigns no text
            // to them.
            this.tvContent.setVisibility(articleShowCommentVisibility);
            // Each direct setVisibility call is followed by VdsAgent.onSetViewVisibility with the
            // same view and value.
            VdsAgent.onSetViewVisibility(this.tvContent, articleShowCommentVisibility);
            this.tvTitle.setVisibility(articleTitleVisibility);
            VdsAgent.onSetViewVisibility(this.tvTitle, articleTitleVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, articleNickname);
        }
        // The includes are rebound on every pass, whichever bits were set, after this layout's own
        // views.
        executeBindingsOn(ninePalaceLayout);
        executeBindingsOn(voteContentView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
