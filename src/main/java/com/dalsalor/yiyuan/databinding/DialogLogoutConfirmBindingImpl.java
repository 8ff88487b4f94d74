/*
 * Binds the logout confirmation dialog layout, whose views are looked up by id and handed to
 * DialogLogoutConfirmBinding, with no data expressions to evaluate. The static table maps each
 * view id to a slot in the array that mapBindings fills, and the constructor casts those slots
 * into the superclass fields. The dirty flags only track whether a rebind is still pending.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLogoutConfirmBindingImpl extends DialogLogoutConfirmBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root FrameLayout, so the five named views take slots
        // 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_title, 1);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.scroll, 2);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_confirm, 3);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.cancel, 4);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.next, 5);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DialogLogoutConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogLogoutConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed as 4, 3, 5, 2, 1, following the superclass parameter order rather than
        // slot order; a mismatch would fail the casts or wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
