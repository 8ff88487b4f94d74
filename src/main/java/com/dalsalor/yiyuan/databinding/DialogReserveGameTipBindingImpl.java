/*
 * Implements the reserve game tip dialog binding by turning four boolean properties into view
 * visibility. Each setter stores its value, sets its own dirty bit, notifies observers and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * tied to a set bit. The bits are 0x1 ready, 0x2 reserved, 0x4 showDetail, 0x8 hintVisible and
 * 0x10 for a full rebind, and every access to the shared mDirtyFlags is synchronized on this.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.work.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class DialogReserveGameTipBindingImpl extends DialogReserveGameTipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_content_3, 13);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_content_4, 14);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_message, 15);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_wechat, 16);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_close, 17);
    }

    /**
     * Starts with every bit set so a bind is pending from construction; invalidateAll in the
     * constructor then narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public DialogReserveGameTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    public DialogReserveGameTipBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Passes 0 as localFieldCount because no observable fields are registered, which is why
        // onFieldChange returns false; each slot must line up with the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[17], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[10]);
        // Clears the tag mapBindings used to find each bound view, so it does not stay on the
        // view.
        this.detailText.setTag(null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.detailIcon.setTag(null);
        this.detailLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.hintText.setTag(null);
        this.readyIcon.setTag(null);
        this.readyLabel.setTag(null);
        this.reservedBadge.setTag(null);
        this.reservedLabel.setTag(null);
        this.reservedText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed because every mask in executeBindings includes it, so the
                // next pass updates all eleven bound views.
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
        // Each id is the one the matching setter passes to notifyPropertyChanged; unknown ids
        // return false, and the unboxing cast throws on a null or non-Boolean value.
        if (9 == variableId) {
            setReady((boolean) variable);
        }
        else if (146 == variableId) {
            setReserved((boolean) variable);
        }
        else if (8 == variableId) {
            setShowDetail((boolean) variable);
        }
        else if (131 == variableId) {
            setHintVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReady(boolean Ready) {
        this.ready = Ready;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Calls repeated before the pending rebind runs only OR the same bit again, so they lead
        // to one executeBindings pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setReserved(boolean Reserved) {
        this.reserved = Reserved;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setShowDetail(boolean ShowDetail) {
        this.showDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHintVisible(boolean HintVisible) {
        this.hintVisible = HintVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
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
            // Copies and clears the flags under the lock, so a setter called while views are being
            // updated sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ready = this.ready;
        boolean reserved = this.reserved;
        boolean showDetail = this.showDetail;
        boolean hintVisible = this.hintVisible;

        boolean notReady = false;
        // Example: after setShowDetail(true) alone only 0x4 is set, so 0x14 matches while 0x11,
        // 0x18 and 0x12 give zero; detailText gets false, detailIcon and detailLabel get true, and
        // no other view is touched.
        if ((dirtyFlags & 0x11L) != 0) {
            notReady = !ready;
        }
        boolean notShowDetail = false;
        if ((dirtyFlags & 0x14L) != 0) {
            notShowDetail = !showDetail;
        }
        boolean notHintVisible = false;
        if ((dirtyFlags & 0x18L) != 0) {
            notHintVisible = !hintVisible;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            VisibilityBindingAdapter.setVisible(this.detailText, notShowDetail);
            VisibilityBindingAdapter.setVisible(this.detailIcon, showDetail);
            VisibilityBindingAdapter.setVisible(this.detailLabel, showDetail);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // hintLabel and hintText both receive the negation, so they get true only when
            // hintVisible is false.
            VisibilityBindingAdapter.setVisible(this.hintLabel, notHintVisible);
            VisibilityBindingAdapter.setVisible(this.hintText, notHintVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // readyIcon and readyLabel follow ready while tipText receives the opposite value.
            VisibilityBindingAdapter.setVisible(this.readyIcon, ready);
            VisibilityBindingAdapter.setVisible(this.readyLabel, ready);
            VisibilityBindingAdapter.setVisible(this.tipText, notReady);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            VisibilityBindingAdapter.setVisible(this.reservedBadge, reserved);
            VisibilityBindingAdapter.setVisible(this.reservedLabel, reserved);
            VisibilityBindingAdapter.setVisible(this.reservedText, reserved);
        }
    }
}
