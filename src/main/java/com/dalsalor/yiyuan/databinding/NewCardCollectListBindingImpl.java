/*
 * Binds a game card bean onto the views of a list item. setCardGame sets dirty bit 0 and
 * invalidateAll sets bit 1. executeBindings snapshots and clears the bits under the lock and, when
 * either bit is set, reads each getter of the bean once. It then pushes the values through text,
 * visibility, score, tag and image adapters. Only bit 1 turns on the title marquee, so that step
 * runs on full rebinds but not when only the bean changes. No fields are observed.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.TextBindings;

public class NewCardCollectListBindingImpl extends NewCardCollectListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine layout ids take slots 9 to 17. Slots 0 to 8 hold the views that receive bound
        // values, and the constructor reads them directly, from the root at 0 to the statusDesc
        // text at 8.
        sViewsWithIds.put(R.id.rl_card_root_item, 9);
        sViewsWithIds.put(R.id.fl_dkVideo, 10);
        sViewsWithIds.put(R.id.iv_item_picture, 11);
        sViewsWithIds.put(R.id.cl_new_actives_root, 12);
        sViewsWithIds.put(R.id.new_card_space, 13);
        sViewsWithIds.put(R.id.ll_game_type_root, 14);
        sViewsWithIds.put(R.id.tag_division, 15);
        sViewsWithIds.put(R.id.tv_tag2, 16);
        sViewsWithIds.put(R.id.top_item_tips, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView8;

    public NewCardCollectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public NewCardCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the base constructor by position. Slot 5 lands in scoreText, slot 17 in
        // the gameTypeRoot field through rlCardRootItem, and slot 16 in topTips, while slots 9, 13
        // and 14 fill arguments the base does not keep.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // mapBindings used the tags of these bound views to locate them, so clearing them here
        // leaves the views untagged.
        this.titleText.setTag(null);
        this.nameSuffix.setTag(null);
        this.cornerIcon.setTag(null);
        this.scoreText.setTag(null);
        this.qualityLabel.setTag(null);
        this.descText.setTag(null);
        this.tagsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, and both the main block and the marquee block in
                // executeBindings accept it.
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
        if (201 == variableId) {
            // A null value is accepted and bound as empty data, while a value of another type
            // throws ClassCastException.
            setCardGame((com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardGame(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGame) {
        this.cardGame = cardGame;
        synchronized(this) {
            // Bit 0 alone reruns the bean block but not the marquee step, which tests only bit 1.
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
            // The flags are read and zeroed together under the lock, so a change made during
            // binding sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardGameGetStatusDesc = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardGameGetGameNamePrefix = null;
        float androidxDatabindingViewDataBindingSafeUnboxCardGameGetScore = 0f;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardGameGetGameNameSuffix = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardGameGetRecommendDesc = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardGameHasChoicenessTagIcon = false;
        // The locals start at null, 0f and false, so a null cardGame still binds: empty texts, a
        // null tag list, and a hidden corner icon, score and quality label.
        com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean cardGame = this.cardGame;
        java.util.List<java.lang.String> cardGameGetTagList = null;
        boolean cardGameScoreJavaLangFloatFloatValueInt0CardGameGetScoreJavaLangFloatFloatValueFloat00 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCardGameGetChoicenessTagIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cardGame != null) {
                    androidxDatabindingViewDataBindingSafeUnboxCardGameGetStatusDesc = cardGame.getStatusDesc();
                    androidxDatabindingViewDataBindingSafeUnboxCardGameGetGameNamePrefix = cardGame.getGameNamePrefix();
                    androidxDatabindingViewDataBindingSafeUnboxCardGameGetScore = cardGame.getScore();
                    androidxDatabindingViewDataBindingSafeUnboxCardGameGetGameNameSuffix = cardGame.getGameNameSuffix();
                    androidxDatabindingViewDataBindingSafeUnboxCardGameGetRecommendDesc = cardGame.getRecommendDesc();
                    androidxDatabindingViewDataBindingSafeUnboxCardGameHasChoicenessTagIcon = cardGame.hasChoicenessTagIcon();
                    cardGameGetTagList = cardGame.getTagList();
                    androidxDatabindingViewDataBindingSafeUnboxCardGameGetChoicenessTagIcon = cardGame.getChoicenessTagIcon();
                }


                // the score views are only shown for a non-zero score
                cardGameScoreJavaLangFloatFloatValueInt0CardGameGetScoreJavaLangFloatFloatValueFloat00 = (androidxDatabindingViewDataBindingSafeUnboxCardGameGetScore != 0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxCardGameGetStatusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxCardGameGetGameNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.nameSuffix, androidxDatabindingViewDataBindingSafeUnboxCardGameGetGameNameSuffix);
            // For example, a score of 4.5f gives true and shows both the corner icon and
            // scoreText, while 0f or a null bean gives false and hides them.
            VisibilityBindingAdapter.setVisible(this.cornerIcon, cardGameScoreJavaLangFloatFloatValueInt0CardGameGetScoreJavaLangFloatFloatValueFloat00);
            // scoreText first gets the float through setScore, and is then shown or hidden by the
            // same flag as the corner icon.
            VisibilityBindingAdapter.setScore(this.scoreText, androidxDatabindingViewDataBindingSafeUnboxCardGameGetScore);
            VisibilityBindingAdapter.setVisible(this.scoreText, cardGameScoreJavaLangFloatFloatValueInt0CardGameGetScoreJavaLangFloatFloatValueFloat00);
            // The label's image URL and its visibility come from two separate getters, so the icon
            // string is set even when the label is then hidden.
            this.qualityLabel.setUrlImage(androidxDatabindingViewDataBindingSafeUnboxCardGameGetChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, androidxDatabindingViewDataBindingSafeUnboxCardGameHasChoicenessTagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, androidxDatabindingViewDataBindingSafeUnboxCardGameGetRecommendDesc);
            VisibilityBindingAdapter.setTags(this.tagsText, cardGameGetTagList);
        }
        // Runs only when bit 1 was set, which happens after invalidateAll. The marquee is
        // therefore switched on at the first pass and again on any full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            TextBindings.setMarquee(this.titleText, Boolean.TRUE);
        }
    }
    // dirty flag: bit 0 set when the variable changes, bit 1 on a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
