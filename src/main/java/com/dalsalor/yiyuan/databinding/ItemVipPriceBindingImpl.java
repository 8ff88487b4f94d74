/*
 * Binds a VIP price item: the highlight flag sets the text size of both text views, and the VIP
 * entry supplies their text. setHighlighted marks bit 0x1, setVipItem marks bit 0x2 and
 * invalidateAll marks the full-rebind bit 0x4, each under the object lock before a rebind request.
 * executeBindings copies and clears the bits, then uses mask 0x5 for the size path and 0x6 for the
 * text path, so a change to one value does not redo the other path.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemVipPriceBindingImpl extends ItemVipPriceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are tagged and none is found by id alone, so mapBindings needs only 3
        // slots.
        sViewsWithIds = null;
    }

    public ItemVipPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemVipPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // levelText sits in slot 1 and conditionText in slot 2, matching the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.linearLayout.setTag(null);
        this.conditionText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 87 and 20 are the two variable ids this layout accepts. A null for 87 throws
        // NullPointerException on unboxing, and an unknown id returns false.
        if (87 == variableId) {
            setHighlighted((boolean) variable);
        }
        else if (20 == variableId) {
            setVipItem((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.VipListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(boolean Highlighted) {
        this.mhighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setVipItem(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.VipListBean VipItem) {
        this.mvipItem = VipItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean highlighted = mhighlighted;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.VipListBean vipItem = mvipItem;
        float conditionTextValue = 0;
        float levelTextValue = 0;
        java.lang.String vipItemLevel = null;
        java.lang.String vipItemCondition = null;

        // For example, setHighlighted(true) alone leaves flags at 0x1. Since 0x1 & 0x5 is
        // non-zero, both sizes become sp_15, while 0x1 & 0x6 is 0, so the texts are not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                if ((dirtyFlags & 0x5L) != 0) {
                    if(highlighted) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // A highlighted item uses R.dimen.sp_15 from the app's resources, otherwise sp_14
                // from com.chad.library's R; getDimension returns the size in pixels.
                conditionTextValue = highlighted ? this.conditionText.getResources().getDimension(R.dimen.sp_15) : this.conditionText.getResources().getDimension(com.chad.library.R.dimen.sp_14);
                levelTextValue = highlighted ? this.levelText.getResources().getDimension(R.dimen.sp_15) : this.levelText.getResources().getDimension(com.chad.library.R.dimen.sp_14);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null vipItem both texts are set to null.
                if (vipItem != null) {
                    // read vipItem.level
                    vipItemLevel = vipItem.getLevel();
                    // read vipItem.condition
                    vipItemCondition = vipItem.getCondition();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, vipItemCondition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, vipItemLevel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setTextSize applies the value as pixels, matching the
            // getDimension values above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.conditionText, conditionTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.levelText, levelTextValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlighted
        flag 1 (0x2L): vipItem
        flag 2 (0x4L): null
    flag mapping end*/
}
