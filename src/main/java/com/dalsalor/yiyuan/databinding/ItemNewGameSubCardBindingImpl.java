/*
 * Maps a recommended card game record onto the sub-card views. setCardGame stores the record, ORs
 * dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, reads the record's icons, name parts, score, tags, player count and flags, and updates the
 * views through shared binding adapters. A full rebind (bit 0x4) also turns on the title marquee,
 * which a record change alone never does. The constructor maps 21 views once and starts with a
 * full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

public class ItemNewGameSubCardBindingImpl extends ItemNewGameSubCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten layout views have no bound expression and are found by id; the values are their
        // slots, 11 to 20, in the 21-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_game, 11);
        sViewsWithIds.put(R.id.cv_img, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
        sViewsWithIds.put(R.id.ol_tag, 14);
        sViewsWithIds.put(R.id.card_video, 15);
        sViewsWithIds.put(R.id.fl_img, 16);
        sViewsWithIds.put(R.id.cl_loading, 17);
        sViewsWithIds.put(R.id.iv_loading, 18);
        sViewsWithIds.put(R.id.rl_title, 19);
        sViewsWithIds.put(R.id.tv_bg_title, 20);
    }

    public ItemNewGameSubCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 21-slot array that the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemNewGameSubCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 10 are the views whose tags are cleared below; slots 11 to 20 come from
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.common.view.OrderLayout) bindings[14]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.gameIconView.setTag(null);
        this.labelIconView.setTag(null);
        this.scoreIconView.setTag(null);
        this.gameTypeRoot.setTag(null);
        this.gameNameSuffixText.setTag(null);
        this.qualityLabel.setTag(null);
        this.gameContainer.setTag(null);
        this.titleMarquee.setTag(null);
        this.scoreText.setTag(null);
        this.tagsText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        // The first pass fills every record-driven view and runs the marquee setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings, so it refreshes every
                // record-driven view and also reruns the marquee setup.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 201 and 76 are accepted and return true; any other id returns false.
        if (201 == variableId) {
            setCardGame((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        }
        else if (76 == variableId) {
            setMarqueeEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardGame(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean CardGame) {
        this.mCardGame = CardGame;
        synchronized(this) {
            // Bit 0x1 triggers the record-driven updates (mask 0x5) but not the marquee setup
            // (mask 0x4).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a setCardGame arriving mid-pass sets a fresh bit and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cardGamePlayersNumEmpty = false;
        // The field is read once, so the whole pass uses one record.
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGame = mCardGame;
        float cardGameScore = 0f;
        boolean scoreGt00 = false;
        java.lang.String cardGameGameNamePrefix = null;
        java.lang.String cardGameGameNameSuffix = null;
        boolean cardGamePlayersNumNotEmpty = false;
        java.lang.String cardGamePlayersNum = null;
        java.lang.String cardGameChoicenessTagIcon = null;
        java.util.List<java.lang.String> cardGameTagList = null;
        int cardGameIsOfficial = 0;
        boolean hasChoicenessTagIcon = false;
        java.lang.String cardGameGameIcon = null;
        java.lang.String cardGameLabelSmallIcon = null;
        boolean cardGameIsOfficialNotEqual0 = false;

        // All derived values are recomputed whenever the record bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record every value keeps its default: null strings and list, score 0
                // and isOfficial 0. That hides the label icon, score icon, score text and quality
                // label.
                if (cardGame != null) {
                    // read cardGame.hasChoicenessTagIcon()
                    hasChoicenessTagIcon = cardGame.hasChoicenessTagIcon();
                    // read cardGame.gameIcon
                    cardGameGameIcon = cardGame.getGameIcon();
                    // read cardGame.gameNamePrefix
                    cardGameGameNamePrefix = cardGame.getGameNamePrefix();
                    // read cardGame.playersNum
                    cardGamePlayersNum = cardGame.getPlayersNum();
                    // read cardGame.tagList
                    cardGameTagList = cardGame.getTagList();
                    // read cardGame.score
                    cardGameScore = cardGame.getScore();
                    // read cardGame.gameNameSuffix
                    cardGameGameNameSuffix = cardGame.getGameNameSuffix();
                    // read cardGame.isOfficial
                    cardGameIsOfficial = cardGame.isOfficial();
                    // read cardGame.labelSmallIcon
                    cardGameLabelSmallIcon = cardGame.getLabelSmallIcon();
                    // read cardGame.choicenessTagIcon
                    cardGameChoicenessTagIcon = cardGame.getChoicenessTagIcon();
                }


                // read cardGame.score != 0
                scoreGt00 = cardGameScore != 0.0f;
                // read cardGame.isOfficial != 0
                cardGameIsOfficialNotEqual0 = (cardGameIsOfficial) != (0);
                // stringIsEmpty runs only for a non-null record; with a null record
                // cardGamePlayersNumEmpty stays false, so the container and players text end up
                // visible.
                if (cardGame != null) {
                    // read cardGame.stringIsEmpty(cardGame.playersNum)
                    cardGamePlayersNumEmpty = cardGame.stringIsEmpty(cardGamePlayersNum);
                }


                // read !cardGame.stringIsEmpty(cardGame.playersNum)
                cardGamePlayersNumNotEmpty = !cardGamePlayersNumEmpty;
        }
        // Every record-driven view is written together, even if only one value in the record
        // changed.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadImage(this.gameIconView, cardGameGameIcon, null);
            // Any nonzero isOfficial shows the label icon, and its image is loaded whether or not
            // it is visible.
            VisibilityBindingAdapter.setVisible(this.labelIconView, cardGameIsOfficialNotEqual0);
            ImageBindings.loadImage(this.labelIconView, cardGameLabelSmallIcon, null);
            // Example: score 4.5 shows the score icon and text, while score 0 or a null record
            // hides both; the comparison is exact against 0.0f.
            VisibilityBindingAdapter.setVisible(this.scoreIconView, scoreGt00);
            // The raw suffix, possibly null, is handed to GameSuffixBindings together with its
            // view.
            GameSuffixBindings.hideGameSuffix(this.gameNameSuffixText, cardGameGameNameSuffix);
            // The quality label receives its image URL before its visibility is set from
            // hasChoicenessTagIcon.
            this.qualityLabel.setUrlImage(cardGameChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, hasChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.gameContainer, cardGamePlayersNumNotEmpty);
            // Only the name prefix goes into the marquee title; the suffix has its own view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleMarquee, cardGameGameNamePrefix);
            VisibilityBindingAdapter.setVisible(this.scoreText, scoreGt00);
            // The score is formatted into the text even when the view was just hidden.
            VisibilityBindingAdapter.setScore(this.scoreText, cardGameScore);
            VisibilityBindingAdapter.setTags(this.tagsText, cardGameTagList);
            VisibilityBindingAdapter.setPlayersNum(this.playersText, cardGamePlayersNum);
            // The players text and the container share the same visibility flag, so they appear
            // and hide together.
            VisibilityBindingAdapter.setVisible(this.playersText, cardGamePlayersNumNotEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, as on the first pass after construction, and always
            // passes TRUE.
            TextBindings.setMarquee(this.titleMarquee, Boolean.TRUE);
        }
    }
    public void setMarqueeEnabled(boolean enabled) {
        // not set the variable
    }
    // dirty flags: 0x1 cardGame, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
