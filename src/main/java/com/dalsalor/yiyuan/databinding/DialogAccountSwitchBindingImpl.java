/*
 * Fills the account-switch binding from the inflated layout. The constructor maps the root and
 * seven child views into an eight-slot array and hands the children to the base class. The dialog
 * has no bindable variables, so a binding pass only clears the dirty flag and never writes to a
 * view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.welvezo.youxiaofugdtyz01.R;

public class DialogAccountSwitchBindingImpl extends DialogAccountSwitchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is the root, so the children
     * fill slots 1 to 7.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public DialogAccountSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at index 0 and the seven ids registered in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public DialogAccountSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow viewIdMap: 3 is the avatar, 5 the account, 7 cancel, 2 hint, 4 name,
        // 6 switch and 1 title.
        super(bindingComponent, root, 0, (RoundImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass. The initial -1 in dirtyFlags
        // is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it stands for a full refresh.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just clears the flags, and hasPendingBindings returns
            // false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    static {
        includedLayouts = null;

        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_hint, 2);
        viewIdMap.put(R.id.iv_avatar, 3);
        viewIdMap.put(R.id.tv_name, 4);
        viewIdMap.put(R.id.tv_account, 5);
        viewIdMap.put(R.id.tv_switch, 6);
        viewIdMap.put(R.id.tv_cancel, 7);
    }
}
