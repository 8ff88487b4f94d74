/*
 * Shows either the empty view or the list for a message page. setPage stores the page, sets bit
 * 0x1 and requests a rebind; executeBindings then reads the page's total count to set the
 * visibility of three views. Bit 0x2 is the full-rebind bit that invalidateAll sets, and the
 * single 0x3 mask lets either bit trigger the update. The four slots are filled from tagged views
 * alone.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is found by its layout tag, not by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the refresh layout at 1, the list at 2 and the empty view at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.EmptyView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full pass, since the only mask in executeBindings
                // is 0x3.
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
        // 201 is this layout's page variable id. Any other id returns false, and an object that is
        // not a page throws ClassCastException on the cast.
        if (201 == variableId) {
            setPage((com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page Page) {
        // Setting the same page again still marks it dirty, because there is no equality check.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because the page is not observed as a field, so a change to its count after
        // setPage has no effect until setPage or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setPage call during binding leaves its
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page page = mPage;
        int pagePageDataSize = 0;
        boolean pagePageDataSizeLessThanOrEqualTo0 = false;
        boolean pagePageDataSizeGreaterThan0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null page counts as zero entries, so the empty view shows.
                if(page != null) {
                    pagePageDataSize = page.getTotalCount();
                }

                // Example: a totalCount of 0 or less shows the empty view and hides the other two;
                // 12 hides the empty view and shows the refresh layout and list. The two booleans
                // are always opposite.
                pagePageDataSizeLessThanOrEqualTo0 = (pagePageDataSize) <= (0);
                pagePageDataSizeGreaterThan0 = (pagePageDataSize) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            VisibilityBindingAdapter.setVisible(this.emptyView, pagePageDataSizeLessThanOrEqualTo0);
            VisibilityBindingAdapter.setVisible(this.refreshLayout, pagePageDataSizeGreaterThan0);
            VisibilityBindingAdapter.setVisible(this.recyclerView, pagePageDataSizeGreaterThan0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
