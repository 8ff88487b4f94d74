/*
 * Binds a RecommendResultBean.CardGameListBean onto the video sub-card views. Construction maps
 * the layout into a 17-slot array, hands the slots to the superclass, clears the binding tags and
 * calls invalidateAll. setGameCard or setVariable store the card and set a dirty bit. The runtime
 * later calls executeBindings, which snapshots and clears the bits, reads each card property once
 * and pushes the values to the views through binding adapters. Every read or write of the dirty
 * flags is synchronized on this, so a setter racing with a rebind cannot lose a bit.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

public class ItemNewGameVideoSubCardBindingImpl extends ItemNewGameVideoSubCardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 11 to 16. Slots 0 to 10 are
     * the bound views, located through their tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 1 means the game card changed and bit 2 means a full invalidation. Starting at -1 sets
     * every bit, so a binding counts as pending even before the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 11);
        sViewsWithIds.put(R.id.cv_img, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
        sViewsWithIds.put(R.id.ol_tag, 14);
        sViewsWithIds.put(R.id.card_video, 15);
        sViewsWithIds.put(R.id.fl_dkVideo, 16);
    }

    public ItemNewGameVideoSubCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 17 is the slot count, one more than the highest index, 16, in sViewsWithIds.
        this(component, view, mapBindings(component, view, 17, sIncludes, sViewsWithIds));
    }

    public ItemNewGameVideoSubCardBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0,
                (com.dalsalor.yiyuan.custom.card.RadiusCardView) objArr[15],
                (androidx.cardview.widget.CardView) objArr[12],
                (android.widget.FrameLayout) objArr[16],
                (android.widget.ImageView) objArr[1],
                (android.widget.ImageView) objArr[2],
                (android.widget.ImageView) objArr[6],
                (android.widget.LinearLayout) objArr[13],
                (androidx.constraintlayout.widget.ConstraintLayout) objArr[11],
                (android.widget.TextView) objArr[4],
                (com.dalsalor.common.view.OrderLayout) objArr[14],
                (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) objArr[5],
                (android.view.View) objArr[9],
                (com.dalsalor.common.view.AlwaysMarqueeTextView) objArr[3],
                (android.widget.TextView) objArr[7],
                (android.widget.TextView) objArr[8],
                (android.widget.TextView) objArr[10]);
        // Clearing the tags removes the markers mapBindings used to find these views, so they do
        // not show up later through getTag.
        this.gameIcon.setTag(null);
        this.labelSmallIcon.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.tvSuffix.setTag(null);
        this.qualityLabel.setTag(null);
        this.bottomDivider.setTag(null);
        this.tvGameName.setTag(null);
        this.tvScore.setTag(null);
        this.tagsText.setTag(null);
        this.playersNumText.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass, which is also a pass that applies the bold typeface in
        // the bit-2 block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 2 still satisfies the & 3 checks in executeBindings, so
            // every view is rebound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 201 is the same id that setGameCard reports to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding has no such variable.
        if (201 == variableId) {
            setGameCard((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameCard(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean GameCard) {
        this.mGameCard = GameCard;
        synchronized (this) {
            // The OR keeps a pending bit 2, so setting a card before the first pass does not
            // cancel the bold typeface step.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the 0 passed to the superclass, so there
        // is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter that runs while views
        // are being updated sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameCardGameIcon = null;
        java.lang.String gameCardLabelSmallIcon = null;
        java.util.List<java.lang.String> gameCardTagList = null;
        android.graphics.drawable.Drawable gameCardBackGround = null;
        java.lang.String gameCardPlayersNum = null;
        boolean gameCardIsOfficialJavaLangObjectNull = false;
        float gameCardPaddingTop = 0f;
        java.lang.String gameCardChoicenessTagIcon = null;
        java.lang.String gameCardGameNamePrefix = null;
        java.lang.String gameCardGameNameSuffix = null;
        boolean gameCardHasChoicenessTagIcon = false;
        float gameCardScore = 0f;
        boolean stringIsEmptyGameCardPlayersNum = false;
        boolean notStringIsEmptyGameCardPlayersNum = false;
        boolean gameCardScoreNotEq0 = false;
        int gameCardIsOfficial = 0;

        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean gameCard = mGameCard;
        // With a null card every local keeps its default. A score of 0 hides scoreIcon and
        // tvScore, and isOfficial 0 hides labelSmallIcon. Because stringIsEmpty is never called,
        // the players count and divider stay visible.
        if ((dirtyFlags & 3L) != 0) {
            boolean gameCardIsOfficialJavaLangObjectNull1;
            if (gameCard != null) {
                // read gameCard.gameIcon
                gameCardGameIcon = gameCard.getGameIcon();
                // read gameCard.labelSmallIcon
                gameCardLabelSmallIcon = gameCard.getLabelSmallIcon();
                // read gameCard.tagList
                gameCardTagList = gameCard.getTagList();
                // read gameCard.backGround
                gameCardBackGround = gameCard.getBackGround();
                // read gameCard.paddingTop
                gameCardPaddingTop = gameCard.getPaddingTop();
                // read gameCard.choicenessTagIcon
                gameCardChoicenessTagIcon = gameCard.getChoicenessTagIcon();
                // read gameCard.hasChoicenessTagIcon
                gameCardHasChoicenessTagIcon = gameCard.hasChoicenessTagIcon();
                // read gameCard.gameNamePrefix
                gameCardGameNamePrefix = gameCard.getGameNamePrefix();
                // read gameCard.gameNameSuffix
                gameCardGameNameSuffix = gameCard.getGameNameSuffix();
                // read gameCard.score
                gameCardScore = gameCard.getScore();
                // read gameCard.isOfficial
                gameCardIsOfficial = gameCard.isOfficial();
                // read gameCard.playersNum
                gameCardPlayersNum = gameCard.getPlayersNum();
            }


            // read (gameCard.score) != (0)
            gameCardScoreNotEq0 = gameCardScore != 0;
            // read (gameCard.isOfficial) != (0)
            gameCardIsOfficialJavaLangObjectNull1 = gameCardIsOfficial != 0;
            // The emptiness test is the card's own stringIsEmpty. The divider and players count
            // are hidden only when it reports true.
            if (gameCard != null) {
                // read gameCard.stringIsEmpty(gameCard.playersNum)
                stringIsEmptyGameCardPlayersNum = gameCard.stringIsEmpty(gameCardPlayersNum);
            }
            // read !(gameCard.stringIsEmpty(gameCard.playersNum))
            notStringIsEmptyGameCardPlayersNum = !stringIsEmptyGameCardPlayersNum;

            gameCardIsOfficialJavaLangObjectNull = gameCardIsOfficialJavaLangObjectNull1;
        }
        // Example: a card with score 4.5 and isOfficial 1 shows scoreIcon, tvScore and
        // labelSmallIcon. A score of exactly 0 hides both score views whatever else is set.
        if ((dirtyFlags & 3L) != 0) {
            ImageBindings.loadImage(this.gameIcon, gameCardGameIcon, null);
            VisibilityBindingAdapter.setVisible(this.labelSmallIcon, gameCardIsOfficialJavaLangObjectNull);
            ImageBindings.loadImage(this.labelSmallIcon, gameCardLabelSmallIcon, null);
            VisibilityBindingAdapter.setVisible(this.scoreIcon, gameCardScoreNotEq0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, gameCardBackGround);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, gameCardPaddingTop);
            GameSuffixBindings.hideGameSuffix(this.tvSuffix, gameCardGameNameSuffix);
            this.qualityLabel.setUrlImage(gameCardChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, gameCardHasChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.bottomDivider, notStringIsEmptyGameCardPlayersNum);
            // Only the prefix becomes the name text. The suffix goes to tvSuffix through
            // hideGameSuffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameCardGameNamePrefix);
            VisibilityBindingAdapter.setVisible(this.tvScore, gameCardScoreNotEq0);
            VisibilityBindingAdapter.setScore(this.tvScore, gameCardScore);
            VisibilityBindingAdapter.setTags(this.tagsText, gameCardTagList);
            VisibilityBindingAdapter.setPlayersNum(this.playersNumText, gameCardPlayersNum);
            VisibilityBindingAdapter.setVisible(this.playersNumText, notStringIsEmptyGameCardPlayersNum);
        }
        // Only bit 2, set by invalidateAll, reaches this block. A later setGameCard sets only bit
        // 1, so the bold typeface from the earlier pass stays in place.
        if ((dirtyFlags & 2) != 0) {
            TextBindings.setBoldTypeface(this.tvGameName, Boolean.TRUE);
        }
    }
}
