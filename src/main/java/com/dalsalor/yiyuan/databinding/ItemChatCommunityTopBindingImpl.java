/*
 * Concrete binding for item_chat_community_top with two dirty bits: setTopIcon sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both under the instance lock. If either
 * bit was set, it reads title and icon from mTopIcon, then pushes them into the views through
 * ImageBindings.loadImage and TextViewBindingAdapter.setText.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.community.TopIconBean;

import app.common.base.binding.ImageBindings;

public class ItemChatCommunityTopBindingImpl extends ItemChatCommunityTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. mapBindings fills the three slots from the layout, and the
     * constructor reads them as root at 0, icon at 1 and title at 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public ItemChatCommunityTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemChatCommunityTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Tags on all three mapped views are reset to null once the array has been read.
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses a bit that setTopIcon never sets, so a full invalidate stays distinct from a
            // bean change. Both still fall under mask 0x3 in executeBindings.
            mDirtyFlags = 0x2L;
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
        // 20 is the same id setTopIcon passes to notifyPropertyChanged. Any other id returns false
        // and leaves mTopIcon untouched.
        if (20 == variableId) {
            setTopIcon((com.dalsalor.yiyuan.bean.chart.community.TopIconBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopIcon(@Nullable TopIconBean TopIcon) {
        this.mTopIcon = TopIcon;
        synchronized (this) {
            // OR keeps an already pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 20 are notified before the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock. A setTopIcon arriving mid-pass sets a
            // fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.community.TopIconBean topIcon = mTopIcon;
        java.lang.String topIconIconAndroidStringTopIconTitle = null;
        java.lang.String topIconIcon = null;

        // Worked case: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, which is
        // non-zero. The block runs, and with mTopIcon still null both values stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (topIcon != null) {
                // read topIcon.title
                topIconIconAndroidStringTopIconTitle = topIcon.getTitle();
                // read topIcon.icon
                topIconIcon = topIcon.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs with null values when the bean is null, so the views are reset instead of
            // keeping earlier content.
            ImageBindings.loadImage(this.iconImage, topIconIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topIconIconAndroidStringTopIconTitle);
        }
    }
}
