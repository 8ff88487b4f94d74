/*
 * Concrete binding for the gift-list layout: one dirty mask is kept, and each rebind shows or
 * hides the tab row from showTabs. setShowTabs stores the flag, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock and
 * updates the tab row when either bit is set. The other views are collected but not bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class FragmentGiftListBindingImpl extends FragmentGiftListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2–4 come from view ids; slots 0 and 1 (the root and the tab row) are found through
        // binding tags.
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.fresh, 3);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
    }

    /**
     * 0x1 means showTabs changed and 0x2 a full invalidate; all bits are set until the
     * constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentGiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, for indices 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentGiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TabLayout) bindings[1]
            , (TitleLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found by tag need their tags cleared.
        this.tabLayout.setTag(null);
        setRootTag(root);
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
        // Only id 169 is handled: a null value throws NullPointerException on unboxing, and any
        // other id returns false.
        if (169 == variableId) {
            setShowTabs((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTabs(boolean ShowTabs) {
        this.mShowTabs = ShowTabs;
        synchronized(this) {
            // The bit is set before the rebind request so the pending pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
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
            // Snapshot and clear under the lock, so a change made during binding is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showTabs = mShowTabs;
        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so the first
        // pass sets the tab row's visibility from the default false.
        if ((dirtyFlags & 0x3L) != 0) {
            VisibilityBindingAdapter.setVisible(this.tabLayout, showTabs);
        }
    }
}
