/*
 * Wraps the search screen layout so that its views are reachable as fields and its one included
 * recommendation layout is kept in step with it. The constructor maps eleven view slots from tags
 * and ids, hands most of them to the parent class, and keeps the two FrameLayouts itself. Pending
 * work is tracked in mDirtyFlags under this object's lock: invalidateAll and include changes set
 * bits, hasPendingBindings reads them, and executeBindings clears them and rebinds the include.
 * Invalidation and the lifecycle owner are both passed on to the include so that it updates
 * alongside this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welvezo.youxiaofugdtyz01.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the count given to mapBindings; the layout tagged at slot 1 holds the
        // include named below, and the include's binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_recomm_same_type_game"},
            new int[] {2}, 
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.layout_search_recomm_same_type_game});
        // These views are found only by resource id, and each gets a fixed slot from 3 to 10 in
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.mv, 6);
        sViewsWithIds.put(R.id.del, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.smart_refresh, 9);
        sViewsWithIds.put(R.id.showp, 10);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 views, indexed by the slot numbers declared in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field (id 0) is the recommendation include. Slots are passed in the
        // parent's parameter order, not slot order, so slot 4 (iv_back) goes first and slot 2 (the
        // include) second.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already located this view, so its tag is cleared; setRootTag below then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. The include is invalidated as well so that it also
                // rebinds on the next pass.
                mDirtyFlags = 0x4L;
        }
        recommendInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (recommendInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 122 is accepted. A null value for it throws NullPointerException when
        // unboxed to boolean, and any other id returns false.
        if (122 == variableId) {
            setShowHotList((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowHotList(boolean ShowHotList) {
        // not used by this layout's bindings
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecommendIncludeChanged((com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onRecommendIncludeChanged(com.dalsalor.yiyuan.databinding.LayoutSearchRecommSameTypeGameBinding RecommendInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field 0 of the include sets bit 0x1; any other field id reports no
                        // change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the include is rebound, so a change that arrives during this
        // pass sets a fresh bit instead of being lost.
        executeBindingsOn(recommendInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendInclude.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
