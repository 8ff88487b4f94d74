/*
 * Binds a title and a selected flag to a group row. The title goes into the TextView at slot 1,
 * and the flag drives the View at slot 2 through VisibilityBindingAdapter.setVisible. Each setter
 * sets its own dirty bit (selected 0x1, title 0x2) and requests a rebind. executeBindings takes
 * and clears the bits under the lock and rewrites only views whose inputs changed; bit 0x4 from
 * invalidateAll refreshes both.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.logic.web.VisibilityBindingAdapter;

public class NimItemGroupBindingImpl extends NimItemGroupBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views are reached through layout tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.view.View mboundView2;

    public NimItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root, the title TextView and the selection indicator View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NimItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only 0x4 is set, and both masks in executeBindings include
                // it, so the first pass writes the text and the visibility even if no setter ran.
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
        // 184 selects title and 126 selects selected; any other id returns false and changes
        // nothing.
        if (184 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (126 == variableId) {
            // The cast unboxes through Boolean, so null throws NullPointerException and any other
            // type throws ClassCastException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 records a title change; it is set under the lock shared with
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 records a selection change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs later sets its bit again and gets
            // its own pass.
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        java.lang.String title = mTitle;
        // The mask 0x6 is title 0x2 plus invalidation 0x4; for example, a pass after only
        // setSelected sees flags 0x1, so the text is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // The mask 0x5 is selected 0x1 plus invalidation 0x4, so a title-only change leaves the
        // indicator alone.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView2, selected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
