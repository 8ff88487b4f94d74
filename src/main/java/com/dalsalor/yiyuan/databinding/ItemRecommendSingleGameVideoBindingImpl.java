/*
 * Fills the video recommendation card from a RecommendResultBean: title, description, cover and
 * quality labels, game name and suffix, score, tags and players count. It also sets margins and a
 * corner radius chosen by whether the title is shown. setRecommend records bit 0x1 and
 * invalidateAll records bit 0x2 before scheduling a rebind. executeBindings atomically takes and
 * clears those bits and, when either is present, rereads the whole bean and writes every dependent
 * view through the project's binding adapters. The video container found by ID at slot 18 gets no
 * data from this binding. Because no observable fields are registered, changes made inside the
 * bean appear only after another setRecommend or invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.ViewSpacingBindingsKt;
import app.common.base.binding.TextBindings;

public class ItemRecommendSingleGameVideoBindingImpl extends ItemRecommendSingleGameVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 to 21 of the bindings array are filled by these view IDs; the other slots, 0 to
        // 17, come from binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_dkVideo, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.ll_game_type_root, 20);
        sViewsWithIds.put(R.id.ol_tag, 21);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * Its horizontal margin is home_card_hor_padding when the title shows and 0 otherwise.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Shown unless singleGameVo reports the players count as empty.
     */
    @NonNull
    public final android.view.View mboundView13;
    /**
     * This view and mboundView16 share the hasShowDescbe visibility with descText.
     */
    @NonNull
    public final android.view.View mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView16;

    /**
     * mapBindings fills a 22-slot array from root, placing ID-matched views at 18 to 21, and hands
     * it to the main constructor.
     */
    public ItemRecommendSingleGameVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects, and slots 0, 1, 13, 15 and 16 are kept
     * here; a view of another type in the layout throws ClassCastException.
     */
    public ItemRecommendSingleGameVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dalsalor.common.view.OrderLayout) bindings[21]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.legacy.widget.Space) bindings[19]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the lookup tags that mapBindings relied on, now that the views are referenced
        // directly.
        this.cardRoot.setTag(null);
        this.coverImage.setTag(null);
        this.playIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.qualityLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.gameTypeText.setTag(null);
        this.spaceView.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        this.gameNameText.setTag(null);
        this.scoreText.setTag(null);
        this.tagListText.setTag(null);
        this.playersNumText.setTag(null);
        // Ties root to this binding so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // The all-ones field initializer is replaced by 0x2, so the first pass binds null-bean
        // defaults and sets the bold score typeface.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of ORing; data binding treats 0x1 and 0x2 the same, so
     * only the extra bold-typeface step differs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; there are no child bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 201 returns false so callers can tell the variable is absent; a wrong
     * object type for 201 throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 201: id of the "recommend" binding variable
        if (201 == variableId) {
            setRecommend((RecommendResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigning the field before setting 0x1 ensures the pending pass reads this bean.
     * notifyPropertyChanged informs registered callbacks, and requestRebind defers the work rather
     * than binding immediately. A null bean binds defaults.
     */
    @Override
    public void setRecommend(@Nullable RecommendResultBean Recommend) {
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    /**
     * Zero local fields were given to the superclass, so no observable ever reports a change here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes one snapshot of mRecommend and computes all view values from it; without 0x1 or 0x2 no
     * view is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step lets a concurrent setRecommend mark a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendResultBean recommend = mRecommend;
        // These defaults stand whenever the bean or singleGameVo is null: null strings, false
        // flags and a 0f score.
        java.lang.String recommendTitle = null;
        java.lang.String recommendSingleGameVogetChoicenessTagIcon = null;
        java.lang.String recommendSingleGameVogetGameNamePrefix = null;
        java.lang.String recommendSingleGameVogetPlayersNum = null;
        RecommendResultBean.SingleGameVoBean recommendSingleGameVo = null;
        java.lang.String recommendDescbe = null;
        boolean recommendShowTitle = false;
        boolean recommendHasShowDescbe = false;
        boolean recommendSingleGameVogetHasChoicenessGameIcon = false;
        boolean recommendSingleGameVogetHasLabelBigIcon = false;
        java.lang.String recommendSingleGameVogetLabelBigIcon = null;
        java.lang.String recommendSingleGameVogetGameNameSuffix = null;
        List<java.lang.String> recommendSingleGameVogetTagList = null;
        float recommendSingleGameVogetScore = 0f;
        float recommendShowTitleContentPadding = 0f;
        float recommendShowTitleHorPadding = 0f;
        float recommendShowTitleInsideRadius = 0f;
        boolean recommendSingleGameVoScoreNotZero = false;
        boolean recommendSingleGameVoStringIsEmptyPlayersNum = false;
        boolean recommendSingleGameVoShowPlayersNum = false;
        int recommendSingleGameVoTagListSize = 0;
        boolean recommendSingleGameVoTagListNotEmpty = false;
        boolean recommendSingleGameVoShowDivider = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every default in place, hiding the title, description, score
                // and icons and clearing their texts.
                if (recommend != null) {
                    // read recommend.singleGameVo
                    recommendSingleGameVo = recommend.getSingleGameVo();
                    // read recommend.hasShowDescbe()
                    recommendHasShowDescbe = recommend.hasShowDescbe();
                    // read recommend.title
                    recommendTitle = recommend.getTitle();
                    // read recommend.showTitle()
                    recommendShowTitle = recommend.showTitle();
                    // read recommend.descbe
                    recommendDescbe = recommend.getDescbe();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    // showTitle also picks the sizes below, as pixels from getDimension. True
                    // gives contentLayout 0, mboundView1 home_card_hor_padding and cardRoot
                    // home_card_inside_radius. False gives contentLayout
                    // home_card_lr_content_padding, with margin and radius 0.
                    if(recommendShowTitle) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // Game values come only from a non-null singleGameVo; otherwise the 0f score hides
                // scoreText, playIcon and spaceView.
                if (recommendSingleGameVo != null) {
                    // read recommend.singleGameVo.gameNameSuffix
                    recommendSingleGameVogetGameNameSuffix = recommendSingleGameVo.getGameNameSuffix();
                    // read recommend.singleGameVo.hasLabelBigIcon()
                    recommendSingleGameVogetHasLabelBigIcon = recommendSingleGameVo.hasLabelBigIcon();
                    // read recommend.singleGameVo.gameNamePrefix
                    recommendSingleGameVogetGameNamePrefix = recommendSingleGameVo.getGameNamePrefix();
                    // read recommend.singleGameVo.tagList
                    recommendSingleGameVogetTagList = recommendSingleGameVo.getTagList();
                    // read recommend.singleGameVo.score
                    recommendSingleGameVogetScore = recommendSingleGameVo.getScore();
                    // read recommend.singleGameVo.labelBigIcon
                    recommendSingleGameVogetLabelBigIcon = recommendSingleGameVo.getLabelBigIcon();
                    // read recommend.singleGameVo.hasChoicenessGameIcon()
                    recommendSingleGameVogetHasChoicenessGameIcon = recommendSingleGameVo.hasChoicenessGameIcon();
                    // read recommend.singleGameVo.choicenessTagIcon
                    recommendSingleGameVogetChoicenessTagIcon = recommendSingleGameVo.getChoicenessTagIcon();
                    // read recommend.singleGameVo.playersNum
                    recommendSingleGameVogetPlayersNum = recommendSingleGameVo.getPlayersNum();
                }

                // read recommend.showTitle() ? 0f : @dimen/home_card_lr_content_padding
                recommendShowTitleContentPadding = ((recommendShowTitle) ? (0f) : (contentLayout.getResources().getDimension(R.dimen.home_card_lr_content_padding)));
                // read recommend.showTitle() ? @dimen/home_card_hor_padding : 0f
                recommendShowTitleHorPadding = ((recommendShowTitle) ? (mboundView1.getResources().getDimension(R.dimen.home_card_hor_padding)) : (0f));
                // read recommend.showTitle() ? @dimen/home_card_inside_radius : 0f
                recommendShowTitleInsideRadius = ((recommendShowTitle) ? (cardRoot.getResources().getDimension(R.dimen.home_card_inside_radius)) : (0f));
                // read recommend.singleGameVo.score != 0f
                recommendSingleGameVoScoreNotZero = (recommendSingleGameVogetScore) != (0f);

                if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x8 records a nonzero score and alone allows the tag-list size to be
                    // read; 0f and -0f are zero, and NaN is treated as nonzero.
                    if(recommendSingleGameVoScoreNotZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // If singleGameVo is null, stringIsEmpty is never called and its flag stays false, so
            // showPlayersNum is true and mboundView13 is shown.
            if(recommendSingleGameVo != null) {
                // read recommend.singleGameVo.stringIsEmpty(recommend.singleGameVo.playersNum)
                recommendSingleGameVoStringIsEmptyPlayersNum = recommendSingleGameVo.stringIsEmpty(recommendSingleGameVogetPlayersNum);
            }
            // read !recommend.singleGameVo.stringIsEmpty(recommend.singleGameVo.playersNum)
            recommendSingleGameVoShowPlayersNum = !recommendSingleGameVoStringIsEmptyPlayersNum;
        }

        // Example: score 3.8 sets 0x8, and a tagList of four gives size 4 and a true not-empty
        // flag. Score 0f skips this block, and a null tagList keeps size 0.
        if ((dirtyFlags & 0x8L) != 0) {

                if(recommendSingleGameVogetTagList != null) {
                    // read recommend.singleGameVo.tagList.size()
                    recommendSingleGameVoTagListSize = recommendSingleGameVogetTagList.size();
                }
                // read (recommend.singleGameVo.tagList.size()) > (0)
                recommendSingleGameVoTagListNotEmpty = (recommendSingleGameVoTagListSize) > (0);
        }

        // Example: score 3.8 with one tag makes spaceView visible; score 3.8 with none, or score
        // 0f with three tags, keeps it hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                // read score != 0f ? tagList.size() > 0 : false
                recommendSingleGameVoShowDivider = ((recommendSingleGameVoScoreNotZero) ? (recommendSingleGameVoTagListNotEmpty) : (false));
        }

        // Every data pass rewrites each view, even with null text or false visibility, so values
        // from a previous bean never linger.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.setCardRadius(this.cardRoot, recommendShowTitleInsideRadius);
            ImageBindings.loadImage(this.coverImage, recommendSingleGameVogetLabelBigIcon, null);
            VisibilityBindingAdapter.setVisible(this.coverImage, recommendSingleGameVogetHasLabelBigIcon);
            // playIcon visibility follows the nonzero-score flag.
            VisibilityBindingAdapter.setVisible(this.playIcon, recommendSingleGameVoScoreNotZero);
            ViewSpacingBindingsKt.bindHorizontalMargin(this.mboundView1, recommendShowTitleHorPadding);
            VisibilityBindingAdapter.setVisible(this.mboundView13, recommendSingleGameVoShowPlayersNum);
            VisibilityBindingAdapter.setVisible(this.mboundView15, recommendHasShowDescbe);
            VisibilityBindingAdapter.setVisible(this.mboundView16, recommendHasShowDescbe);
            this.qualityLabel.setUrlImage(recommendSingleGameVogetChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, recommendSingleGameVogetHasChoicenessGameIcon);
            ViewSpacingBindingsKt.bindHorizontalMargin(this.contentLayout, recommendShowTitleContentPadding);
            GameSuffixBindings.hideGameSuffix(this.gameTypeText, recommendSingleGameVogetGameNameSuffix);
            VisibilityBindingAdapter.setVisible(this.spaceView, recommendSingleGameVoShowDivider);
            TextViewBindingAdapter.setText(this.descText, recommendDescbe);
            VisibilityBindingAdapter.setVisible(this.descText, recommendHasShowDescbe);
            TextViewBindingAdapter.setText(this.titleText, recommendTitle);
            VisibilityBindingAdapter.setVisible(this.titleText, recommendShowTitle);
            TextViewBindingAdapter.setText(this.gameNameText, recommendSingleGameVogetGameNamePrefix);
            VisibilityBindingAdapter.setVisible(this.scoreText, recommendSingleGameVoScoreNotZero);
            // setScore receives the raw score even when the previous line hides scoreText.
            VisibilityBindingAdapter.setScore(this.scoreText, recommendSingleGameVogetScore);
            VisibilityBindingAdapter.setTags(this.tagListText, recommendSingleGameVogetTagList);
            VisibilityBindingAdapter.setPlayersNum(this.playersNumText, recommendSingleGameVogetPlayersNum);
        }
        // Only bit 0x2 applies the bold typeface, so it runs after construction or invalidateAll
        // and not on a pass caused only by setRecommend.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setBoldTypeface(this.scoreText, Boolean.TRUE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
