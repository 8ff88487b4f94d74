/*
 * Concrete binding for the top bar that looks up eleven views, then keeps the two alpha variables
 * in step with the icon groups through a dirty-flag bitmask. Each setter stores its value, raises
 * its own bit, notifies listeners and asks for a rebind; executeBindings later copies and clears
 * the mask under the lock and updates only the groups whose bits were raised. Bit 0x4 stands for a
 * full refresh and is included in both group masks, so invalidateAll re-applies both alphas.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class GameinfoTopBarV2BindingImpl extends GameinfoTopBarV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the download-count text is found by id, in slot 10; slots 0 to 9 hold views located
        // through their layout tags.
        sViewsWithIds.put(R.id.tv_download_num, 10);
    }

    public GameinfoTopBarV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root toolbar at 0, the overlay at 1, eight icons at 2 to 9, and the
        // id-mapped text at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public GameinfoTopBarV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.primaryIconOne.setTag(null);
        this.secondaryIconOne.setTag(null);
        this.primaryIconTwo.setTag(null);
        this.secondaryIconTwo.setTag(null);
        this.primaryIconThree.setTag(null);
        this.primaryIconFour.setTag(null);
        this.secondaryIconThree.setTag(null);
        this.secondaryIconFour.setTag(null);
        this.toolbar.setTag(null);
        this.primaryOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the mask with the full-refresh bit, which both 0x5
                // and 0x6 in executeBindings include.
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
        // Ids 3 and 2 match the ids each setter passes to notifyPropertyChanged; a value that is
        // not a Float throws ClassCastException at the cast, and any other id returns false.
        if (3 == variableId) {
            setPrimaryAlpha((java.lang.Float) variable);
        }
        else if (2 == variableId) {
            setSecondaryAlpha((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryAlpha(@Nullable java.lang.Float SecondaryAlpha) {
        this.mSecondaryAlpha = SecondaryAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPrimaryAlpha(@Nullable java.lang.Float PrimaryAlpha) {
        this.mPrimaryAlpha = PrimaryAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Copying and zeroing the mask in one locked step means a setter that runs during this
            // pass raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float primaryAlpha = mPrimaryAlpha;
        java.lang.Float secondaryAlpha = mSecondaryAlpha;
        float primaryAlphaFloat = 0f;
        float secondaryAlphaFloat = 0f;

        // 0x5 is the primaryAlpha bit plus the full-refresh bit. Example: setPrimaryAlpha(0.5f)
        // leaves the mask at 0x1, so 0x1 & 0x5 is non-zero and all five primary views get 0.5,
        // while 0x1 & 0x6 is zero and the secondary icons keep their alpha.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (primaryAlpha != null) {
                        // read primaryAlpha.floatValue()
                        primaryAlphaFloat = primaryAlpha.floatValue();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    if (secondaryAlpha != null) {
                        // read secondaryAlpha.floatValue()
                        secondaryAlphaFloat = secondaryAlpha.floatValue();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // View.setAlpha exists only from API level 11, so older builds skip the update.
            if(getBuildSdkInt() >= 11) {
                this.primaryIconOne.setAlpha(primaryAlphaFloat);
                this.primaryIconTwo.setAlpha(primaryAlphaFloat);
                this.primaryIconThree.setAlpha(primaryAlphaFloat);
                this.primaryIconFour.setAlpha(primaryAlphaFloat);
                this.primaryOverlay.setAlpha(primaryAlphaFloat);
            }
        }
        // Uses the value read under the same mask above, so a null secondaryAlpha reaches the four
        // icons as 0f.
        if ((dirtyFlags & 0x6L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.secondaryIconOne.setAlpha(secondaryAlphaFloat);
                this.secondaryIconTwo.setAlpha(secondaryAlphaFloat);
                this.secondaryIconThree.setAlpha(secondaryAlphaFloat);
                this.secondaryIconFour.setAlpha(secondaryAlphaFloat);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryAlpha
        flag 1 (0x2L): secondaryAlpha
        flag 2 (0x4L): null
    flag mapping end*/
}
