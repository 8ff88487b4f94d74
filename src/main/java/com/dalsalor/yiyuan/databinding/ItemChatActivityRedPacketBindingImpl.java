/*
 * Concrete binding for item_chat_activity_red_packet. mapBindings fills a 15-slot array with the
 * root at slot 0 and the 14 listed ids at slots 1 to 14. The constructor casts each slot into the
 * parent's parameter positions. Dirty tracking uses one long whose bit 0x1 marks a pending rebind.
 * With no layout variables, executeBindings only resets it and onFieldChange reports no change.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemChatActivityRedPacketBindingImpl extends ItemChatActivityRedPacketBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_user_cover, 1);
        sViewsWithIds.put(R.id.tv_red_packet_source, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layout_describe, 6);
        sViewsWithIds.put(R.id.layout_time_describe, 7);
        sViewsWithIds.put(R.id.tv_receive_day, 8);
        sViewsWithIds.put(R.id.tv_receive_hours, 9);
        sViewsWithIds.put(R.id.tv_receive_minute, 10);
        sViewsWithIds.put(R.id.layout_progress_describe, 11);
        sViewsWithIds.put(R.id.tv_reserve_header, 12);
        sViewsWithIds.put(R.id.tv_reserve_progress, 13);
        sViewsWithIds.put(R.id.tv_action, 14);
    }
    /**
     * All bits set at first, so a pending rebind is reported even before invalidateAll replaces
     * the value with 0x1.
     */
    public long mDirtyFlags = -1;

    public ItemChatActivityRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root at 0 plus the 14 ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemChatActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, the parent's
        // actionText parameter takes bindings[14], filled from R.id.tv_action, and titleText takes
        // bindings[5] from R.id.tv_title.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (com.dalsalor.common.view.RoundImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
        );
        // Resets the root layout's tag to null after mapBindings has located the view.
        this.itemLayout.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can look it up
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same instance lock as executeBindings, so setting and clearing the flag cannot
        // interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the word is all this pass does; hasPendingBindings then returns false
            // until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
