/*
 * Fills the single-game recommendation card from a RecommendResultBean: title strip, description,
 * label and quality icons, game name and suffix, score, tags and players count. It also sets the
 * spacing and corner radius, which depend on whether the title is shown. setRecommend stores the
 * bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both schedule a rebind.
 * executeBindings later takes and clears those bits under the object lock; whenever either bit is
 * set, it rereads every value from the bean and pushes all of them to the views through the
 * project's binding adapters. No observable fields are tracked, so edits made inside the bean show
 * up only after setRecommend or invalidateAll is called again.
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

public class ItemRecommendSingleGameBindingImpl extends ItemRecommendSingleGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID go into slots 18 to 21 of the bindings array; slots 0 to 17 are found
        // through binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 18);
        sViewsWithIds.put(R.id.space, 19);
        sViewsWithIds.put(R.id.ll_game_type_root, 20);
        sViewsWithIds.put(R.id.ol_tag, 21);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * Receives the horizontal margin chosen by showTitle.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Visible unless singleGameVo reports the players count as empty.
     */
    @NonNull
    public final android.view.View mboundView13;
    /**
     * This view and mboundView16 follow hasShowDescbe, together with the description text on
     * priceText.
     */
    @NonNull
    public final android.view.View mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView16;

    /**
     * mapBindings walks root and fills a 22-slot array, using sViewsWithIds for slots 18 to 21,
     * before the main constructor reads it.
     */
    public ItemRecommendSingleGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the superclass and keeps slots 0, 1, 13, 15 and 16
     * here; a layout whose views differ in type fails with ClassCastException.
     */
    public ItemRecommendSingleGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[18]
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
        // Clearing the tags that mapBindings used to locate views leaves those tags free once the
        // references are held.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.thumbImage.setTag(null);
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
        this.qualityGameLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.dividerView.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.marqueeText.setTag(null);
        this.ratingText.setTag(null);
        this.downloadText.setTag(null);
        this.sizeText.setTag(null);
        // Links root back to this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds defaults for a
        // null bean and applies the bold typeface even before setRecommend.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2; a pending 0x1 lost this way changes nothing, because
     * executeBindings treats both bits alike for data, and 0x2 also triggers the bold typeface.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; this binding has no child bindings to consult.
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
     * Returns false for any other id, so the caller learns this layout has no such variable; a
     * value for 201 that is not a RecommendResultBean fails the cast.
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
     * The field is written before bit 0x1 is set, so the next executeBindings sees the new bean.
     * notifyPropertyChanged informs registered callbacks, and requestRebind schedules the pass
     * instead of binding at once. Null is accepted and binds defaults.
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
     * The superclass was given zero local fields, so no observable is registered and there is
     * nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads mRecommend once and derives every view value from that snapshot; a pass with neither
     * 0x1 nor 0x2 set leaves all views untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setRecommend that arrives while views are
        // being written sets bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendResultBean recommend = mRecommend;
        // Defaults apply whenever the bean or its singleGameVo is null: null text, false
        // visibility and a score of 0f.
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

                // With a null bean all locals keep their defaults, so the title, description,
                // score and icon views are hidden and their texts cleared.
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
                    // showTitle also selects the sizes computed below, as pixel values from
                    // getDimension. When true, contentLayout gets 0, mboundView1 gets
                    // home_card_hor_padding and the card gets home_card_inside_radius. When false,
                    // contentLayout gets home_card_lr_content_padding while the margin and radius
                    // are 0.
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

                // Game fields are read only from a non-null singleGameVo; otherwise the score
                // stays 0f, which hides ratingText, thumbImage and the divider.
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
                recommendShowTitleInsideRadius = ((recommendShowTitle) ? (cardView.getResources().getDimension(R.dimen.home_card_inside_radius)) : (0f));
                // read recommend.singleGameVo.score != 0f
                recommendSingleGameVoScoreNotZero = (recommendSingleGameVogetScore) != (0f);

                if ((dirtyFlags & 0x3L) != 0) {
                    // Bit 0x8 marks a nonzero score so that the tag-list size is read only then;
                    // 0f and -0f count as zero, while NaN counts as nonzero.
                    if(recommendSingleGameVoScoreNotZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // With a null singleGameVo the empty check is skipped and the flag stays false, so
            // showPlayersNum becomes true and mboundView13 stays visible.
            if(recommendSingleGameVo != null) {
                // read recommend.singleGameVo.stringIsEmpty(recommend.singleGameVo.playersNum)
                recommendSingleGameVoStringIsEmptyPlayersNum = recommendSingleGameVo.stringIsEmpty(recommendSingleGameVogetPlayersNum);
            }
            // read !recommend.singleGameVo.stringIsEmpty(recommend.singleGameVo.playersNum)
            recommendSingleGameVoShowPlayersNum = !recommendSingleGameVoStringIsEmptyPlayersNum;
        }

        // Example: score 4.5 sets 0x8, and a tagList of three entries gives size 3 and a true
        // not-empty flag. With score 0f this block is skipped, and a null tagList also leaves the
        // size at 0.
        if ((dirtyFlags & 0x8L) != 0) {

                if(recommendSingleGameVogetTagList != null) {
                    // read recommend.singleGameVo.tagList.size()
                    recommendSingleGameVoTagListSize = recommendSingleGameVogetTagList.size();
                }
                // read (recommend.singleGameVo.tagList.size()) > (0)
                recommendSingleGameVoTagListNotEmpty = (recommendSingleGameVoTagListSize) > (0);
        }

        // Example: score 4.5 with two tags shows the divider; score 4.5 with no tags, or score 0f
        // with five tags, hides it.
        if ((dirtyFlags & 0x3L) != 0) {
                // read score != 0f ? tagList.size() > 0 : false
                recommendSingleGameVoShowDivider = ((recommendSingleGameVoScoreNotZero) ? (recommendSingleGameVoTagListNotEmpty) : (false));
        }

        // Each view is rewritten on every data pass, including null text and false visibility, so
        // nothing from an earlier bean remains.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.setCardRadius(this.cardView, recommendShowTitleInsideRadius);
            ImageBindings.loadImage(this.coverImage, recommendSingleGameVogetLabelBigIcon, null);
            VisibilityBindingAdapter.setVisible(this.coverImage, recommendSingleGameVogetHasLabelBigIcon);
            VisibilityBindingAdapter.setVisible(this.thumbImage, recommendSingleGameVoScoreNotZero);
            ViewSpacingBindingsKt.bindHorizontalMargin(this.mboundView1, recommendShowTitleHorPadding);
            VisibilityBindingAdapter.setVisible(this.mboundView13, recommendSingleGameVoShowPlayersNum);
            VisibilityBindingAdapter.setVisible(this.mboundView15, recommendHasShowDescbe);
            VisibilityBindingAdapter.setVisible(this.mboundView16, recommendHasShowDescbe);
            this.qualityGameLabel.setUrlImage(recommendSingleGameVogetChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityGameLabel, recommendSingleGameVogetHasChoicenessGameIcon);
            ViewSpacingBindingsKt.bindHorizontalMargin(this.contentLayout, recommendShowTitleContentPadding);
            GameSuffixBindings.hideGameSuffix(this.nameText, recommendSingleGameVogetGameNameSuffix);
            VisibilityBindingAdapter.setVisible(this.dividerView, recommendSingleGameVoShowDivider);
            TextViewBindingAdapter.setText(this.priceText, recommendDescbe);
            VisibilityBindingAdapter.setVisible(this.priceText, recommendHasShowDescbe);
            TextViewBindingAdapter.setText(this.tagText, recommendTitle);
            VisibilityBindingAdapter.setVisible(this.tagText, recommendShowTitle);
            TextViewBindingAdapter.setText(this.marqueeText, recommendSingleGameVogetGameNamePrefix);
            VisibilityBindingAdapter.setVisible(this.ratingText, recommendSingleGameVoScoreNotZero);
            // setScore gets the raw float even when the line above hides the view for a zero
            // score.
            VisibilityBindingAdapter.setScore(this.ratingText, recommendSingleGameVogetScore);
            VisibilityBindingAdapter.setTags(this.downloadText, recommendSingleGameVogetTagList);
            VisibilityBindingAdapter.setPlayersNum(this.sizeText, recommendSingleGameVogetPlayersNum);
        }
        // Bit 0x2 alone gates the bold typeface, so it is applied after construction or
        // invalidateAll but not on a rebind caused only by setRecommend.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setBoldTypeface(this.ratingText, Boolean.TRUE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
