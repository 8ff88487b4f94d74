/*
 * Concrete binding for the daily post layout, built either from a root view, where mapBindings
 * fills an 11-slot array of views, or from an array that is already mapped. The constructor casts
 * the slots into the parent's fields, clears the tags and invalidates. After that the only state
 * is mDirtyFlags: invalidateAll and a change reported by the vote window set bits under the object
 * lock, and executeBindings clears them and forwards to the vote window binding. No expression
 * values are pushed into any view here.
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

public class FragmentDailyPostBindingImpl extends FragmentDailyPostBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the parent of the included layout_vote_window, whose binding goes into slot 2,
        // and sViewsWithIds puts the id-only views in slots 3 to 10, which leaves 0 and 1 for the
        // root and content layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"layout_vote_window"},
                new int[]{2},
                new int[]{R.layout.layout_vote_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_content, 3);
        sViewsWithIds.put(R.id.vg_content, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.rv_img, 7);
        sViewsWithIds.put(R.id.btn_at, 8);
        sViewsWithIds.put(R.id.btn_vote, 9);
        sViewsWithIds.put(R.id.sync_cb, 10);
    }
    /**
     * Bit 0x1 marks a vote window change and 0x2 a full invalidation; it starts as -1 (all bits
     * set) until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    public FragmentDailyPostBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDailyPostBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 1 matches the single observed field, the vote window, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dalsalor.yiyuan.main.community.view.SyncCheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation cascades into the included binding, so it also rebinds on the next
        // pass.
        voteWindow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (voteWindow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        voteWindow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoteWindow((com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoteWindow(com.dalsalor.yiyuan.databinding.LayoutVoteWindowBinding VoteWindow, int fieldId) {
        // Only fieldId 0 sets the flag; any other field change returns false and leaves the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every bit before forwarding means a change reported during the forwarded
            // pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(voteWindow);
    }
}
