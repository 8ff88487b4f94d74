/*
 * Concrete binding for the game-reserve layout: it collects the views, records which bindable
 * values changed in a bit mask, and writes them to views when executeBindings runs. Each setter
 * stores its value, sets a bit and requests a rebind. executeBindings takes and clears the mask
 * under the object lock, then updates only the views whose bits are set. The header text goes to
 * the refresh layout, and the loading flag drives the visibility of an EmptyView.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.main.home.view.CustomSmartRefreshLayout;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class FragmentGameReserveBindingImpl extends FragmentGameReserveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3–6 of the bindings array; slots 0–2 have no entry here, so
        // mapBindings finds them through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 3);
        sViewsWithIds.put(R.id.top_space, 4);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.view_loading, 6);
    }

    /**
     * Dirty bits: 0x1 header text, 0x2 loading, 0x4 full invalidate; all bits are set until the
     * constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final EmptyView mboundView2;

    public FragmentGameReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each indexed view 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentGameReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CustomSmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[3]
            , (Space) bindings[4]
            , (LoadinIMG) bindings[6]
            );
        // Clears the binding tags of the views that were found by tag, now that fields hold them.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView2 = (EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so both views reflect the initial field values (null text,
        // false).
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
        // Known variable ids go to their typed setters; any other id changes nothing and returns
        // false. For id 29 a null variable throws NullPointerException when it is unboxed.
        if (54 == variableId) {
            setHeaderText((String) variable);
        }
        else if (29 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        // The bit is set before requestRebind so the scheduled executeBindings sees this change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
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
            // Snapshot and clear under the lock, so a setter that runs during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerText = mHeaderText;
        boolean loading = mLoading;
        // 0x5 matches the header bit or the full-invalidate bit. Example: after only
        // setLoading(true) the mask is 0x2; 0x2 & 0x5 is 0, so the header is skipped, while 0x2 &
        // 0x6 is nonzero and the visibility is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.refreshLayout.setHeaderText(headerText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView2, loading);
        }
    }
}
