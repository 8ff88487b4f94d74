/*
 * Implements the classify binding: it maps the layout into four slots and passes the three
 * id-located views up to the base fields. The root sits in slot 0 and has its tag cleared. No
 * variables or expressions are bound, so the dirty-flag cycle only marks the binding pending and
 * then clears it. Any rebind pass therefore leaves the views unchanged.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ActivityClassifyBindingImpl extends ActivityClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_status, 1);
        sViewsWithIds.put(androidx.work.R.id.title, 2);
        // Slots 1–3 hold the views found by id, and slot 0 is the tagged root, which is why
        // mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.custom_view_pager, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // pending rebind bits; nothing is bound here
    public long dirtyFlags = -1L;

    public ActivityClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityClassifyBindingImpl(DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // The slot order is reversed when passed up: slot 3 becomes the view pager, slot 2 the
        // title and slot 1 the top status view.
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.VPViewPager) bindings[3]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings report true until the next executeBindings
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, yet stores nothing, so callers get a positive result even for
        // a variable this layout does not use.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view depends on any variable.
            this.dirtyFlags = 0;
        }
    }
}
