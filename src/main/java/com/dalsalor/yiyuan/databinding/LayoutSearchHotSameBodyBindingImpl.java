/*
 * Binds the search section layout. showList drives the root's visibility, and the title sets the
 * title text and drives the visibility of the title and divider. Setters mark bit 0x1 for the
 * title or 0x2 for the flag, and 0x4 means a full refresh. executeBindings takes and clears the
 * bits under the lock and updates only the views that a set bit covers.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class LayoutSearchHotSameBodyBindingImpl extends LayoutSearchHotSameBodyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view carries only an id, so it sits at slot 3 after the root (0), title (1)
        // and divider (2).
        sViewsWithIds.put(R.id.hot_same_rv, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView2;

    public LayoutSearchHotSameBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the title view, the divider and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutSearchHotSameBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings (0x5 and 0x6), so a full refresh
                // updates every bound view.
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
        // Any other id returns false, and null for the boolean id fails on unboxing.
        if (190 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setShowList((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 selects the title text and the visibility of the title and divider.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setShowList(boolean ShowList) {
        this.mShowList = ShowList;
        synchronized(this) {
            // Bit 0x2 selects only the root's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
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
            // Copying and clearing together keeps any bits set by a setter that runs mid-pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean showList = mShowList;
        boolean titleNotEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so both give false and hide the title
            // and divider, while "A" gives true.
            titleNotEmpty = !TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setShowList(false) alone gives flags 0x2, which passes 0x6 but not 0x5, so
            // only the root is updated and the title is left as it was.
            VisibilityBindingAdapter.setVisible(this.mboundView0, showList);
        }
        // the divider and the title show only when there is a title
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView2, titleNotEmpty);
            // The text is set even when empty, so an earlier title is replaced, not kept.
            TextViewBindingAdapter.setText(this.titleView, title);
            VisibilityBindingAdapter.setVisible(this.titleView, titleNotEmpty);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
