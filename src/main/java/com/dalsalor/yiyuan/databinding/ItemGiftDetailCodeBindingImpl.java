/*
 * Maps a GiftCodesBean onto the gift-code row. setGiftCodes marks bit 0x2 and requests a rebind,
 * and executeBindings reads the description, stall tip and status, then shows either the code with
 * its label or a no-welfare message. Status 1 selects the no-welfare branch. Any other status,
 * including the 0 used for a null bean, shows the code. The bean is not observed, so changes
 * inside an already set bean appear only after setGiftCodes or invalidateAll runs again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ItemGiftDetailCodeBindingImpl extends ItemGiftDetailCodeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGiftDetailCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemGiftDetailCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the bean is never registered for change notifications.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.tvCodeLabel.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvGiftCode.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNoWelfare.setTag(null);
        this.tvStallTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and falls inside the 0x6 mask executeBindings tests.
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
        // Variable 139 goes to setNoWelfare and 201 to setGiftCodes. The Boolean is unboxed for
        // the call, so a null value for 139 throws NullPointerException.
        if (139 == variableId) {
            setNoWelfare((Boolean) variable);
        }
        else if (201 == variableId) {
            setGiftCodes((com.dalsalor.yiyuan.bean.welfare.GiftCodesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftCodes(@Nullable com.dalsalor.yiyuan.bean.welfare.GiftCodesBean GiftCodes) {
        this.giftCodes = GiftCodes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    public void setNoWelfare(boolean NoWelfare) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock leaves any setter that runs during
            // binding with fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.welfare.GiftCodesBean giftCodes = this.giftCodes;
        java.lang.String giftCodesGiftDescription = null;
        java.lang.String giftCodesStallTip = null;
        java.lang.String giftCodesGiftCode = null;
        java.lang.String tvGiftCodeText = null;
        // status == 1: no code is available
        boolean giftCodesNoWelfare = false;
        boolean giftCodesHasWelfare = false;

        // The 0x6 mask covers a gift codes change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            int giftCodesStatus = 0;
            if (giftCodes != null) {
                giftCodesGiftDescription = giftCodes.getGiftDescription();
                giftCodesStallTip = giftCodes.getStallTip();
                giftCodesStatus = giftCodes.getStatus();
            }
            // Example: status 1 gives no-welfare true and has-welfare false; status 0 or 2 gives
            // the reverse. The two flags are always opposite.
            giftCodesNoWelfare = giftCodesStatus == 1;
            giftCodesHasWelfare = giftCodesStatus != 1;
            if (giftCodesNoWelfare) {
                // Bit 0x10 marks the no-welfare branch and 0x8 the code branch; only 0x8 is
                // tested, just below.
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // The code is read only on the code branch, so getGiftCode is never called on a bean with
        // status 1.
        if ((dirtyFlags & 0x8L) != 0) {
                if (giftCodes != null) {
                    // read giftCodes.giftCode
                    giftCodesGiftCode = giftCodes.getGiftCode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (giftCodesNoWelfare) {
                    // read tvGiftCode.getResources().getString(R.string.string_no_welfare)
                    tvGiftCodeText = tvGiftCode.getResources().getString(R.string.string_no_welfare);
            }
            else {
                    tvGiftCodeText = giftCodesGiftCode;
            }
            // The label and the code share one visibility, and tvNoWelfare takes the opposite.
            // Example: status 1 hides both and shows tvNoWelfare, while tvGiftCode still receives
            // the string_no_welfare text.
            VisibilityBindingAdapter.setVisible(this.tvCodeLabel, giftCodesHasWelfare);
            VisibilityBindingAdapter.setVisible(this.tvGiftCode, giftCodesHasWelfare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftCode, tvGiftCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, giftCodesGiftDescription);
            VisibilityBindingAdapter.setVisible(this.tvNoWelfare, giftCodesNoWelfare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStallTip, giftCodesStallTip);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
