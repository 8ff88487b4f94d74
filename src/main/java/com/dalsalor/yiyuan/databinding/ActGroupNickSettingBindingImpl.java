/*
 * Wires the group nickname setting layout to its views and turns three boolean variables into view
 * visibility. Each setter stores its value, sets its own dirty bit, notifies property listeners
 * and schedules a rebind. executeBindings then takes and clears the bits under the lock and
 * updates only the views whose inputs changed. The title text follows titleVisible and the commit
 * text follows commitVisible. The list is shown only when commitVisible and inputVisible are both
 * true.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActGroupNickSettingBindingImpl extends ActGroupNickSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 are left for the views with expressions (title text, list and commit text),
        // so these ids start at 4 and the mapped array has 10 slots.
        sViewsWithIds.put(R.id.tl, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.ll_input, 6);
        sViewsWithIds.put(R.id.et_nick_name, 7);
        sViewsWithIds.put(R.id.del, 8);
        sViewsWithIds.put(R.id.btn_rebate_commit, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;

    public ActGroupNickSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActGroupNickSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        // Only the root and the three expression views get a null tag; every other view was
        // located through sViewsWithIds.
        this.recyclerView.setTag(null);
        this.commitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. The masks 0xb, 0xc and 0xa in
                // executeBindings all include it, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Each id here matches the id its setter passes to notifyPropertyChanged, and an unknown
        // id returns false. A non-Boolean value for a known id throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        if (151 == variableId) {
            setInputVisible((boolean) variable);
        }
        else if (15 == variableId) {
            setCommitVisible((boolean) variable);
        }
        else if (150 == variableId) {
            setTitleVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputVisible(boolean InputVisible) {
        this.mInputVisible = InputVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setCommitVisible(boolean CommitVisible) {
        this.mCommitVisible = CommitVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitleVisible(boolean TitleVisible) {
        this.mTitleVisible = TitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setShowLengthTip(boolean ShowLengthTip) {
        this.mShowLengthTip = ShowLengthTip;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs while the views
        // update sets its bit again and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean inputVisible = mInputVisible;
        boolean commitVisible = mCommitVisible;
        boolean titleVisible = mTitleVisible;
        boolean listVisible = false;

        // Mask 0xb combines the inputVisible, commitVisible and invalidate-all bits, which are the
        // inputs of the list's visibility.
        if ((dirtyFlags & 0xbL) != 0) {



                if (commitVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

        // Example: commitVisible true with inputVisible false hides the list; commitVisible false
        // hides it whatever inputVisible is.
        if ((dirtyFlags & 0xbL) != 0) {

                // the list is only shown while the commit part is shown
                listVisible = ((commitVisible) ? (inputVisible) : (false));
        }
        // Mask 0xc is titleVisible or invalidate all. If only setTitleVisible ran, the flags are
        // 0x4, which passes this test but fails the 0xb and 0xa tests, so only the title is
        // touched.
        if ((dirtyFlags & 0xcL) != 0) {

            VisibilityBindingAdapter.setVisible(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            VisibilityBindingAdapter.setVisible(this.recyclerView, listVisible);
        }
        // Mask 0xa is commitVisible or invalidate all, so a change to inputVisible alone leaves
        // the commit text as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            VisibilityBindingAdapter.setVisible(this.commitText, commitVisible);
        }
    }
    // bits 0x1: inputVisible, 0x2: commitVisible, 0x4: titleVisible, 0x8: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
