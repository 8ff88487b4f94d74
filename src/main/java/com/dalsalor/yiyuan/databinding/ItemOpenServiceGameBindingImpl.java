/*
 * Fills an open-service game row from an OpenServiceGameData. setOpenServiceGameData or
 * setVariable(20) raises flag 0x1, invalidateAll sets 0x2, and executeBindings copies and clears
 * the flags under the lock. It then reads the bean once and writes the icon, texts, tag text and
 * visibility values. The bean's own stringIsNoEmpty and listIsEmpty checks decide visibility. With
 * a null bean both checks stay false and the strings and tag list are null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;

public class ItemOpenServiceGameBindingImpl extends ItemOpenServiceGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll1 has no binding expression, so it is placed by id at slot 8, the last slot.
        sViewsWithIds.put(R.id.ll1, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemOpenServiceGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemOpenServiceGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow layout order, not parameter order. For example, openTimeText is slot 5,
        // tagContainer slot 4, gameMixServerText slot 7 and divider slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // ll1 is not tag-cleared below because it was located by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.gameNameText.setTag(null);
        this.gameSuffixText.setTag(null);
        this.openTimeText.setTag(null);
        this.tagContainer.setTag(null);
        this.gameMixServerText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2. Any earlier 0x1 bit is dropped, but the 0x3
                // mask still forces a full pass.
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
        // Only variable id 20 is handled. Any other id returns false without touching the data.
        if (20 == variableId) {
            setOpenServiceGameData((OpenServiceGameData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenServiceGameData(@Nullable OpenServiceGameData OpenServiceGameData) {
        this.mOpenServiceGameData = OpenServiceGameData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the data object never rebind on
        // their own.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset while locked, so a setter during this pass sets a
            // fresh flag for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String openServiceGameDataGameNamePrefix = null;
        boolean openServiceGameDataTagListIsEmptyOpenServiceGameDataTagList = false;
        java.lang.String openServiceGameDataGameMixServer = null;
        java.lang.String openServiceGameDataOpenServerTimeStr = null;
        com.dalsalor.yiyuan.bean.game.OpenServiceGameData openServiceGameData = mOpenServiceGameData;
        java.lang.String openServiceGameDataGameIcon = null;
        java.lang.String openServiceGameDataGameNameSuffix = null;
        java.util.ArrayList<java.lang.String> openServiceGameDataTagList = null;
        boolean openServiceGameDataOpenServiceGameDataGameMixServerStringIsNoEmptyOpenServiceGameDataGameMixServer2 = false;
        boolean openServiceGameDataOpenServiceGameDataTagListListIsEmptyOpenServiceGameDataTagList2 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (openServiceGameData != null) {
                    // read openServiceGameData.gameNamePrefix
                    openServiceGameDataGameNamePrefix = openServiceGameData.getGameNamePrefix();
                    // read openServiceGameData.gameMixServer
                    openServiceGameDataGameMixServer = openServiceGameData.getGameMixServer();
                    // read openServiceGameData.openServerTimeStr
                    openServiceGameDataOpenServerTimeStr = openServiceGameData.getOpenServerTimeStr();
                    // read openServiceGameData.gameIcon
                    openServiceGameDataGameIcon = openServiceGameData.getGameIcon();
                    // read openServiceGameData.gameNameSuffix
                    openServiceGameDataGameNameSuffix = openServiceGameData.getGameNameSuffix();
                    // read openServiceGameData.tagList
                    openServiceGameDataTagList = openServiceGameData.getTagList();
                }


                // The checks are asked of the bean. If the bean is null they keep false, so
                // gameMixServerText, divider and tagContainer are all passed false.
                if (openServiceGameData != null) {
                    // read openServiceGameData.stringIsNoEmpty(openServiceGameData.gameMixServer)
                    openServiceGameDataOpenServiceGameDataGameMixServerStringIsNoEmptyOpenServiceGameDataGameMixServer2 = openServiceGameData.stringIsNoEmpty(openServiceGameDataGameMixServer);
                    // read openServiceGameData.listIsEmpty(openServiceGameData.tagList)
                    openServiceGameDataOpenServiceGameDataTagListListIsEmptyOpenServiceGameDataTagList2 = openServiceGameData.listIsEmpty(openServiceGameDataTagList);
                }
                // read openServiceGameData.listIsEmpty(openServiceGameData.tagList)
                openServiceGameDataTagListIsEmptyOpenServiceGameDataTagList = openServiceGameDataOpenServiceGameDataTagListListIsEmptyOpenServiceGameDataTagList2;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL is loaded with null as the third argument. With a null bean the URL is
            // null too.
            ImageBindings.loadImage(this.avatarImage, openServiceGameDataGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, openServiceGameDataGameNamePrefix);
            app.common.base.binding.GameSuffixBindings.hideGameSuffix(this.gameSuffixText, openServiceGameDataGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, openServiceGameDataOpenServerTimeStr);
            // The tag text is written before visibility, so the content is already in place when
            // the view is shown.
            app.core.logic.web.VisibilityBindingAdapter.setTags(this.tagContainer, openServiceGameDataTagList);
            // tagContainer receives the listIsEmpty result as is. For example, if listIsEmpty
            // returns true, setVisible gets true.
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.tagContainer, openServiceGameDataTagListIsEmptyOpenServiceGameDataTagList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameMixServerText, openServiceGameDataGameMixServer);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.gameMixServerText, openServiceGameDataOpenServiceGameDataGameMixServerStringIsNoEmptyOpenServiceGameDataGameMixServer2);
            // The divider shares the mix-server check, so both appear or vanish together. For
            // example, a non-empty server string gives true to both.
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.divider, openServiceGameDataOpenServiceGameDataGameMixServerStringIsNoEmptyOpenServiceGameDataGameMixServer2);
        }
    }
     /* flag mapping
         flag 0 (0x1L): openServiceGameData
         flag 1 (0x2L): null
    flag mapping end*/
}
