/*
 * Implements the 648 gift result dialog binding, where two boolean properties together decide the
 * visibility of one LinearLayout. Each setter stores its value, sets a dirty bit (0x1 tipShown,
 * 0x2 codeShown, 0x4 full rebind), notifies observers and requests a rebind. executeBindings then
 * takes and clears the bits and applies the combined value. mDirtyFlags is shared by these methods
 * and guarded by synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class DialogResult648GiftBindingImpl extends DialogResult648GiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.tv_get, 4);
        sViewsWithIds.put(R.id.tv_code, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public DialogResult648GiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, slots 0 through 9, covering the highest slot 9 mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    public DialogResult648GiftBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[7], (View) bindings[8]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind recomputes the visibility.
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
        // 61 and 63 are the ids the setters pass to notifyPropertyChanged; the unboxing cast
        // throws on null.
        if (61 == variableId) {
            setCodeShown((boolean) variable);
        }
        else if (63 == variableId) {
            setTipShown((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodeShown(boolean CodeShown) {
        this.codeShown = CodeShown;
        synchronized(this) {
            // codeShown uses bit 0x2 although it is declared first; only the combined 0x7 mask
            // reads these bits, so either bit leads to the same update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setTipShown(boolean TipShown) {
        this.tipShown = TipShown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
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
            // Flags are copied and cleared under the lock, so a setter called during the bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tipShown = this.tipShown;
        boolean codeShown = this.codeShown;

        boolean codeShownTipShown = false;
        // Any set bit triggers the recompute because the single result depends on both properties.
        if ((dirtyFlags & 0x7L) != 0) {



                // Acts as codeShown && tipShown: with codeShown true and tipShown false the result
                // is false, and mboundView1 receives true only when both are true.
                if (codeShown) {
                    codeShownTipShown = tipShown;
                }
                else {
                    codeShownTipShown = false;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView1 is the only view this binding updates.
            VisibilityBindingAdapter.setVisible(this.mboundView1, codeShownTipShown);
        }
    }
}
