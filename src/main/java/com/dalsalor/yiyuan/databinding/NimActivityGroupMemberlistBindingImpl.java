/*
 * Applies the member list layout's single bindable input, a boolean, to the side bar's visibility.
 * setSideBarVisible stores the value, marks bit 0x1 and requests a rebind, while invalidateAll
 * marks 0x2. executeBindings takes and clears the flags under the lock; if either bit was set, it
 * passes the current value to VisibilityBindingAdapter. Every other view is located by id only and
 * carries no expression.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class NimActivityGroupMemberlistBindingImpl extends NimActivityGroupMemberlistBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each id-only view to its slot in the bindings array. Slot 0 is the root and slot 1
        // the side bar, the one view with an expression.
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.backicon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_select, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.search, 8);
        // Slot 9's id is taken from a different R class than the other entries.
        sViewsWithIds.put(com.game.sdk.R.id.rv, 9);
        sViewsWithIds.put(R.id.tv_tip_letter, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NimActivityGroupMemberlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10; 10 is the highest index the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NimActivityGroupMemberlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 3 backIcon, 5 selectIcon, 9 memberList, 8 searchInput, 1 sideBar, 10
        // tipLetter and 4 titleText. Slots 7, 6 and 2 fill the other constructor parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.dalsalor.yiyuan.custom.SideBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sideBar.setTag(null);
        setRootTag(root);
        // The first pass runs with the field's default false, so the side bar gets
        // setVisible(false) until a value is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; the mask 0x3 in executeBindings includes it.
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
        // Accepts only the id this setter reports through notifyPropertyChanged; any other id
        // returns false.
        if (77 == variableId) {
            setSideBarVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSideBarVisible(boolean SideBarVisible) {
        this.mSideBarVisible = SideBarVisible;
        synchronized(this) {
            // 0x1 marks the flag as changed; the lock pairs with the take-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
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
            // Takes and clears the flags in one locked step, so a change made during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sideBarVisible = mSideBarVisible;

        // Example: after setSideBarVisible(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // setVisible receives true. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            VisibilityBindingAdapter.setVisible(this.sideBar, sideBarVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sideBarVisible
        flag 1 (0x2L): null
    flag mapping end*/
}
