/*
 * Binds four values to the slide card content views, with one dirty bit each (0x1 image URL, 0x2
 * subtitle, 0x4 enabled, 0x8 title) plus 0x10 for a full invalidate. executeBindings copies and
 * clears the bits under the lock. It then runs only the view updates whose mask includes a changed
 * bit, so setting the title does not reload the image. The enabled value drives both the
 * visibility of subtitleText and the enabled state of two text views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class ItemSlideCardContentBindingImpl extends ItemSlideCardContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_root and view_centre fill indices 5 and 6. Their tags are not reset here, and
        // executeBindings never updates them.
        sViewsWithIds.put(R.id.cl_root, 5);
        sViewsWithIds.put(R.id.view_centre, 6);
    }

    public ItemSlideCardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 4 come from the bound views and indices 5 and 6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSlideCardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.cardRoot.setTag(null);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleTextView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask below (0x11, 0x12, 0x14, 0x18), so a full
                // invalidate refreshes all views.
                mDirtyFlags = 0x10L;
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
        // The ids map as follows: 56 is the image URL, 96 the subtitle, 172 the enabled flag and
        // 180 the title. A value of the wrong type throws ClassCastException.
        if (56 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (96 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (172 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (180 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(180);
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
            // The flags are copied and cleared in one locked step, so a setter called mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String subtitle = mSubtitle;
        boolean ViewIsDisabled = false;
        java.lang.Boolean enabled = mEnabled;
        java.lang.String title = mTitle;
        boolean ViewIsEnable = false;

        // Mask 0x14 means the enabled flag changed or a full invalidate is pending.
        if ((dirtyFlags & 0x14L) != 0) {
                // read enabled, null counts as false
                ViewIsEnable = ViewDataBinding.safeUnbox(enabled);
                // read !enabled
                ViewIsDisabled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewIsEnable));
        }

        // Only a new URL or a full invalidate reloads the image.
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindings.loadImage(this.imageView, imageUrl, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // For example, setTitle("Play") sets 0x8, which matches mask 0x18, so both
            // subtitleText and actionText show "Play".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // subtitleText gets true only when enabled is false or null. When enabled is true,
            // subtitleText gets false while titleTextView and actionText get true.
            VisibilityBindingAdapter.setVisible(this.subtitleText, ViewIsDisabled);
            VisibilityBindingAdapter.setEnabledState(this.titleTextView, ViewIsEnable);
            VisibilityBindingAdapter.setEnabledState(this.actionText, ViewIsEnable);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Under mask 0x12, titleTextView is updated only when the subtitle changes or on a
            // full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): enabled
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
