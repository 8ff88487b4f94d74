/*
 * Binds an article list item whose root LinearLayout holds an included community base layout and a
 * gap view, and carries no data of its own. The static tables feed mapBindings, which fills a
 * three-slot array (0 root, 1 include, 2 gap) that the second constructor unpacks. Its dirty flags
 * only track a full invalidation or a change reported by the include. Every rebind simply forwards
 * to communityBaseBinding, so all visible content is driven through that include.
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

public class ItemPersonalArticleBindingImpl extends ItemPersonalArticleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) receives the include named item_personal_community_base_layout, which
        // mapBindings stores at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_personal_community_base_layout"},
            new int[] {1},
            new int[] {R.layout.item_personal_community_base_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with id gap has no expression, so it is looked up by id and stored at slot 2.
        sViewsWithIds.put(R.id.gap, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public ItemPersonalArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPersonalArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for the include; slot 2 fills the gap view and
        // slot 1 the include.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (ItemPersonalCommunityBaseLayoutBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root so it is not read again as binding
        // data.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; it replaces the all-ones value the field
                // initializer set just before this constructor body ran.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh reaches its views.
        communityBaseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding's flags or the include's state are
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (communityBaseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the only local field, and it belongs to the include.
                return onChangeCommunityBaseLayout((ItemPersonalCommunityBaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommunityBaseLayout(ItemPersonalCommunityBaseLayoutBinding CommunityBaseLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records that the include reported a change; other field ids
                        // leave the flags untouched and return false.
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
        communityBaseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read because no view here depends on them; the
            // include does its own work in executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(communityBaseBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
