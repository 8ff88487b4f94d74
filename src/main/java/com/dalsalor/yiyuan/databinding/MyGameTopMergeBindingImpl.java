/*
 * Implements the top game header binding. setGameData stores the data, marks it dirty and
 * schedules a rebind, and executeBindings later copies the icon, name prefix and name suffix onto
 * the views. Dirty state is a bit set guarded by synchronizing on the binding, so flag updates
 * from setters and the read-and-clear in executeBindings do not interleave.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;

public class MyGameTopMergeBindingImpl extends MyGameTopMergeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MyGameTopMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four binding slots: 0 is the root ConstraintLayout, 1 the icon, and 2 and 3 the
        // prefix and suffix texts, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MyGameTopMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, which binds
        // every view even before any game data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 40 is handled; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (40 == variableId) {
            setGameData((com.dalsalor.yiyuan.bean.game.PlayingGameData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameData(@Nullable com.dalsalor.yiyuan.bean.game.PlayingGameData GameData) {
        this.mGameData = GameData;
        synchronized(this) {
            // Bit 0x1 records that gameData changed; it is ORed in so that a pending 0x2 full
            // refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameIconGameData = null;
        java.lang.String gameNamePrefixGameData = null;
        com.dalsalor.yiyuan.bean.game.PlayingGameData gameData = mGameData;
        java.lang.String gameNameSuffixGameData = null;

        // Mask 0x3 covers both bits, so either a new gameData or a full invalidate refreshes all
        // three views. When gameData is null, the three strings stay null and are still pushed to
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameData != null) {
                    // read gameData.gameIcon
                    gameIconGameData = gameData.getGameIcon();
                    // read gameData.gameNamePrefix
                    gameNamePrefixGameData = gameData.getGameNamePrefix();
                    // read gameData.gameNameSuffix
                    gameNameSuffixGameData = gameData.getGameNameSuffix();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, gameNamePrefixGameData);
            GameSuffixBindings.hideGameSuffix(this.nameSuffixText, gameNameSuffixGameData);
            ImageBindings.loadImage(this.iconImage, gameIconGameData, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameData
        flag 1 (0x2L): null
    flag mapping end*/
}
