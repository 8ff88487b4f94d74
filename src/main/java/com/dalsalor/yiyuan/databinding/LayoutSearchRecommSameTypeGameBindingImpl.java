/*
 * Binds a search results layout. The content layout follows showContent, and the recycler view is
 * visible when content is shown, or otherwise when the hot list is hidden. The hot-list body and
 * the no-more footer are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding. Setters set bit 0x4 or 0x8, child changes set 0x1 or 0x2,
 * and 0x10 means a full refresh.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class LayoutSearchRecommSameTypeGameBindingImpl extends LayoutSearchRecommSameTypeGameBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are used: the two layouts included inside the view at slot 1 get their
        // bindings at slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_hot_same_body", "layout_no_more_search_bottom"},
            new int[] {4, 5},
            new int[] {R.layout.layout_search_hot_same_body,
                R.layout.layout_no_more_search_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // The empty-state text has only an id and takes slot 6.
        sViewsWithIds.put(R.id.tv_no_search_game, 6);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public LayoutSearchRecommSameTypeGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutSearchRecommSameTypeGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the footer and 1 is the hot-list body, matching the
        // casts in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBinding) bindings[4]
            , (com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x1c and 0x18, so a full refresh updates both
                // visibilities.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, because executeBindings only runs their pending work.
        hotSameBody.invalidateAll();
        noMoreBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts here, because executeBindings runs both.
        if (hotSameBody.hasPendingBindings()) {
            return true;
        }
        if (noMoreBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and null for either boolean id fails on unboxing.
        if (55 == variableId) {
            setShowHotList((boolean) variable);
        }
        else if (69 == variableId) {
            setShowContent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHotList(boolean ShowHotList) {
        this.mShowHotList = ShowHotList;
        synchronized(this) {
            // Bit 0x4 selects only the recycler view's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setShowContent(boolean ShowContent) {
        this.mShowContent = ShowContent;
        synchronized(this) {
            // Bit 0x8 selects both the content layout and the recycler view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both children observe with the same owner as this binding.
        this.hotSameBody.setLifecycleOwner(lifecycleOwner);
        this.noMoreBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoMoreBottom((com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding) object, fieldId);
            case 1 :
                return onChangeHotSameBody((com.dalsalor.yiyuan.databinding.LayoutSearchHotSameBodyBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoMoreBottom(LayoutNoMoreSearchBottomBinding ViewBinding, int fieldId) {
        // Sets 0x1, which no mask in executeBindings reads, so the pass only re-runs the children.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHotSameBody(LayoutSearchHotSameBodyBinding ViewBinding, int fieldId) {
        // Sets 0x2, which is likewise outside every mask.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits from a setter that runs mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showHotList = mShowHotList;
        boolean showContent = mShowContent;

        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                // Records the branch in the local copy: 0x40 when showContent is true, and 0x20
                // when notShowHotList must be computed.
                if (showContent) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Negated only when 0x20 was set, which happens only when showContent is false.
        boolean notShowHotList = (dirtyFlags & 0x20L) != 0 ? !showHotList : false;
        boolean recyclerViewVisible = false;
        // Example: showContent false with showHotList true sets 0x20, notShowHotList becomes false
        // and the recycler is hidden. With showContent true the recycler is shown whatever
        // showHotList holds.
        if ((dirtyFlags & 0x1cL) != 0) {
            // visible with the content, otherwise only while the hot list is hidden
            recyclerViewVisible = !showContent ? notShowHotList : true;
        }
        // Example: setShowHotList alone gives 0x4, which misses 0x18, so the content layout is
        // left unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            VisibilityBindingAdapter.setVisible(this.contentLayout, showContent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            VisibilityBindingAdapter.setVisible(this.recyclerView, recyclerViewVisible);
        }
        // The children run after this binding's own views, and each does only its own pending
        // work.
        executeBindingsOn(hotSameBody);
        executeBindingsOn(noMoreBottom);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
