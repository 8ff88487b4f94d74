/*
 * Fills the game-info item views from one bean, with pending work tracked in mDirtyFlags.
 * setGameInfo ORs in 0x1 and invalidateAll assigns 0x2, and both request a rebind. executeBindings
 * copies and clears the flags under the lock, then reads each field from mGameInfo once. It then
 * pushes those values into the seven views through shared binding adapters. Both bits are checked
 * against the same 0x3 mask, so any change refreshes every view together.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.TagBindings;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;

public class ItemShareNimGameInfoBindingImpl extends ItemShareNimGameInfoBinding {

    /**
     * Both tables are null because this layout has no included layouts and no id-only views, so
     * all seven views come from mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemShareNimGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 is the size of the bindings array, and the next constructor reads indices 0
        // to 6. This count must match the number of bound views in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemShareNimGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: index 6 becomes orderLayout, while
        // indices 2 to 5 become the four text views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each view's tag is reset to null once the views have been mapped.
        this.iconView.setTag(null);
        this.orderLayout.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Runs a full first pass, so the views are bound even before setGameInfo is called. With
        // mGameInfo null, every value keeps its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, which drops a pending 0x1. That is harmless
                // because 0x2 alone still passes the 0x3 check in executeBindings.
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
        // Id 36 is the game-info variable. Any other id returns false, so the caller learns the
        // variable is not part of this layout. A value of the wrong type throws ClassCastException
        // at the cast.
        if (36 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean GameInfo) {
        this.mGameInfo = GameInfo;
        // The lock keeps this OR from racing with executeBindings, which reads and clears the same
        // field.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever causes a
        // rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // then marks new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameInfoGameNamePrefix = null;
        boolean gameInfoIsEmpty = false;
        java.util.List<java.lang.String> gameInfoTagList = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameInfoGameTagList = null;
        java.lang.String gameInfoGameIcon = null;
        java.lang.String gameInfoGameNameSuffix = null;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo = mGameInfo;
        float gameInfoGameScore = 0f;

        // Mask 0x3 covers both the bean bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, every local keeps its default: null strings and lists, and a
                // score of 0f.
                if (gameInfo != null) {
                    // read gameInfo.gameNamePrefix
                    gameInfoGameNamePrefix = gameInfo.getGameNamePrefix();
                    // read gameInfo.tagList
                    gameInfoTagList = gameInfo.getTagList();
                    // read gameInfo.gameTagList
                    gameInfoGameTagList = gameInfo.getGameTagList();
                    // read gameInfo.gameIcon
                    gameInfoGameIcon = gameInfo.getGameIcon();
                    // read gameInfo.gameNameSuffix
                    gameInfoGameNameSuffix = gameInfo.getGameNameSuffix();
                    // read gameInfo.gameScore
                    gameInfoGameScore = gameInfo.getGameScore();
                }


                // read gameInfo != null
                gameInfoIsEmpty = (gameInfo) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // gameInfoIsEmpty is true when a bean is set. For example, a non-null bean passes
                // true and null passes false.
                VisibilityBindingAdapter.setVisible(this.rootLayout, gameInfoIsEmpty);
                ImageBindings.loadImage(this.iconView, gameInfoGameIcon, null);
                TagBindings.bindDirectTagColors(this.orderLayout, gameInfoGameTagList, null, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, gameInfoGameNamePrefix);
                // The suffix goes through hideGameSuffix instead of setText, so that adapter
                // decides how a null or empty suffix is shown.
                GameSuffixBindings.hideGameSuffix(this.nameSuffixText, gameInfoGameNameSuffix);
                // The score is handed over as a float, which is 0f when no bean is set.
                VisibilityBindingAdapter.setScore(this.scoreText, gameInfoGameScore);
                VisibilityBindingAdapter.setTags(this.tagText, gameInfoTagList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
