/*
 * Fills an open-service row from an OpenData. The row shows server and time texts, a reserve icon
 * that switches between two drawables, and a first marker. The dirty-flag cycle matches the other
 * row bindings: setOpenData or setVariable(20) raises 0x1, invalidateAll sets 0x2, and
 * executeBindings copies and clears the flags before reading the bean once. With a null bean the
 * texts are null, the first marker gets false and the unselected drawable is shown.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.welvezo.youxiaofugdtyz01.R;

public class ItemOpenServiceBindingImpl extends ItemOpenServiceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The day view is found by id and placed at slot 5, which the super call hands over as
        // titleText. No expression writes to it here.
        sViewsWithIds.put(R.id.day, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView firstIcon;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemOpenServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, 0 to 5, with slot 0 the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOpenServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // titleText is missing from the tag-clearing list because slot 5 was found by id rather
        // than by tag.
        this.iconImage.setTag(null);
        // Slot 1 has no field in the base class, so the first-marker icon is kept here.
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.serverText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 maps to setOpenData. Other ids return false and leave the data
        // unchanged.
        if (20 == variableId) {
            setOpenData((OpenData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOpenData(@Nullable OpenData OpenData) {
        this.mOpenData = OpenData;
        synchronized(this) {
            // The field is assigned before the flag is raised, so a pending pass that sees 0x1
            // reads the new data.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a concurrent setOpenData raises a new flag
            // for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String openDataServer = null;
        java.lang.String openDataTime = null;
        boolean openDataReserveStatus1 = false;
        android.graphics.drawable.Drawable openDataReserveStatus2Drawable4Drawable5 = null;
        boolean openDataIsFist3 = false;
        com.dalsalor.yiyuan.bean.details.OpenData openData = mOpenData;
        int openDataReserveStatus2 = 0;
        int openDataIsFist1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (openData != null) {
                    // read openData.server
                    openDataServer = openData.getServer();
                    // read openData.time
                    openDataTime = openData.getTime();
                    // read openData.isFist
                    openDataIsFist1 = openData.isFist();
                    // read openData.reserveStatus
                    openDataReserveStatus2 = openData.getReserveStatus();
                }


                // read openData.isFist == 1
                openDataIsFist3 = (openDataIsFist1) == (1);
                // read openData.reserveStatus == 1
                openDataReserveStatus1 = (openDataReserveStatus2) == (1);
            // These bits mark which drawable branch applies, following the flag mapping at the end
            // of the class. They are set only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(openDataReserveStatus1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read openData.reserveStatus == 1 ? @drawable/ic_selected_open_server : @drawable/ic_unselect_open_server
                openDataReserveStatus2Drawable4Drawable5 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), openDataReserveStatus1 ? R.drawable.ic_selected_open_server : R.drawable.ic_unselect_open_server);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten on any flag, so the drawable is set again even when
            // reserveStatus has not changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, openDataReserveStatus2Drawable4Drawable5);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.firstIcon, openDataIsFist3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverText, openDataServer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, openDataTime);
        }
    }
     /* flag mapping
         flag 0 (0x1L): openData
         flag 1 (0x2L): null
         flag 2 (0x4L): openData.reserveStatus == 1 ? @drawable/ic_selected_open_server : @drawable/ic_unselect_open_server
         flag 3 (0x8L): openData.reserveStatus == 1 ? @drawable/ic_selected_open_server : @drawable/ic_unselect_open_server
     flag mapping end*/
}
