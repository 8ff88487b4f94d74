/*
 * Binds one GameImageCardListBean to a card layout with text rows, an icon, a quality label, a tag
 * row and a video view. Setting the card through setGameImageCard or setVariable(201) raises flag
 * 0x1, invalidateAll sets flag 0x2, and each asks for a rebind. executeBindings takes and clears
 * the flags under the lock, reads every bean field once and pushes texts and visibility values
 * into the views. With a null bean all strings stay null, hasChoicenessGameIcon and the tips check
 * are false, and the three negated empty checks come out true.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.welvezo.youxiaofugdtyz01.R;

public class ItemOneGameAllVideoBindingImpl extends ItemOneGameAllVideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are listed here, so mapBindings can
        // place them at fixed slots 12 to 16 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.cl_game_info_root, 13);
        sViewsWithIds.put(R.id.ll_game_score_root, 14);
        sViewsWithIds.put(R.id.ll_game_type_root, 15);
        sViewsWithIds.put(R.id.ll_label_root, 16);
    }
    // views
    @NonNull
    public final android.widget.Space mboundView10;
    /**
     * mboundView10 (a Space at slot 10) and mboundView8 (a plain View at slot 8) have no public
     * field in the base class, so they are kept here. Their visibility follows the tips check and
     * the players count.
     */
    @NonNull
    public final android.view.View mboundView8;

    public ItemOneGameAllVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the size of the bindings array: slots 0 to 16, with slot 0 the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ItemOneGameAllVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, not slot order. For
        // example, slot 13 goes first as the info root and slot 12 goes last as the video view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.dalsalor.common.view.OrderLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView) bindings[12]
            );
        // Clearing the tags removes the markers the layout used to locate bound views during
        // mapping. Slots 12 to 16 are found by id instead, so they are skipped here.
        this.titleText.setTag(null);
        this.gameScoreText.setTag(null);
        this.subtitleText.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView10 = (android.widget.Space) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.orderLayout.setTag(null);
        this.rootCard.setTag(null);
        this.gameLabel.setTag(null);
        this.typeText.setTag(null);
        this.playersText.setTag(null);
        this.tagText.setTag(null);
        // The root view is tagged with this binding.
        setRootTag(root);
        // The first full bind is queued here, so the views are filled even if no card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which drops any pending 0x1 bit. Either bit
                // still passes the 0x3 mask in executeBindings, so the next pass rebinds
                // everything.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 201 is accepted. Any other id leaves the card unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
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
        // The field is written before the flag is raised, so a bind pass that sees 0x1 reads the
        // new card.
        this.mGameImageCard = GameImageCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners registered on this binding for property 201, then schedules the
        // rebind.
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean never trigger a rebind by
        // themselves. setGameImageCard must be called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass raises a fresh flag and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameImageCardListBean gameImageCard = mGameImageCard;
        java.lang.String gameTagShow = null;
        java.lang.String title = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameTagList5 = null;
        java.lang.String gameScore = null;
        boolean hasChoicenessGameIcon = false;
        java.lang.String gameNamePrefix = null;
        java.lang.String playersNum = null;
        java.util.List<java.lang.String> tagList = null;
        java.lang.String gameNameSuffix = null;
        java.lang.String choicenessTagIcon = null;
        boolean gameImageCardGetTitleGameImageCardStringIsEmptyGameImageCard = false;
        boolean gameImageCardGameTipsIsShowGameImageCardGameTagShowGameImageCardGameTagListGameImageCard = false;
        boolean gameImageCardGetGameScoreGameImageCardStringIsEmpty1 = false;
        boolean gameImageCardGetPlayersNumGameImageCardStringIsEmptyGameImageCard = false;
        boolean gameImageCardGetTitleGameImageCardStringIsEmpty = false;
        boolean gameImageCardGetGameScoreGameImageCardStringIsEmpty = false;
        boolean gameImageCardGetPlayersNumGameImageCardStringIsEmpty = false;
        // Every view shares one mask, 0x3, covering both a new card and invalidateAll. Any change
        // rewrites all views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (gameImageCard != null) {
                // read gameImageCard.gameTagShow
                gameTagShow = gameImageCard.getGameTagShow();
                // read gameImageCard.title
                title = gameImageCard.getTitle();
                // read gameImageCard.gameTagList
                gameTagList5 = gameImageCard.getGameTagList();
                // read gameImageCard.gameScore
                gameScore = gameImageCard.getGameScore();
                // read gameImageCard.hasChoicenessGameIcon()
                hasChoicenessGameIcon = gameImageCard.hasChoicenessGameIcon();
                // read gameImageCard.gameNamePrefix
                gameNamePrefix = gameImageCard.getGameNamePrefix();
                // read gameImageCard.playersNum
                playersNum = gameImageCard.getPlayersNum();
                // read gameImageCard.tagList
                tagList = gameImageCard.getTagList();
                // read gameImageCard.gameNameSuffix
                gameNameSuffix = gameImageCard.getGameNameSuffix();
                // read gameImageCard.choicenessTagIcon
                choicenessTagIcon = gameImageCard.getChoicenessTagIcon();
            }


            // The empty checks are asked of the bean itself. When the bean is null they stay
            // false, so the negations below become true and typeText, subtitleText, gameIcon and
            // mboundView8 are passed true.
            if (gameImageCard != null) {
                // read gameImageCard.stringIsEmpty(gameImageCard.title)
                gameImageCardGetTitleGameImageCardStringIsEmptyGameImageCard = gameImageCard.stringIsEmpty(title);
                // read gameImageCard.gameTipsIsShow(gameImageCard.gameTagShow,gameImageCard.gameTagList)
                gameImageCardGameTipsIsShowGameImageCardGameTagShowGameImageCardGameTagListGameImageCard = gameImageCard.gameTipsIsShow(gameTagShow, gameTagList5);
                // read gameImageCard.stringIsEmpty(gameImageCard.gameScore)
                gameImageCardGetGameScoreGameImageCardStringIsEmpty1 = gameImageCard.stringIsEmpty(gameScore);
                // read gameImageCard.stringIsEmpty(gameImageCard.playersNum)
                gameImageCardGetPlayersNumGameImageCardStringIsEmptyGameImageCard = gameImageCard.stringIsEmpty(playersNum);
            }
            // read !(gameImageCard.stringIsEmpty(gameImageCard.title))
            gameImageCardGetTitleGameImageCardStringIsEmpty = !gameImageCardGetTitleGameImageCardStringIsEmptyGameImageCard;
            // read !(gameImageCard.stringIsEmpty(gameImageCard.gameScore))
            gameImageCardGetGameScoreGameImageCardStringIsEmpty = !gameImageCardGetGameScoreGameImageCardStringIsEmpty1;
            // read !(gameImageCard.stringIsEmpty(gameImageCard.playersNum))
            gameImageCardGetPlayersNumGameImageCardStringIsEmpty = !gameImageCardGetPlayersNumGameImageCardStringIsEmptyGameImageCard;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The texts go out as the code wires them: titleText gets gameNamePrefix,
            // gameScoreText gets gameNameSuffix through hideGameSuffix, and subtitleText gets
            // gameScore.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameNamePrefix);
            app.common.base.binding.GameSuffixBindings.hideGameSuffix(this.gameScoreText, gameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, gameScore);
            // One score check drives both subtitleText and gameIcon. For example, a non-empty
            // score of "9.1" gives true to both.
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.subtitleText, gameImageCardGetGameScoreGameImageCardStringIsEmpty);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.gameIcon, gameImageCardGetGameScoreGameImageCardStringIsEmpty);
            // The Space and orderLayout share the result of gameTipsIsShow(gameTagShow,
            // gameTagList), so the spacer appears only together with the tag row.
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView10, gameImageCardGameTipsIsShowGameImageCardGameTagShowGameImageCardGameTagListGameImageCard);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView8, gameImageCardGetPlayersNumGameImageCardStringIsEmpty);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.orderLayout, gameImageCardGameTipsIsShowGameImageCardGameTagShowGameImageCardGameTagListGameImageCard);
            // The tag colours take the choiceness flag along with the tag list, so they are
            // recomputed on every pass, even when the row is hidden.
            app.common.base.binding.TagBindings.bindBannerTagColors(this.orderLayout, gameTagList5, hasChoicenessGameIcon);
            // The label image URL is set before visibility and is applied even when
            // hasChoicenessGameIcon is false.
            this.gameLabel.setUrlImage(choicenessTagIcon);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.gameLabel, hasChoicenessGameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, title);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.typeText, gameImageCardGetTitleGameImageCardStringIsEmpty);
            // playersText receives the tag list and tagText receives the players count, as wired
            // here.
            app.core.logic.web.VisibilityBindingAdapter.setTags(this.playersText, tagList);
            app.core.logic.web.VisibilityBindingAdapter.setPlayersNum(this.tagText, playersNum);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameImageCard
        flag 1 (0x2L): null
    flag mapping end*/
}
