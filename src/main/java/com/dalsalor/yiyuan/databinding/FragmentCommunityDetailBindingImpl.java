/*
 * Concrete binding for fragment_community_detail. The static tables tell mapBindings which view
 * goes in which slot of a 19-entry array, and the constructor casts those slots by position into
 * the base fields. No expressions are bound, so the only tracked state is a dirty-flag word: bit 0
 * is set when the included functional-module binding reports a change, and bit 1 is set by
 * invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on the included binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class FragmentCommunityDetailBindingImpl extends FragmentCommunityDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root at 0, the content container at 1, the included module binding at 2,
        // and the 16 views with ids at 3 through 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1, the content container, includes layout_community_functional_module, whose
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_functional_module"},
            new int[] {2},
            new int[] {R.layout.layout_community_functional_module});
        // mapBindings looks up each view's id here to find its slot in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_title_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.vg_user_icon, 5);
        sViewsWithIds.put(R.id.iv_user_icon, 6);
        sViewsWithIds.put(R.id.iv_user_frame, 7);
        sViewsWithIds.put(R.id.tv_user_nick_name, 8);
        sViewsWithIds.put(R.id.rv_personal_title, 9);
        sViewsWithIds.put(R.id.btn_focus, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.rv_community, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
        sViewsWithIds.put(R.id.vg_empty, 15);
        sViewsWithIds.put(R.id.vg_title_bar2, 16);
        sViewsWithIds.put(R.id.btn_back2, 17);
        sViewsWithIds.put(com.qiyukf.unicorn.R.id.tv_empty, 18);
    }
    /**
     * Root FrameLayout from slot 0, which the base class has no field for.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentCommunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included module is observed as local field 0. Each
        // cast must match the slot numbers in sViewsWithIds; for example, slot 14 is loading_view
        // and goes to the LoadingView parameter.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.dalsalor.yiyuan.custom.LoadingView) bindings[14]
            , (com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tag that inflation used to locate this view, now that it is mapped.
        this.contentContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // The field initializer ran before this body and set mDirtyFlags to all ones;
        // invalidateAll replaces that with exactly 0x2L and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending bit 0 is dropped; the full pass still runs
                // executeBindingsOn for the included module.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding so its own expressions rerun on the next pass.
        includeFunctionalModule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has work.
        if (includeFunctionalModule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        includeFunctionalModule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included module, the one slot reserved by the count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionalModule((com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFunctionalModule(com.dalsalor.yiyuan.databinding.LayoutCommunityFunctionalModuleBinding FunctionalModule, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means every field changed. Bit 0 is OR-ed in so bit 1 stays, and
                    // returning true makes the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before binding, so a change that arrives mid-pass sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, in the same pass.
        executeBindingsOn(includeFunctionalModule);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionalModule
        flag 1 (0x2L): null
    flag mapping end*/
}
