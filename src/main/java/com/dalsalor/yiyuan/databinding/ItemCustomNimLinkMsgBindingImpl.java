/*
 * Implements the link message item binding with four low dirty bits. Each setter stores its value,
 * marks its bit and requests a rebind, and executeBindings later applies only what changed. An
 * empty primary text hides both text views, a null or false card flag hides the card mboundView3,
 * and secondary text is written whenever it changes. The constructor maps views from the inflated
 * tree and calls invalidateAll so the first pass sets everything.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

public class ItemCustomNimLinkMsgBindingImpl extends ItemCustomNimLinkMsgBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_img needs an id-based slot, slot 4 of the five that mapBindings allocates; the
        // other views come from layout tags.
        sViewsWithIds.put(R.id.iv_img, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView3;

    public ItemCustomNimLinkMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCustomNimLinkMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the icon, 1 the primary text and 2 the secondary text; slot 0 is the root row
        // and slot 3 the card.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x8, which every update mask below (0x9, 0xa,
                // 0xc) includes, so the next pass rewrites every view.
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
        // Routes numeric variable ids to typed setters. Unknown ids return false, and a mismatched
        // type fails at the cast.
        if (23 == variableId) {
            setPrimaryText((CharSequence) variable);
        }
        else if (94 == variableId) {
            setSecondaryText((CharSequence) variable);
        }
        else if (59 == variableId) {
            setCardVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter marks its own bit under the lock (primary 0x1, secondary 0x2, card 0x4) before
     * requesting a rebind, and marks it even when the value is unchanged.
     */
    @Override
    public void setSecondaryText(@Nullable CharSequence SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setCardVisible(@Nullable Boolean CardVisible) {
        this.cardVisible = CardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable CharSequence PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, so there is never a field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs during the pass marks its bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence primaryText = this.primaryText;
        java.lang.CharSequence secondaryText = this.secondaryText;
        java.lang.Boolean cardVisible = this.cardVisible;
        boolean cardVisibleIsNull = false;
        int primaryVisibility = 0;
        int cardVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // Null and "" both count as empty: "" sets primaryVisibility to GONE, while "hello"
            // sets it to VISIBLE.
            boolean primaryEmpty = TextUtils.isEmpty(primaryText);
            if((dirtyFlags & 0x9L) != 0) {
                if(primaryEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            primaryVisibility = (primaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The null test comes first because unboxing a null Boolean would throw; null is then
            // treated as false and hides the card.
            cardVisibleIsNull = (cardVisible) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(cardVisibleIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // a null value counts as false
            boolean cardVisibleValue;
            if (cardVisibleIsNull) {
                cardVisibleValue = false;
            }
            else {
                cardVisibleValue = cardVisible;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(cardVisibleValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            cardVisibility = (cardVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(cardVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView3, cardVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, primaryText);
            this.primaryView.setVisibility(primaryVisibility);
            VdsAgent.onSetViewVisibility(this.primaryView, primaryVisibility);
            // The secondary view reuses the primary visibility, so an empty primary text hides the
            // secondary text even when that text is set. This visibility is refreshed only when
            // the primary bit or invalidate-all is dirty.
            this.secondaryView.setVisibility(primaryVisibility);
            VdsAgent.onSetViewVisibility(this.secondaryView, primaryVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Secondary text is written under mask 0xa, apart from its visibility under 0x9, so
            // changing only the secondary text keeps its current visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, secondaryText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): secondaryText
        flag 2 (0x4L): cardVisible
        flag 3 (0x8L): invalidate all
        higher flags record which branch each expression took
    flag mapping end*/
}
