/*
 * Binds one GameImageCardListBean to the full-image game card. mapBindings finds the views,
 * setGameImageCard stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies name, title, score, player count, tags and the choiceness label into the
 * views whenever either bit is set. mDirtyFlags, guarded by synchronized(this), is the state
 * shared between the setters and the bind pass. Visibility of the score pieces, the subtitle and
 * view 6 follows stringIsEmpty on the matching strings, while gameGroup follows
 * hasChoicenessGameIcon.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ItemOneGameAllImageBindingImpl extends ItemOneGameAllImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These four views are found by id and placed in slots 10 to 13; slots 0 to 9 hold the
        // views the expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.act_img, 10);
        sViewsWithIds.put(R.id.game_group, 11);
        sViewsWithIds.put(R.id.ll_game_score_root, 12);
        sViewsWithIds.put(R.id.ll_game_type_root, 13);
    }
    // views
    @NonNull
    public final android.view.View mboundView6;

    public ItemOneGameAllImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, one for each view index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemOneGameAllImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView, passed on as rootCard; slot 6 is kept only in this class as
        // mboundView6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // actImg sits in slot 10 among the id-only views, so its tag is not reset here.
        this.gameGroup.setTag(null);
        this.titleText.setTag(null);
        this.scoreText.setTag(null);
        this.scoreIcon.setTag(null);
        // mboundView6 is a plain View whose visibility follows playersNum in executeBindings.
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rootCard.setTag(null);
        this.gameLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.typeText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so the next bind runs every expression; no step in this class reacts to
                // 0x2 alone.
                mDirtyFlags = 0x2L;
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
        // Variable id 201 goes to setGameImageCard and any other id returns false; a value of the
        // wrong type throws ClassCastException at the cast.
        if (201 == variableId) {
            setGameImageCard((GameImageCardListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameImageCard(@Nullable GameImageCardListBean GameImageCard) {
        this.mGameImageCard = GameImageCard;
        synchronized(this) {
            // Bit 0x1 is enough to make executeBindings rebind, since its 0x3 mask accepts either
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameImageCardListBean gameImageCard = mGameImageCard;
        java.lang.String gameImageCardTitle = null;
        java.lang.String gameImageCardGameScore = null;
        boolean gameImageCardHasChoicenessGameIcon = false;
        java.lang.String gameImageCardPlayersNum = null;
        java.util.List<java.lang.String> gameImageCardTagList = null;
        boolean gameImageCardStringIsEmptyGameScore = false;
        java.lang.String gameImageCardGameName = null;
        java.lang.String gameImageCardChoicenessTagIcon = null;
        boolean gameImageCardStringIsEmptyPlayersNum = false;
        boolean gameImageCardStringIsEmptyTitle = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all strings and the tag list stay null and
                // hasChoicenessGameIcon stays false, so gameGroup is hidden and the texts are set
                // to null.
                if (gameImageCard != null) {
                    // read gameImageCard.title
                    gameImageCardTitle = gameImageCard.getTitle();
                    // read gameImageCard.gameScore
                    gameImageCardGameScore = gameImageCard.getGameScore();
                    // read gameImageCard.hasChoicenessGameIcon()
                    gameImageCardHasChoicenessGameIcon = gameImageCard.hasChoicenessGameIcon();
                    // read gameImageCard.playersNum
                    gameImageCardPlayersNum = gameImageCard.getPlayersNum();
                    // read gameImageCard.tagList
                    gameImageCardTagList = gameImageCard.getTagList();
                    // read gameImageCard.gameName
                    gameImageCardGameName = gameImageCard.getGameName();
                    // read gameImageCard.choicenessTagIcon
                    gameImageCardChoicenessTagIcon = gameImageCard.getChoicenessTagIcon();
                }


                // For a null item these results stay false. So with no item the score text, score
                // icon, view 6 and the subtitle are shown.
                if (gameImageCard != null) {
                    // read gameImageCard.stringIsEmpty(gameImageCard.title)
                    gameImageCardStringIsEmptyTitle = gameImageCard.stringIsEmpty(gameImageCardTitle);
                    // read gameImageCard.stringIsEmpty(gameImageCard.gameScore)
                    gameImageCardStringIsEmptyGameScore = gameImageCard.stringIsEmpty(gameImageCardGameScore);
                    // read gameImageCard.stringIsEmpty(gameImageCard.playersNum)
                    gameImageCardStringIsEmptyPlayersNum = gameImageCard.stringIsEmpty(gameImageCardPlayersNum);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // gameGroup is shown only when the item reports a choiceness icon, while gameLabel
            // receives the icon URL either way.
            VisibilityBindingAdapter.setVisible(this.gameGroup, gameImageCardHasChoicenessGameIcon);
            // The marquee title takes gameName; the item's title goes to subtitleText further
            // down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameImageCardGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, gameImageCardGameScore);
            // Score text and score icon share one condition: both are hidden when
            // stringIsEmpty(gameScore) is true and shown otherwise.
            VisibilityBindingAdapter.setVisible(this.scoreText, !gameImageCardStringIsEmptyGameScore);
            VisibilityBindingAdapter.setVisible(this.scoreIcon, !gameImageCardStringIsEmptyGameScore);
            // View 6 follows whether playersNum is empty, while playersText itself gets only
            // setPlayersNum and no visibility call here.
            VisibilityBindingAdapter.setVisible(this.mboundView6, !gameImageCardStringIsEmptyPlayersNum);
            this.gameLabel.setUrlImage(gameImageCardChoicenessTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gameImageCardTitle);
            VisibilityBindingAdapter.setVisible(this.subtitleText, !gameImageCardStringIsEmptyTitle);
            VisibilityBindingAdapter.setTags(this.typeText, gameImageCardTagList);
            VisibilityBindingAdapter.setPlayersNum(this.playersText, gameImageCardPlayersNum);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
