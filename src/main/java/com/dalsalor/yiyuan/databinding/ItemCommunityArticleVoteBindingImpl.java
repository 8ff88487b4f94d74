/*
 * Binds the vote article card, whose only content is the included vote layout. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to that include, and
 * changes reported by the include set a bit in the shared dirty flags. executeBindings binds no
 * views of its own here: it clears the flags under the lock and then rebinds the include.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

public class ItemCommunityArticleVoteBindingImpl extends ItemCommunityArticleVoteBinding  {

    /**
     * Slot 0, the CardView root, hosts layout_vote_content, whose binding fills slot 1 of the
     * two-slot array; there are no id-only views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vote_content"},
            new int[] {1},
            new int[] {R.layout.layout_vote_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvContainer;

    public ItemCommunityArticleVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 covers the vote include, which onFieldChange observes as field 0.
     */
    public ItemCommunityArticleVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[1]
            );
        this.cvContainer = (androidx.cardview.widget.CardView) bindings[0];
        this.cvContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 2 (0x4), the full-refresh bit, and invalidates the include so it redraws too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutVoteContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this card has any dirty bit or the include has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVoteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for id 20 and false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setArticleInfo((com.dalsalor.yiyuan.bean.community.ArticleInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticleInfo(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean ArticleInfo) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutVoteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole include, sets flag 0 (0x1) and returns true; other ids
     * return false.
     */
    public final boolean onChangeLayoutVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding LayoutVoteContent, int fieldId) {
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
            mDirtyFlags = 0;
        }

        executeBindingsOn(layoutVoteContent);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutVoteContent
        flag 1 (0x2L): articleInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
