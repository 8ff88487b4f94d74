/*
 * Concrete binding for gameinfo_sublayout_v2 that finds the layout's views once, at construction,
 * and hands them to the parent class; it has no bound variables or observed fields. The static id
 * table tells the view lookup which array slot each child belongs in, and the constructor casts
 * each slot to the type the parent expects. The dirty-flag methods still follow the usual binding
 * cycle, but executeBindings has nothing to write into the views, so a rebind only clears the
 * flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class GameinfoSublayoutV2BindingImpl extends GameinfoSublayoutV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its index in the bindings array; index 0 is left for the
        // root, which is found through its layout tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_recharge, 1);
        sViewsWithIds.put(R.id.iv_recharge_rebate, 2);
        sViewsWithIds.put(R.id.tv_recharge_rebate, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.tv_recharge_rebate_count, 5);
        sViewsWithIds.put(R.id.new_info_card_sub_1, 6);
        sViewsWithIds.put(R.id.new_info_card_sub_2, 7);
        sViewsWithIds.put(R.id.iv_quick_get, 8);
        sViewsWithIds.put(R.id.sub_iv_1, 9);
        sViewsWithIds.put(R.id.sub_iv_2, 10);
        sViewsWithIds.put(R.id.tv_voucher, 11);
        sViewsWithIds.put(R.id.tv_sub_count_1, 12);
        sViewsWithIds.put(R.id.tv_gift, 13);
        sViewsWithIds.put(R.id.tv_sub_count_2, 14);
        sViewsWithIds.put(R.id.tv_des_card_sub_1, 15);
        sViewsWithIds.put(R.id.tv_des_card_sub_2, 16);
    }

    public GameinfoSublayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is one root slot plus the 16 ids in the table, so every cast below
        // has a slot to read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public GameinfoSublayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag the root carried for view lookup; setRootTag then marks the root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it marks a full rebind as pending.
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
            // No expressions are bound, so applying bindings only resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
