/*
 * Binds the collect list item, whose root LinearLayout wraps an included community base layout and
 * a view_divides divider; it holds no variables. mapBindings fills three slots (0 root, 1 include,
 * 2 divider) from the static tables, and the second constructor hands slots 1 and 2 to the parent
 * and keeps slot 0 as mboundView0. The flags record a full invalidation (0x2) or an include change
 * (0x1). executeBindings only clears them and runs baseLayoutBinding, so the post shown comes from
 * whatever article is set on that include.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemPersonalCommunityCollectLayoutBindingImpl extends ItemPersonalCommunityCollectLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The base layout include is placed in the root (slot 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_personal_community_base_layout"},
            new int[] {1},
            new int[] {R.layout.item_personal_community_base_layout});
        sViewsWithIds = new SparseIntArray();
        // The divider has only an id, so it is matched into slot 2.
        sViewsWithIds.put(R.id.view_divides, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ItemPersonalCommunityCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommunityCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, and id 0 is the include.
        super(bindingComponent, root, 1
            , (ItemPersonalCommunityBaseLayoutBinding) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is removed after mapping so the root is not taken as a binding target again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2, then invalidates the include so
                // both are refreshed.
                mDirtyFlags = 0x2L;
        }
        baseLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked after this binding's own flags, so pending work in the child
        // alone still returns true.
        if (baseLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLayoutBinding((ItemPersonalCommunityBaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseLayoutBinding(ItemPersonalCommunityBaseLayoutBinding BaseLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 from the include sets 0x1; any other id returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        baseLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads the flags, so they are simply reset before the include
            // runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseLayoutBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
