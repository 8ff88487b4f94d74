/*
 * Writes a card's title, image URL and image visibility into its views. Each setter stores its
 * value, ORs its own dirty bit (0x1 title, 0x2 URL, 0x4 visibility) and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock and updates only the views
 * whose inputs changed, with bit 0x8 forcing all of them. The image and the title act as a pair,
 * and exactly one of them is visible after each visibility update.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class ItemNewGameCardBindingImpl extends ItemNewGameCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; the three bound views fill slots 0 to 2 of the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    public ItemNewGameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemNewGameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.cardRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass fills all views, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but every mask in executeBindings includes it, so all three
                // updates run.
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
        // Ids 184, 186 and 84 map to title, URL and visibility; an unknown id returns false and
        // changes nothing.
        if (184 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (186 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setImageVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x1 triggers only the title text update (mask 0x9).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 triggers only the image load (mask 0xa), so changing the URL leaves
            // visibility alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setImageVisible(boolean ImageVisible) {
        this.mImageVisible = ImageVisible;
        synchronized(this) {
            // Bit 0x4 triggers only the paired visibility update (mask 0xc), without reloading the
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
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
            mDirtyFlags = 0;
        }
        // The fields are read once, so one pass works on a consistent set of values.
        java.lang.String titleText = mTitleText;
        java.lang.String imageUrl = mImageUrl;
        boolean imageVisible = mImageVisible;
        boolean titleVisible = false;

        // titleVisible is simply the negation of imageVisible and is computed only when visibility
        // or a full rebind is pending.
        if ((dirtyFlags & 0xcL) != 0) {



                // read !imageVisible ? true : false
                titleVisible = ((!imageVisible) ? (true) : (false));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: imageVisible true shows mboundView1 and hides the title; false does the
            // reverse.
            VisibilityBindingAdapter.setVisible(this.mboundView1, imageVisible);
            VisibilityBindingAdapter.setVisible(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: flags 0x2 or 0x8 reload the image, while a title-only change (0x1) skips
            // it.
            ImageBindings.loadImage(this.mboundView1, imageUrl, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The text is written even while the title is hidden, so it is already current when
            // visibility flips.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // dirty flags: 0x1 titleText, 0x2 imageUrl, 0x4 imageVisible, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
