/*
 * Provides the concrete binding for the signature dialog. A static table maps five child view ids
 * to fixed slots in the array that mapBindings fills, and the constructor hands those slots to the
 * abstract parent in its parameter order. The layout declares no variables or expressions, so the
 * dirty flags are only set by invalidateAll and cleared by executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.work.R;

public class DialogSetSignatureBindingImpl extends DialogSetSignatureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array; slot 0 is left for
        // the root view, which is why six slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.game.sdk.R.id.content, 2);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.no, 3);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.line, 4);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ok, 5);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public DialogSetSignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and stores each tagged or listed view at its slot,
        // for example the view with id no lands in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogSetSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: slot 2 is the edit
        // box, 4 the line, 3 and 5 the no and ok buttons, 1 the title.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pending bind; requestRebind then schedules executeBindings, after which
                // hasPendingBindings reports false.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in this layout needs updating, so a bind pass only resets the flags to show
            // no work is pending.
            mDirtyFlags = 0;
        }
    }
    // Pending-change bits; -1 marks everything dirty until the first bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
