/*
 * Binds the message reply layout to its views and writes the like and reply counts of one data
 * item into two text views. setData stores the item, sets bit 0x1, notifies listeners and
 * schedules a rebind. executeBindings takes and clears the flags under the lock. When either the
 * data bit or the invalidate-all bit is set, it reads both count strings and sets them on the text
 * views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

public class ActMessageReplayBindingImpl extends ActMessageReplayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two count text views take slots 1 and 2 through their expressions and slot 0 is the
        // root, so these ids start at 3 and the mapped array has 12 slots.
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.iv_comment_edit, 5);
        sViewsWithIds.put(R.id.show_edit_tv, 6);
        sViewsWithIds.put(R.id.card_bottom, 7);
        sViewsWithIds.put(R.id.cl_bottom, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.iv_message, 10);
        sViewsWithIds.put(R.id.iv_agree, 11);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActMessageReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActMessageReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two count views get a null tag; these are the views not located
        // through sViewsWithIds.
        this.tvLikeCount.setTag(null);
        this.tvReplayCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 201 matches the id notified in setData, and any other id returns false. A value of
        // another type throws ClassCastException, while null is accepted and clears the item.
        if (201 == variableId) {
            setData((com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setData that arrives during the update sets
        // its bit again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean.Data data = mData;
        java.lang.String dataLikeCountStr = null;
        java.lang.String dataReplayCountStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item both strings stay null and the text views are emptied, so
                // setData(null) after a real item clears the shown counts.
                if (data != null) {
                    dataReplayCountStr = data.getReplayCountStr();
                    dataLikeCountStr = data.getLikeCountStr();
                }
        }
        // Both counts are always written together, even if only one of them changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, dataLikeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplayCount, dataReplayCountStr);
        }
    }
    // bits 0x1: data, 0x2: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
