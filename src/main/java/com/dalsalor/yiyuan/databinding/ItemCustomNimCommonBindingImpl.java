/*
 * Implements the common message item binding by tracking which bindable values changed in the bit
 * set mDirtyFlags, then applying only the affected view updates in executeBindings. Each setter
 * stores its value, sets its own bit under the object lock, notifies observers by numeric property
 * id and requests a rebind; executeBindings later snapshots and clears the bits. Boolean flags
 * choose GONE or VISIBLE for the frame and image, an empty caption or handle hides its view, and
 * primary text goes through GameSuffixBindings.hideGameSuffix. The constructor maps views from the
 * inflated tree and calls invalidateAll so the first pass writes every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.GameSuffixBindings;

public class ItemCustomNimCommonBindingImpl extends ItemCustomNimCommonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives these view ids fixed slots in the 12-entry bindings array that mapBindings fills:
        // view_div goes to slot 10 and iv_img to slot 11.
        sViewsWithIds.put(R.id.view_div, 10);
        sViewsWithIds.put(R.id.iv_img, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;

    public ItemCustomNimCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the bindings array indexed by layout tag
        // or by the sViewsWithIds slots; the second constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemCustomNimCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered. Slot numbers follow the layout, not the
        // parameter order: for example, slot 1 is the secondary text view and slot 4 the tertiary
        // one.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // Clears the lookup tags that mapBindings relied on, leaving each bound view's tag free
        // once its reference is stored.
        this.frameLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.atHandleView.setTag(null);
        this.captionView.setTag(null);
        this.primaryView.setTag(null);
        this.subtitleView.setTag(null);
        this.secondaryView.setTag(null);
        this.tertiaryView.setTag(null);
        // setRootTag stores this binding on the root so it can be found again from the view, and
        // invalidateAll then forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, which also drops the all-ones starting
                // value. Every update mask in executeBindings includes 0x100, so the next pass
                // rewrites all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including invalidate-all, means a pass is still owed; the lock pairs with
        // the writers in the setters and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter and returns false, changing nothing, for
     * ids this layout does not declare; a value of the wrong type fails with ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setImageVisible((Boolean) variable);
        }
        else if (45 == variableId) {
            setSubtitle((String) variable);
        }
        else if (46 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (59 == variableId) {
            setFrameVisible((Boolean) variable);
        }
        else if (23 == variableId) {
            setCaptionText((String) variable);
        }
        else if (100 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (184 == variableId) {
            setTertiaryText((String) variable);
        }
        else if (5 == variableId) {
            setAtHandle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same steps: store the value, set its own dirty bit under the
     * lock, notify observers with the same id setVariable dispatches on, then request a rebind. An
     * equal value is still marked dirty.
     */
    @Override
    public void setImageVisible(@Nullable Boolean ImageVisible) {
        this.imageVisible = ImageVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        // Bit 0x4 is tested only by the 0x104 mask that drives the primary text view.
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setFrameVisible(@Nullable Boolean FrameVisible) {
        this.frameVisible = FrameVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setTertiaryText(@Nullable String TertiaryText) {
        this.tertiaryText = TertiaryText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Not an override, so a caller holding only the base type reaches it through setVariable with
     * id 23; its bit 0x10 drives both the caption text and its visibility.
     */
    public void setCaptionText(@Nullable String CaptionText) {
        this.captionText = CaptionText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x80 belongs to the 0x180 mask, which drives both the handle text and the visibility of
     * its row mboundView8.
     */
    @Override
    public void setAtHandle(@Nullable String AtHandle) {
        this.atHandle = AtHandle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * With no observable fields registered there is no field change to react to, so this always
     * reports none.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two stages: first it derives values for each dirty mask, then it writes views under
     * the same masks. Each mask is one property bit ORed with the invalidate-all bit 0x100, for
     * example 0x110 for the caption.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock. A setter that runs during the pass sets its bit
        // again in mDirtyFlags, so its change is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees one consistent set
        // of values even if a setter runs meanwhile.
        java.lang.Boolean imageVisible = this.imageVisible;
        java.lang.String subtitle = this.subtitle;
        java.lang.String primaryText = this.primaryText;
        java.lang.Boolean frameVisible = this.frameVisible;
        java.lang.String captionText = this.captionText;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String tertiaryText = this.tertiaryText;
        java.lang.String atHandle = this.atHandle;
        java.lang.String atHandleText = null;
        boolean imageVisibleIsNull = false;
        boolean frameVisibleIsNull = false;
        // These default to 0, which is View.VISIBLE, but each is written to a view only under the
        // same mask that computes it.
        int imageVisibility = 0;
        int frameVisibility = 0;
        int captionVisibility = 0;
        int atHandleVisibility = 0;

        if ((dirtyFlags & 0x101L) != 0) {
            // The null test comes before any unboxing, because unboxing a null Boolean would throw
            // NullPointerException.
            imageVisibleIsNull = (imageVisible) == (null);
            if((dirtyFlags & 0x101L) != 0) {
                if(imageVisibleIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            frameVisibleIsNull = (frameVisible) == (null);
            if((dirtyFlags & 0x108L) != 0) {
                if(frameVisibleIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so either hides the caption, while a
            // caption of a single space still shows.
            boolean captionEmpty = TextUtils.isEmpty(captionText);
            if((dirtyFlags & 0x110L) != 0) {
                if(captionEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            captionVisibility = (captionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Builds the display text by concatenation, for example "abc" becomes "@abc".
            // Visibility is judged on the raw handle, so a null or empty handle hides the whole
            // row mboundView8.
            atHandleText = ("@") + (atHandle);
            boolean atHandleEmpty = TextUtils.isEmpty(atHandle);
            if ((dirtyFlags & 0x180L) != 0) {
                if(atHandleEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            atHandleVisibility = (atHandleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // a null value counts as false
            boolean imageVisibleValue;
            if (imageVisibleIsNull) {
                imageVisibleValue = false;
            }
            else {
                // Unboxing runs only on the non-null branch. For example, null gives GONE and
                // Boolean.TRUE gives VISIBLE for mboundView7.
                imageVisibleValue = imageVisible;
            }
            if((dirtyFlags & 0x101L) != 0) {
                if(imageVisibleValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            imageVisibility = (imageVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // a null value counts as false
            boolean frameVisibleValue;
            if (frameVisibleIsNull) {
                frameVisibleValue = false;
            }
            else {
                frameVisibleValue = frameVisible;
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(frameVisibleValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            frameVisibility = (frameVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // Visibility changes of the frame, handle row and caption are each followed by
            // VdsAgent.onSetViewVisibility with the same view and value.
            this.frameLayout.setVisibility(frameVisibility);
            VdsAgent.onSetViewVisibility(this.frameLayout, frameVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView7.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView8.setVisibility(atHandleVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView8, atHandleVisibility);
            // The row visibility and the @-prefixed text are written together under one mask, so
            // they always come from the same handle value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atHandleView, atHandleText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, captionText);
            this.captionView.setVisibility(captionVisibility);
            VdsAgent.onSetViewVisibility(this.captionView, captionVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Primary text is passed to GameSuffixBindings.hideGameSuffix rather than a plain
            // setText, so what the view shows depends on that method.
            GameSuffixBindings.hideGameSuffix(this.primaryView, primaryText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryView, secondaryText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryView, tertiaryText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageVisible
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): primaryText
        flag 3 (0x8L): frameVisible
        flag 4 (0x10L): captionText
        flag 5 (0x20L): secondaryText
        flag 6 (0x40L): tertiaryText
        flag 7 (0x80L): atHandle
        flag 8 (0x100L): invalidate all
        higher flags record which branch each expression took
    flag mapping end*/
}
