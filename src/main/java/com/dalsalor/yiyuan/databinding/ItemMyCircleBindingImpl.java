/*
 * Maps ten view slots from the inflated item layout, wires two included layouts into their host
 * containers, and drives their refresh through a small dirty-flag scheme. This binding has no
 * variables of its own, so executeBindings only clears its flags and forwards the pass to the tips
 * and spot bindings. invalidateAll, hasPendingBindings and setLifecycleOwner likewise fan out to
 * both nested bindings. onFieldChange maps a whole-binding change of either nested binding to its
 * own bit.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemMyCircleBindingImpl extends ItemMyCircleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot plan for mapBindings: slot 0 is the root, and slots 1 and 2 are the LinearLayout
        // and FrameLayout that host the includes. Slots 3 and 4 hold the tips and spot bindings,
        // and slots 5 to 9 are views found by id. The 10 here must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The tips layout is included inside the view in slot 1 and its binding is stored in slot
        // 3. The spot layout below sits in slot 2 and lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_circle_tips"},
            new int[] {3},
            new int[] {R.layout.layout_circle_tips});
        sIncludes.setIncludes(2, 
            new String[] {"layout_circle_spot"},
            new int[] {4},
            new int[] {R.layout.layout_circle_spot});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_message_prefix, 7);
        sViewsWithIds.put(R.id.iv_comment_icon, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView2;

    public ItemMyCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemMyCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the spot binding and id 1 is the
        // tips binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.dalsalor.yiyuan.databinding.LayoutCircleSpotBinding) bindings[4]
            , (com.dalsalor.yiyuan.databinding.LayoutCircleTipsBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to locate this view during mapping.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x4. Because executeBindings never
                // tests which bits are set, any non-zero value simply means a pass is due.
                mDirtyFlags = 0x4L;
        }
        tipsLayout.invalidateAll();
        spotLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this item, even when its own
        // flags are clear.
        if (tipsLayout.hasPendingBindings()) {
            return true;
        }
        if (spotLayout.hasPendingBindings()) {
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
        tipsLayout.setLifecycleOwner(lifecycleOwner);
        spotLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpotLayout((com.dalsalor.yiyuan.databinding.LayoutCircleSpotBinding) object, fieldId);
            case 1 :
                return onChangeTipsLayout((com.dalsalor.yiyuan.databinding.LayoutCircleTipsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSpotLayout(LayoutCircleSpotBinding SpotLayout, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a spot change, and 0x2 below is its tips counterpart.
                    // Returning true tells the framework that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTipsLayout(LayoutCircleTipsBinding TipsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run, so a change that
            // arrives during the pass sets a fresh bit and schedules another pass.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(tipsLayout);
        executeBindingsOn(spotLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
